/*
 * Sets up app-wide services when the application starts, and keeps the instance and an
 * ApplicationComponent for other code to use. onCreate registers CleverTap lifecycle tracking
 * before the superclass call. It then starts Facebook, IxvoRaApplication and Crashlytics, builds
 * the component, sends the Firebase token to CleverTap and creates notification channels. The
 * static application field is assigned last.
 */
package teldevik.com.tap;

import android.app.Application;
import android.os.Build;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvora.ixvora.IxvoRaApplication;

import io.fabric.sdk.android.Fabric;

import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.NotificationHelper;
import teldevik.com.tap.components.ApplicationComponent;
import teldevik.com.tap.components.DaggerApplicationComponent;
import teldevik.com.tap.modules.ApplicationModule;
import teldevik.com.tap.orderonline.CleverTap;

public class MainApp extends Application {
    /**
     * Assigned at the end of onCreate, after every setup step has run.
     */
    public static Application application;
    /**
     * Built in onCreate; getApplicationComponent returns null if called before that.
     */
    ApplicationComponent component;

    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        IxvoRaApplication.register(this);
        Fabric.with(this, new Crashlytics());
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        String token = FirebaseInstanceId.getInstance().getToken();
        MyLogger.debug("token is " + token);
        CleverTapAPI cleverTapAPI = CleverTap.getInstance(this);
        // Push registration is skipped when CleverTap.getInstance returns null.
        if (cleverTapAPI != null)
            cleverTapAPI.pushFcmRegistrationId(token, true);
        createNotificationChannel();

        this.application = this;
    }

    public void createNotificationChannel() {
        // Both the helper's channels and the CleverTap channel are created only on Android O and
        // later; older versions skip all of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            notificationHelper.createChannels();
            // A failure creating the CleverTap channel is printed and swallowed, and the channels
            // already made by NotificationHelper stay in place.
            try {
                CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
                CleverTapAPI.createNotificationChannel(getApplicationContext(), "notification.channel", "Information Notification", "", 5, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return component;
    }
}
