/*
 * Connects the SDK to the host app. register stores the app id, installs activity lifecycle
 * callbacks and starts the background work scheduler. The callbacks count started activities to
 * detect moving to the foreground and background, refresh sessions, and run the launch and
 * app-open logic on the first resume of each foreground visit. Both track methods push the event
 * into InAppManager's static state, so an in-app message can be checked against the current
 * activity, and pass it to EventManager for upload. A notification open stores its deep link in
 * prefs and fires an open event once per notification.
 */
package in.netcore.smartechfcm;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.c.EventManager;
import in.netcore.smartechfcm.e.EventType;
import in.netcore.smartechfcm.inapp.InAppRuleFetcher;
import in.netcore.smartechfcm.notification.SMTNotificationListener;
import in.netcore.smartechfcm.pushnotification.PushEventDispatcher;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;
import in.netcore.smartechfcm.utils.SessionTracker;
import in.netcore.smartechfcm.workmanager.WorkScheduler;

import java.util.ArrayList;

public class NetcoreSDK {

    private static final String TAG = NetcoreSDK.class.getSimpleName();
    /**
     * Ensures the lifecycle callbacks are installed only once. It is set only after InAppManager
     * has been obtained.
     */
    private static boolean registered = false;
    private static boolean firstActivityCreated = false;
    /**
     * Guards inForeground. That flag is read and written only through the synchronized accessors
     * below.
     */
    private static Object foregroundLock = new Object();
    private static boolean inForeground = false;
    private static SMTNotificationListener notificationListener;
    /**
     * Counts activities between onStart and onStop. A change from 0 to 1 means the app entered the
     * foreground; a change from 1 to 0 means it left.
     */
    private static int startedActivityCount = 0;
    /**
     * Set when an activity stops because of a configuration change, such as a rotation. It keeps
     * the stop and restart of the recreated activity from counting as leaving and re-entering the
     * app.
     */
    private static boolean changingConfigurations = false;


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static synchronized void register(Application application,final String Appid) {
        // The app id and payload refresh run on every call, including repeat calls. Only the
        // callback setup below is one-time.
        NetcorePrefs.getInstance(application).setAppId(Appid);
        EventManager.getInstance(application).refreshPayload(application);
        if (registered)
            return;
        final InAppManager inAppManager;
        // If InAppManager cannot be created, register returns before setting registered, so a
        // later call retries the whole setup.
        try {
            inAppManager = InAppManager.getInstance(application.getApplicationContext());
        }catch (Exception e){
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                try {
                    if (!firstActivityCreated) {
                        firstActivityCreated = true;
                    }
                    inAppManager.markChecked();
                } catch (Throwable t) {
                    Log.e(TAG, "Netcore Error: " + t.getMessage());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                try {
                    startedActivityCount++;

                    // First visible activity: the app came to the foreground
                    if(startedActivityCount == 1 && !changingConfigurations){
                        SessionTracker.refreshSession(application.getApplicationContext(), true);
                    }
                    changingConfigurations = false;

                    InAppManager.setCurrentActivity(activity);
                    InAppManager.setInAppShowing(true);
                } catch (Throwable t) {
                    Log.e(TAG, "Netcore Error: " + t.getMessage());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    // inForeground is false at process start and after the stop handler saw the
                    // count reach zero, so this branch runs once per foreground entry. Later
                    // resumes in the same visit take the else branch and clear the
                    // opened-from-notification flag instead.
                    if (isInForeground() == false) {
                        NetcoreSDK.onAppLaunch(application.getApplicationContext());
                        NetcoreSDK.handleAppOpen(application.getApplicationContext());
                        NetcoreSDK.setInForeground(true);
                    }else{
                        NetcorePrefs.getInstance(activity).setOpenedFromNotification(false);
                    }
                    // Counts resumes for InAppManager. onActivityDestroyed resets it to 0.
                    InAppManager.ruleCounter += 1;
                } catch (Throwable t) {
                    Log.e(TAG, "Netcore Error: " + t.getMessage());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    inAppManager.onActivityPaused(activity);
                } catch (Throwable t) {
                    Log.e(TAG, "Netcore Error: " + t.getMessage());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

                if (activity.isChangingConfigurations()) {
                    changingConfigurations = true;
                }

                // The count is floored at zero, so a stop without a matching start cannot make it
                // negative.
                if(startedActivityCount>0)
                    startedActivityCount--;


                // No visible activity left: the app went to the background
                if(startedActivityCount == 0 && !changingConfigurations){
                    SessionTracker.refreshSession(application.getApplicationContext(), false);
                    NetcoreSDK.setInForeground(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    InAppManager.ruleCounter = 0;
                } catch (Throwable t) {
                    Log.e(TAG, "Netcore Error: " + t.getMessage());
                }
            }
        });
        // These steps run only on the first successful register, after the callbacks are
        // installed.
        AppUtils.fetchAdvertisingId(application.getApplicationContext());
        loadNotificationListenerSetting(application.getApplicationContext());
        WorkScheduler.initialize(application.getApplicationContext());
    }

    private static void setInForeground(boolean val) {
        synchronized (foregroundLock) {
            inForeground = val;
        }
    }

    private static boolean isInForeground() {
        synchronized (foregroundLock) {
            return inForeground;
        }
    }

    private static void trackActivity(Context context,Activity activity, boolean checkEventRules) {
        try {
            InAppManager inAppManager = InAppManager.getInstance(context);
            if(activity!=null)
                inAppManager.checkInApp(activity,checkEventRules);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    private static void scheduleWork(Context context) {
        WorkScheduler.enqueueWork();
    }

    /**
     * Saves the package name and the context's class name, which StateListener reads to build the
     * component it opens when a notification is tapped. Called on the first resume of each visit
     * and from setPushToken.
     */
    private synchronized static void onAppLaunch(Context context) {
        try {
            NetcorePrefs netcorePrefs = NetcorePrefs.getInstance(context);
            netcorePrefs.setRegisteredAppPkg(context.getPackageName());
            netcorePrefs.setRegisteredAppClass(context.getClass().toString());
            SessionTracker.initSession(context);
            EventManager.getInstance(context).handleAppLaunch(context);
        } catch (Exception ex) {
            Log.e(TAG, "Netcore Error: " + ex.getMessage());
        }
    }

    private synchronized static void handleAppOpen(Context context) {
        // On first run this fetches in-app rules instead of tracking code 21. In this class, the
        // first-run flag is cleared only by track with code 20.
        if(NetcorePrefs.getInstance(context).isFirstRun()) {
            InAppRuleFetcher.fetchRules(context);
        }else{
            track(context, 21, "");
        }
    }

    /**
     * Code 20 enables show-on-back and clears first run; code 21 enables show-on-launch. The
     * in-app state update and check against the current activity always happen. Only the payload
     * refresh, upload and work scheduling depend on isTrackingEnabled. Event rules are not checked
     * for codes (false).
     */
    public synchronized static void track(Context context, int eventCode, String details) {
        NetcorePrefs netcorePrefs = NetcorePrefs.getInstance(context);
        if(eventCode == 20) {
            InAppManager.setShowOnBack(true);
            netcorePrefs.setFirstRun(false);
        }
        if(eventCode == 21) {
            InAppManager.setShowOnLaunch(true);
        }
        InAppManager.setEventTracked(true);
        InAppManager.setEventType(eventCode);
        InAppManager.setFilterValue(details);
        trackActivity(context,InAppManager.getCurrentActivity(),false);
        if(AppUtils.isTrackingEnabled(context)) {
            EventManager.getInstance(context).refreshPayload(context);
            EventManager.getInstance(context).trackAppEvent(context, eventCode, details);
            scheduleWork(context);
        }
    }

    public synchronized static void track(Context context, String name, String details) {
        if(AppUtils.isTrackingEnabled(context)) {
            // The name must be non-null and is lowercased; for example, "Add_To_Cart" becomes
            // "add_to_cart". Unlike the code variant, the in-app check here is also gated on
            // tracking being enabled and checks event rules (true). This path does no payload
            // refresh or work scheduling.
            String customEventName = name.toLowerCase();
            InAppManager.setEventTracked(true);
            InAppManager.setEventName(customEventName);
            InAppManager.setFilterValue(details);
            trackActivity(context,InAppManager.getCurrentActivity(),true);
            EventManager.getInstance(context).trackNgnAppEvent(context, customEventName, details);
        }
    }

    /**
     * Saves the push token, sets the process flag to 1 and reruns the launch bookkeeping with the
     * application context.
     */
    public static void setPushToken(Context context, String token) {
        NetcorePrefs.getInstance(context).setRegId(token);
        NetcorePrefs.getInstance(context).setShouldProcess(1);
        onAppLaunch(context.getApplicationContext());
    }

    public static void openNotificationEvent(Context context, String trid, String deepLink) {
        markNotificationAsRead(context, trid, deepLink);
    }

    /**
     * The deep link and open time are stored before the status check, so every open refreshes
     * them. The notification is marked read and the NOTIFICATION_OPEN event is dispatched only
     * while its status is "unread". Any exception, including one from a missing status, is logged.
     */
    public static void markNotificationAsRead(Context context, String id, String deepLink) {
        try {
            storeDeepLink(context, deepLink);
            if (StoreDatabase.getInstance(context).getNotificationStatus(id).equals("unread")) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(id);
                StoreDatabase.getInstance(context).updateNotificationStatus(list, "read");
                PushEventDispatcher.dispatchEvent(context, EventType.NOTIFICATION_OPEN, id, deepLink, null, 0);
            }
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    private static void storeDeepLink( Context context,String deepLink) {
        try {
            NetcorePrefs netcorePrefs = NetcorePrefs.getInstance(context);
            // A null deep link is stored as an empty string. Either way, the open flag and open
            // time are set.
            if(deepLink!=null) {
                Uri uri = Uri.parse(deepLink);
                netcorePrefs.setDeepLink(uri.toString());
            }else{
                netcorePrefs.setDeepLink("");
            }
            netcorePrefs.setOpenedFromNotification(true);
            netcorePrefs.setNotificationOpenTime(AppUtils.now());
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    public static SMTNotificationListener getSMTNotificationListener() {
        return notificationListener;
    }

    public static int getPushIconColor(Context context) {
        return NetcorePrefs.getInstance(context).getPushIconColor();
    }

    /**
     * Reads a manifest meta-data value. A missing key leaves the stored setting unchanged.
     * Boolean.valueOf yields true only for "true", ignoring case, so any other text stores false.
     * Exceptions are silently ignored.
     */
    private static void loadNotificationListenerSetting(Context context) {
        try {
            String isEnableString = AppUtils.getMetaDataValue(context,
                    "SMT_IS_NOTIFICATION_LISTENER_ENABLED");
            if (isEnableString != null) {
                boolean isNotificationListenerEnabled = Boolean.valueOf(isEnableString);
                NetcorePrefs.getInstance(context).setNotificationListenerEnabled(isNotificationListenerEnabled);
            }
        } catch (Exception e) {
        }
    }
}
