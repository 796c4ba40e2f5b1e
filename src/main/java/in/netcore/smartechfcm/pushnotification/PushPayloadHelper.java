/*
 * Converts the server's push JSON into the SDK's NotificationData and builds the broadcast
 * PendingIntent used when the notification body is tapped. parsePayload maps payload keys onto
 * fields with different names: "deeplink" becomes ctaText, "trid" actionUrl, "aChannelId" groupId,
 * "type" category, "carousel" payload and "customPayload" deepLink. createPendingIntent later
 * reads ctaText, actionUrl and deepLink back into intent extras under the original key names.
 */
package in.netcore.smartechfcm.pushnotification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import in.netcore.smartechfcm.StateListener;
import in.netcore.smartechfcm.e.KeyValue;
import in.netcore.smartechfcm.e.NotificationData;
import in.netcore.smartechfcm.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushPayloadHelper {
    public static final String LOG_TAG = "b";

    /**
     * Never returns null: on any exception the stack trace is printed, and the object is returned
     * with whatever fields were set up to that point.
     */
    static NotificationData parsePayload(Context context, JSONObject payLoadFromServer) {
        NotificationData payloadObj = new NotificationData();
        try {
            // optString returns "" for missing keys, so absent text fields become empty strings
            // rather than null.
            String title = payLoadFromServer.optString("title");
            String messageStr = payLoadFromServer.optString("message");
            String imageUrl = payLoadFromServer.optString("image");
            String ctaText = payLoadFromServer.optString("deeplink");
            String actionUrl = payLoadFromServer.optString("trid");
            boolean isSoundEnable = payLoadFromServer.optBoolean("sound");
            String channelId = payLoadFromServer.optString("aChannelId");
            String category = payLoadFromServer.optString("type");

            JSONArray buttons = payLoadFromServer.optJSONArray("actionButton");
            JSONArray carouselVal = payLoadFromServer.optJSONArray("carousel");
            Uri linkUri = null;
            // With sound on, a named soundFile is resolved first, and the default notification
            // sound is used when that gives null; with sound off, linkUri stays null.
            if (isSoundEnable) {
                linkUri = AppUtils.getSoundUri(context, payLoadFromServer.optString("soundFile"));
                if (linkUri == null)
                    linkUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            payloadObj.setTitle(title);
            payloadObj.setMessage(messageStr);
            payloadObj.setImageUrl(imageUrl);
            payloadObj.setCtaText(ctaText);
            payloadObj.setActionUrl(actionUrl);
            payloadObj.setLinkUri(linkUri);
            payloadObj.setPayload(carouselVal);
            payloadObj.setEnabled(isSoundEnable);
            payloadObj.setGroupId(channelId);
            payloadObj.setCategory(category);
            // If customPayload exists but is not a JSON object, optJSONObject returns null and
            // toString throws. The catch then returns the object without buttons, because those
            // are set afterwards.
            if (payLoadFromServer.has("customPayload")) {
                payloadObj.setDeepLink(payLoadFromServer.optJSONObject("customPayload").toString());
            }

            // Missing button fields become empty strings, and each button becomes a KeyValue of
            // name and deeplink. A non-object element makes getJSONObject throw, which leaves
            // buttons unset.
            if (buttons != null && buttons.length() > 0) {
                ArrayList<KeyValue> actionArray = new ArrayList<>();
                for (int i = 0; i < buttons.length(); i++) {
                    JSONObject insideButton = buttons.getJSONObject(i);
                    String actionName = insideButton.optString("actionName", "");
                    String actionDeeplink = insideButton.optString("actionDeeplink", "");
                    actionArray.add(new KeyValue(actionName, actionDeeplink));
                }
                payloadObj.setButtons(actionArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payloadObj;
    }

    public static PendingIntent createPendingIntent(Context context, NotificationData payLoadObj) {
        PendingIntent finalPIntent = null;
        try {
            Bundle nativeBundle = new Bundle();
            nativeBundle.putString("deeplink", payLoadObj.getCtaText());
            nativeBundle.putString("trid", payLoadObj.getActionUrl());
            nativeBundle.putString("customPayload", payLoadObj.getDeepLink());
            Intent clickIntent = new Intent(context, StateListener.class);
            clickIntent.setAction("in.netcore.smartechfcm.NOTIFICATION_LISTENER");
            clickIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            clickIntent.putExtras(nativeBundle);
            // The request code is the current time truncated to int. FLAG_CANCEL_CURRENT cancels
            // any existing PendingIntent matching this intent and code before a new one with these
            // extras is created.
            finalPIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } catch (Exception e) {
            // On failure null is returned, and the caller passes it straight to setContentIntent.
            Log.e(LOG_TAG, "Netcore Error: " + e.getMessage());
        }
        return finalPIntent;
    }
}
