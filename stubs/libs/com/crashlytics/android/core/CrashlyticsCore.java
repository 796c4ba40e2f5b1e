// Stand-in for Crashlytics core (com.crashlytics.sdk.android:crashlytics-core, not served here):
// keeps the log lines in memory and sends nothing.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashlyticsCore {
    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    /** Every line passed to log(), in order. */
    public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        lines.add(msg);
    }
}
