/*
 * Receives FCM messages and routes each one with data entries into the SDK. The data map is
 * converted to a JSONObject, and the stored notification-listener setting decides the path:
 * NotificationHandler.handleNotification stores it and hands it to the app's listener, while
 * handleDataMessage stores and displays it. Both are called with a retry count of 0.
 */
package in.netcore.smartechfcm.pushnotification;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    private static final String LOG_TAG = FirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            try {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                // Messages with no data entries are ignored here.
                if (remoteMessage.getData().size() > 0) {
                    boolean isNotificationListenerEnabled = NetcorePrefs.getInstance(this).isNotificationListenerEnabled();
                    JSONObject mJson = new JSONObject(remoteMessage.getData().toString());
                    if (isNotificationListenerEnabled) {
                        NotificationHandler.handleNotification(this, mJson, 0);
                    } else {
                        NotificationHandler.handleDataMessage(this, mJson, 0);
                    }
                }
            } catch (JSONException je) {
                // Only JSONException is caught here; the handlers catch their own exceptions.
                Log.e(LOG_TAG, "Netcore Error: " + je.getMessage());
            }
        }
    }
}
