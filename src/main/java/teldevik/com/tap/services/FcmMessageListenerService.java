/*
 * Receives push messages and sends each to exactly one display path. A message with a notification
 * part has its data copied into a Bundle, and customId, notificationId, customType and userId are
 * picked out by key. CleverTap's own messages are then rendered by CleverTap; the rest become a
 * NotificationModel shown through the app's helper. A data-only message goes to CleverTap if it is
 * CleverTap's, otherwise to the superclass push SDK. Any Throwable is caught and dropped, so a bad
 * message never escapes this method.
 */
package teldevik.com.tap.services;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.NotificationInfo;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;

public class FcmMessageListenerService extends in.netcore.smartechfcm.pushnotification.FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Fields stay empty strings when their key is absent from the data.
        String message = "";
        String title = "";
        String customId = "";
        String notificationId = "";
        String customType = "";
        String userId = "";

        MyLogger.debug("here ..................");
        MyLogger.debug(" message is " + remoteMessage.toString());

        // Everything below, including the CleverTap calls, is inside a catch-all that swallows
        // errors silently.
        try {
            // Messages carrying a notification part are shown here; data-only ones below.
            if (remoteMessage.getNotification() != null) {

                Bundle extras = new Bundle();


                if (remoteMessage.getData() != null) {
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {


                        // Every data pair goes into the extras, not just the four picked out
                        // below, because CleverTap inspects the full set.
                        extras.putString(entry.getKey(), entry.getValue());
                        MyLogger.debug(
                                "key" + " : " + entry.getKey()
                                        + " value" + " : " + entry.getValue()
                        );


                        // set notification custom id
                        String key = entry.getKey();
                        String value = entry.getValue();

                        // Keys match regardless of case; if both "customId" and "CustomID" are
                        // present, whichever the map iterates last wins.
                        if (key.equalsIgnoreCase("customId")) {
                            customId = value;
                        }
                        if (key.equalsIgnoreCase("notificationId")) {
                            notificationId = value;
                        }
                        if (key.equalsIgnoreCase("customType")) {
                            customType = value;
                        }
                        if (key.equalsIgnoreCase("userId")) {
                            userId = value;
                        }

                    }


                }

                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
                // CleverTap decides from the copied extras whether it sent this message.
                NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);

                MyLogger.debug("notification received");

                if (info.fromCleverTap) {
                    MyLogger.debug("clevertap notification received");
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                } else {
                    MyLogger.debug("clevertap notification received");
                    // The title and body come from the notification part; the four ids come from
                    // the data.
                    NotificationModel model = new NotificationModel(title,message);

                    model.setCustomId(customId);
                    model.setCustomType(customType);
                    model.setNotificationId(notificationId);
                    model.setUserId(userId);


                    Utils.createNotification(model,getApplicationContext());
                }


            }


            // A data-only message is CleverTap's or else the bundled push SDK's.
            if(remoteMessage.getNotification() == null && remoteMessage.getData()  != null){

                    // Rebuilds the extras from the data alone, since this branch has no
                    // notification part.
                    Bundle extras = new Bundle();
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        extras.putString(entry.getKey(), entry.getValue());
                    }
                NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);

                if (info.fromCleverTap) {
                    MyLogger.debug("clevertap notification received");
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                } else {
                    // A data-only message that is not CleverTap's is left to the superclass's
                    // handling.
                    super.onMessageReceived(remoteMessage);
                }

            }

        } catch (Throwable t) {

        }
    }

}
