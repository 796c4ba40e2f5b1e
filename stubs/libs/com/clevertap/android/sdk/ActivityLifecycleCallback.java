// Stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk): keeps the application it
// is registered with; tracks and sends nothing.
package com.clevertap.android.sdk;

import android.app.Application;

public class ActivityLifecycleCallback {
    public static Application registered;

    public static void register(Application application) {
        registered = application;
    }
}
