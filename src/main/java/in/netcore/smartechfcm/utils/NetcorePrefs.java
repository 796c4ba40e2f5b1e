/*
 * Wraps one SharedPreferences file, NetcorePrefsFile, behind a lazily created singleton whose
 * getters and setters map typed values to fixed keys. The private constructor sets the static
 * preferences handle once; on API 24 and up it first moves the file into device-protected storage
 * so it can be read before the user unlocks. Every getInstance call also runs migrateLegacyPrefs,
 * which copies a registration id and a first-run flag from older preference files while the
 * current ones still hold their defaults. Setters use apply, so the in-memory value changes at
 * once and the disk write happens asynchronously.
 */
package in.netcore.smartechfcm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class NetcorePrefs {
    private static String TAG = "e";
    private static SharedPreferences prefs = null;
    private static NetcorePrefs instance = null;

    private NetcorePrefs(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Creates a new Context object whose backing storage is in the device
                // protected location.
                Context deviceProtectedContext = context.createDeviceProtectedStorageContext();
                // moveSharedPreferencesFrom returns false when the move fails. The code still
                // switches to the device-protected context, so the file there may then start
                // empty.
                if (!deviceProtectedContext.moveSharedPreferencesFrom(context, "NetcorePrefsFile")) {
                    Log.w(TAG, "Netcore: Failed to migrate shared preferences.");
                }
                context = deviceProtectedContext;
            }
            // MODE_PRIVATE: file creation mode - default mode, where the created file can only be
            //               accessed by the calling application
            prefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    public static NetcorePrefs getInstance(Context context) {
        // The Context of the first call decides where the file lives; contexts passed on later
        // calls only feed the legacy migration.
        if (instance == null) {
            instance = new NetcorePrefs(context);
        }
        // Runs on every call, not only at creation. Repeat runs copy values only while regId is
        // still null or firstrun is still true.
        migrateLegacyPrefs(context);
        return instance;
    }

    private static void migrateLegacyPrefs(Context context) {
        try {
            // A null regId means none is stored, so the legacy "regId" from the ah_firebase file
            // is copied in. That value may itself be null, and putString with null removes the
            // key. Legacy files are read through the Context passed in, not the device-protected
            // one.
            if (instance.getRegId() == null) {
                SharedPreferences defaultGPref =
                        context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                String oldRegId = defaultGPref.getString("regId", null);
                instance.setRegId(oldRegId);
            }

            // firstrun defaults to true, so the legacy "firstrun" flag keeps being copied until it
            // becomes false. Once false, it is never overwritten here.
            if (instance.isFirstRun()) {
                SharedPreferences defaultPref =
                        context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                boolean oldFirstRun = defaultPref.getBoolean("firstrun", true);
                instance.setFirstRun(oldFirstRun);
            }
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    String getUserAgent() {
        return prefs.getString("userAgent", "");
    }

    void setUserAgent(String value) {
        prefs.edit().putString("userAgent", value).apply();
    }

    public String getAppId() {
        return prefs.getString("app_id", "");
    }

    public void setAppId(String value) {
        prefs.edit().putString("app_id", value).apply();
    }

    public String getAppVersion() {
        return prefs.getString("appVersion", "");
    }

    public void setAppVersion(String value) {
        prefs.edit().putString("appVersion", value).apply();
    }

    public String getRegisteredAppClass() {
        return prefs.getString("registeredappclass", "");
    }

    public void setRegisteredAppClass(String value) {
        prefs.edit().putString("registeredappclass", value).apply();
    }

    public String getRegisteredAppPkg() {
        return prefs.getString("registeredapppkg", "");
    }

    public void setRegisteredAppPkg(String value) {
        prefs.edit().putString("registeredapppkg", value).apply();
    }

    int getExpiredFlag() {
        // Defaults to 1 when never stored. AppUtils.isNotificationAllowed treats only 0 as
        // expired.
        return prefs.getInt("expiredFlag", 1);
    }

    public void setExpiredFlag(int value) {
        prefs.edit().putInt("expiredFlag", value).apply();
    }

    public String getSessionId() {
        // With no stored id, the current millisecond time is returned as a string but not saved,
        // so repeated calls give different values. hasSessionId tells an absent id from a present
        // one.
        return prefs.getString("sessionid", String.valueOf(AppUtils.now()));
    }

    void setSessionId(String value) {
        prefs.edit().putString("sessionid", value).apply();
    }

    long getLastAppActiveTimeStamp() {
        // Defaulting to now makes a never-stored timestamp look fresh, so
        // SessionTracker.isSessionExpired returns false in that case.
        return prefs.getLong("last_app_active_time_stamp", AppUtils.now());
    }

    public void setLastAppActiveTimeStamp(long value) {
        prefs.edit().putLong("last_app_active_time_stamp", value).apply();
    }

    boolean isAppLaunchOnOpen() {
        return prefs.getBoolean("app_launch_on_open", false);
    }

    public void setAppLaunchOnOpen(boolean value) {
        prefs.edit().putBoolean("app_launch_on_open", value).apply();
    }

    public String getPushId() {
        return prefs.getString("pushId", null);
    }

    public void setPushId(String value) {
        prefs.edit().putString("pushId", value).apply();
    }

    public String getOsVersion() {
        return prefs.getString("osVersion", "");
    }

    public void setOsVersion(String value) {
        prefs.edit().putString("osVersion", value).apply();
    }

    public int getPaFrequency() {
        return prefs.getInt("paFrequency", 15);
    }

    public void setPaFrequency(int value) {
        prefs.edit().putInt("paFrequency", value).apply();
    }

    public long getPaLts() {
        // The default is the current time in seconds, not milliseconds as in the other timestamps
        // here.
        return prefs.getLong("paLts", (AppUtils.now() / 1000));
    }

    public void setPaLts(long value) {
        prefs.edit().putLong("paLts", value).apply();
    }

    public String getSdkVersion() {
        return prefs.getString("sdkVersion", "");
    }

    public void setSdkVersion(String value) {
        prefs.edit().putString("sdkVersion", value).apply();
    }

    public String getRegId() {
        // A missing regId is marked by null, not "", and migrateLegacyPrefs depends on that.
        return prefs.getString("regId", null);
    }

    public void setRegId(String value) {
        prefs.edit().putString("regId", value).apply();
    }

    public Boolean isFirstRun() {
        // Returns a boxed Boolean that stays true until setFirstRun stores false.
        return prefs.getBoolean("firstrun", true);
    }

    public void setFirstRun(Boolean value) {
        prefs.edit().putBoolean("firstrun", value).apply();
    }

    public String getAdvertisingId() {
        return prefs.getString("advertisingId", "");
    }

    void setAdvertisingId(String value) {
        // Package-private, so only code in this package can write it. AppUtils.fetchAdvertisingId
        // stores "" when the lookup is disabled.
        prefs.edit().putString("advertisingId", value).apply();
    }

    public String getIdentity() {
        return prefs.getString("identity", "");
    }

    public String getAttributionParams() {
        return prefs.getString("attributionParams", "");
    }

    public void setAttributionParams(String value) {
        prefs.edit().putString("attributionParams", value).apply();
    }

    public int getPushIconColor() {
        // Color.GRAY is returned when no color has been stored.
        return prefs.getInt("push_icon_color", Color.GRAY);
    }

    public String getUserLatitude() {
        return prefs.getString("user_latitude", "");
    }

    public String getUserLongitude() {
        return prefs.getString("user_longitude", "");
    }

    public boolean isUserOptout() {
        return prefs.getBoolean("userOptout", false);
    }

    public String getInAppRuleList() {
        return prefs.getString("InAppRuleList", "");
    }

    public void setInAppRuleList(String value) {
        prefs.edit().putString("InAppRuleList", value).apply();
    }

    public Boolean isNotificationListenerEnabled() {
        return prefs.getBoolean("SMT_IS_NOTIFICATION_LISTENER_ENABLED", false);
    }

    public void setNotificationListenerEnabled(boolean value) {
        prefs.edit().putBoolean("SMT_IS_NOTIFICATION_LISTENER_ENABLED", value).apply();
    }

    public int getShouldProcess() {
        return prefs.getInt("shouldProcess", 0);
    }

    public void setShouldProcess(int value) {
        prefs.edit().putInt("shouldProcess", value).apply();
    }

    public void setShouldProcessProfilePush(boolean value) {
        prefs.edit().putBoolean("shouldProcessProfilePush", value).apply();
    }

    boolean hasSessionId() {
        // Tests whether the key exists, unlike getSessionId, whose default hides absence.
        return prefs.contains("sessionid");
    }

    public String getInstallId() {
        return prefs.getString("installId", null);
    }

    public void setInstallId(String value) {
        prefs.edit().putString("installId", value).apply();
    }

    public void setDeepLink(String value) {
        prefs.edit().putString("deepLink", value).apply();
    }

    public void setOpenedFromNotification(boolean value) {
        prefs.edit().putBoolean("openedFromNotification", value).apply();
    }

    public void setNotificationOpenTime(long value) {
        prefs.edit().putLong("notificationOpenTime", value).apply();
    }

    public void setNotificationStatus(int value) {
        prefs.edit().putInt("notificationStatus", value).apply();
    }
}
