package in.netcore.smartechfcm.notification;

import org.json.JSONObject;

/**
 * Host-app callback that receives each stored push message instead of the SDK displaying it
 * (manifest meta-data SMT_IS_NOTIFICATION_LISTENER_ENABLED).
 */
public interface SMTNotificationListener {
    void getSmartechNotifications(JSONObject notification, int retryCount);
}
