// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served here): keeps the
// keys and user identity it is given in memory and sends nothing.
package com.crashlytics.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class Crashlytics {
    /** Custom keys and the user identity ("userIdentifier", "userEmail", "userName"). */
    public static final Map<String, String> VALUES = new LinkedHashMap<>();

    public static void setString(String key, String value) {
        VALUES.put(key, value);
    }

    public static void setUserIdentifier(String identifier) {
        VALUES.put("userIdentifier", identifier);
    }

    public static void setUserEmail(String email) {
        VALUES.put("userEmail", email);
    }

    public static void setUserName(String name) {
        VALUES.put("userName", name);
    }
}
