// Stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk): whether a push belongs to
// CleverTap.
package com.clevertap.android.sdk;

public class NotificationInfo {
    public final boolean fromCleverTap;

    NotificationInfo(boolean fromCleverTap) {
        this.fromCleverTap = fromCleverTap;
    }
}
