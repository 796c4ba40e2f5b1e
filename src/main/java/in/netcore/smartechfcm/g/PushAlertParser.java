/*
 * Parses the push-alert JSON from a server, stores its frequency in NetcorePrefs, and sends each
 * entry of the notifications array to NotificationHandler. The preferences write happens before
 * any notification is handled. Because of that, a failure later in the parse still leaves the new
 * frequency stored, even though the call then returns the default config.
 */
package in.netcore.smartechfcm.g;

import android.content.Context;
import android.util.Log;

import in.netcore.smartechfcm.utils.NetcorePrefs;
import in.netcore.smartechfcm.pushnotification.NotificationHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushAlertParser {

    public static final String TAG = "b";

    /**
     * Writes to preferences only when the value differs and reports whether it wrote. If 15 is
     * stored, passing 30 stores 30 and returns true, and a second call with 30 returns false.
     */
    private static boolean updateFrequency(Context context, int freq) {
        if(freq != NetcorePrefs.getInstance(context).getPaFrequency()){
            NetcorePrefs.getInstance(context).setPaFrequency(freq);
            return true;
        }
        return false;
    }

    /**
     * A missing pa_freq defaults to 15 and is also stored. A missing "notifications" array is
     * treated as empty.
     */
    public static PushAlertConfig parseConfig(Context context, String jsonStr){
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Only an exact 1 enables alerts: a value of 2 or a missing key gives enabled false.
            int enable = jsonObject.optInt("pa_enable", 0);

            int frequency = jsonObject.optInt("pa_freq", 15);

            boolean frequencyChanged = updateFrequency(context, frequency);


            JSONArray notificationArray = jsonObject.optJSONArray("notifications");

            // The flag is read once before the loop, so every notification in this batch goes to
            // the same handler.
            boolean notichandler = NetcorePrefs.getInstance(context).isNotificationListenerEnabled();
            for (int i = 0; notificationArray != null && i < notificationArray.length(); i++) {
                // Each entry is wrapped under a "data" key before dispatch. An entry that is not
                // an object makes optJSONObject return null, and put with a null value leaves
                // "data" absent.
                JSONObject notificationObject = new JSONObject();
                notificationObject.put("data", notificationArray.optJSONObject(i));
                if(notichandler){
                    NotificationHandler.handleNotification(context, notificationObject, 1);
                }
                else {
                    NotificationHandler.handleDataMessage(context, notificationObject, 1);
                }

            }
            return new PushAlertConfig(enable == 1, frequencyChanged, frequency);

        }
        catch (Exception e)
        {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
        // This is reached only after an exception, including one thrown by a handler partway
        // through the loop. Notifications already dispatched before the failure are not undone.
        return new PushAlertConfig(false, false, 15);
    }
}
