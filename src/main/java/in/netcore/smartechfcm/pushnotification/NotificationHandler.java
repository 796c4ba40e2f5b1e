/*
 * Handles a parsed push message whose fields sit under a nested "data" object. It either stores
 * the message and forwards it to the app's SMTNotificationListener, or stores it and posts it.
 * Both paths stop when the user has opted out, need a non-empty "trid" transaction id, and call
 * StoreDatabase.insertNotification first; a result of -999 halts further work, so no delivered
 * event is sent. For display, PushPayloadHelper parses the data, a channel is chosen, and the
 * message is shown as a standard notification through NotificationPoster or as a carousel before
 * the delivered event is dispatched.
 */
package in.netcore.smartechfcm.pushnotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import in.netcore.smartechfcm.NetcoreSDK;
import in.netcore.smartechfcm.carousel.CarouselNotificationHelper;
import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.notification.NotificationData;
import in.netcore.smartechfcm.notification.SMTNotificationListener;
import in.netcore.smartechfcm.pushnotification.channel.NotificationChannelHelper;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationHandler {
    public static final String LOG_TAG = "d";

    /**
     * Stores the push message and passes it to the app's notification listener
     * instead of displaying it.
     */
    public static void handleNotification(Context mContext, JSONObject pushMessage, int retryCount) {
        // Opted-out users get nothing: no storage, no event, no listener call.
        boolean isUserOptout = NetcorePrefs.getInstance(mContext).isUserOptout();
        if (isUserOptout)
            return;
        try {
            // getJSONObject throws if "data" is missing, and the catch below logs it and drops the
            // message. An absent trid defaults to the empty string, which skips everything.
            String transactionId = pushMessage.getJSONObject("data").optString("trid", "");
            long rowId;
            if (!transactionId.isEmpty()) {
                rowId = StoreDatabase.getInstance(mContext).insertNotification(mContext, transactionId, pushMessage);
                // Only a stored row leads to the delivered event and the listener call, and the
                // listener receives the whole message rather than just the data object.
                if (rowId != -999) {
                    PushEventDispatcher.notifyDelivered(mContext, transactionId, retryCount);
                    SMTNotificationListener smtNotificationListener = NetcoreSDK.getSMTNotificationListener();
                    if (smtNotificationListener != null) {
                        smtNotificationListener.getSmartechNotifications(pushMessage, retryCount);
                    }
                }
            }
        } catch (Exception jex) {
            Log.e(LOG_TAG, "Netcore Error: " + jex.getMessage());
        }
    }

    /**
     * Stores and displays a push message.
     *
     * @return false if the message has no transaction id or could not be shown
     */
    public static boolean handleDataMessage(Context mContext, JSONObject playLoadAsJson, int retryCount) {
        boolean isUserOptout = NetcorePrefs.getInstance(mContext).isUserOptout();
        if (isUserOptout)
            return false;
        try {
            long rowId;
            JSONObject messageObj = playLoadAsJson.getJSONObject("data");
            // optString yields "" for a missing key, so a message without trid returns false
            // before anything is stored.
            String transactionId = messageObj.optString("trid");
            if (transactionId.isEmpty())
                return false;
            rowId = StoreDatabase.getInstance(mContext).insertNotification(mContext, transactionId, playLoadAsJson);
            // When insertNotification returns -999, nothing is shown or tracked, yet the method
            // still returns true.
            if (rowId != -999) {
                // Only the inner data object is passed on for display.
                boolean isNotificationDisplayed = showNotification(mContext, messageObj);
                if (isNotificationDisplayed)
                    PushEventDispatcher.notifyDelivered(mContext, transactionId, retryCount);
                else
                    return false;
            }
            return true;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Netcore Error: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Returns true once the notification is posted or handed to a carousel helper; any exception
     * during parsing, channel setup or posting is logged and yields false.
     */
    private static boolean showNotification(Context context, JSONObject payloadInJson) {
        try {
            in.netcore.smartechfcm.e.NotificationData pushPayloadObj = PushPayloadHelper.parsePayload(context, payloadInJson);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String category = pushPayloadObj.getGroupId();
            // If the payload's channel id names no existing channel, a default channel is created
            // with the sound flag, and its returned id is used instead.
            if (!NotificationChannelHelper.channelExists(notificationManager, category)) {
                category = NotificationChannelHelper.createDefaultChannel(context, pushPayloadObj.isEnabled());
            }
            // The random value becomes the notification id in NotificationPoster, so successive
            // messages are posted under different ids unless the random values collide.
            int priority = AppUtils.nextRandomInt();
            JSONArray incomingPayload = pushPayloadObj.getPayload();
            // An absent or empty carousel array means a standard notification; otherwise the
            // carousel helpers take over.
            if (incomingPayload == null || incomingPayload.length() <= 0) {
                PendingIntent intent = PushPayloadHelper.createPendingIntent(context, pushPayloadObj);
                Bitmap largeIcon = null;
                String imageUrl = pushPayloadObj.getImageUrl();
                // The image is fetched synchronously on the calling thread. A failed download
                // leaves largeIcon null, and NotificationPoster then uses BigTextStyle instead of
                // BigPictureStyle.
                if (!imageUrl.equalsIgnoreCase("")) {
                    largeIcon = downloadBitmap(imageUrl);
                }
                // These builder fields hold other values than their names say: ticker holds the
                // trid and deepLink the customPayload text, which NotificationPoster.addActions
                // writes back into button extras under those keys; imageUrl receives the sound
                // Uri.
                NotificationData nData = new NotificationData.Builder().setTitle(pushPayloadObj.getTitle())
                        .setBody(pushPayloadObj.getMessage())
                        .setLargeIcon(largeIcon)
                        .setCategory(category)
                        .setContentIntent(intent)
                        .setDeepLink(pushPayloadObj.getDeepLink())
                        .setImageUrl(pushPayloadObj.getLinkUri())
                        .setPriority(priority)
                        .setTicker(pushPayloadObj.getActionUrl())
                        .setActions(pushPayloadObj.getButtons()).build();
                NotificationPoster notificationPoster = new NotificationPoster(context, nData);
                notificationPoster.show(notificationManager);
            } else {
                String catString = pushPayloadObj.getCategory();
                // Any non-empty type other than "Portrait" (case ignored) uses showCarouselCompat;
                // an empty or "Portrait" type uses showCarousel.
                if (catString != null && !catString.isEmpty() && !catString.equalsIgnoreCase("Portrait")) {
                    CarouselNotificationHelper.showCarouselCompat(context, category, pushPayloadObj);
                } else {
                    CarouselNotificationHelper.showCarousel(context, category, pushPayloadObj);
                }
            }
            return true;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Netcore Error: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Downloads the notification image; returns null if it could not be fetched.
     */
    private static Bitmap downloadBitmap(String strURL) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();

            // The return value, which reads the whole stream, is computed before the finally block
            // disconnects. decodeStream may itself return null for data it cannot decode.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            // A malformed URL is also an IOException, so it ends up here too.
            Log.w(LOG_TAG, "Netcore: Couldn't download the notification icon. URL was: " + strURL);
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Netcore Error: " + ex.getMessage());
                }
            }
        }
        return null;
    }
}
