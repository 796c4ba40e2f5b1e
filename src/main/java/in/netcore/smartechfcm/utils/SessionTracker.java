package in.netcore.smartechfcm.utils;

import android.content.Context;

public class SessionTracker {
    /**
     * Reset session with new session id
     */
    public static void resetSession(Context context) {
        NetcorePrefs netcorePrefs = NetcorePrefs.getInstance(context);
        // The session id is the start time in milliseconds, as a string.
        netcorePrefs.setSessionId(String.valueOf(AppUtils.now()));
        // Clear "attribution params" on new session unless the app was launched on open
        if (!netcorePrefs.isAppLaunchOnOpen()) {
            netcorePrefs.setAttributionParams("");
        }
        netcorePrefs.setAppLaunchOnOpen(false);
    }

    /**
     * Called on app launch: starts a new session when none is stored yet or the last one expired.
     */
    public static void initSession(Context context) {
        if (!NetcorePrefs.getInstance(context).hasSessionId() || isSessionExpired(context)) {
            resetSession(context);
        }
    }

    /**
     * Refresh current session
     * resetSession session if session is expired
     * else refresh the lastAppActiveTimeStamp
     */
    public static void refreshSession(Context context, boolean enteringForeground) {
        // When enteringForeground is true the session only resets after expiry; when it is false the
        // last-active time moves to now instead.
        if (enteringForeground) {
            if (isSessionExpired(context)) {
                resetSession(context);
            }
        } else {
            NetcorePrefs.getInstance(context).setLastAppActiveTimeStamp(AppUtils.now());
        }
    }

    /**
     * Returns true if session is expired else false
     */
    public static boolean isSessionExpired(Context context) {
        NetcorePrefs netcorePrefs = NetcorePrefs.getInstance(context);
        long last_app_active_time_stamp = netcorePrefs.getLastAppActiveTimeStamp();
        long session_time = AppUtils.minutesToMillis("30");
        // Expiry needs more than 30 minutes idle; a missing timestamp defaults to now, so a first
        // check never counts as expired.
        return AppUtils.now() - last_app_active_time_stamp > session_time;
    }
}
