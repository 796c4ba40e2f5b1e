/*
 * Turns a push payload into a carousel notification through one of two builders: showCarousel()
 * drives CarouselNotification and showCarouselCompat() drives CarouselNotification2. Both reset
 * the shared instance, set icons, colour, texts, sound and actions from the NotificationData, add
 * one image item per payload element and then display it.
 */
package in.netcore.smartechfcm.carousel;

import android.content.Context;

import in.netcore.smartechfcm.NetcoreSDK;
import in.netcore.smartechfcm.e.NotificationData;
import in.netcore.smartechfcm.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarouselNotificationHelper {


    /**
     * Each call sets up the shared instance in a fixed order: reset, setters, items, and then
     * showCarousel().
     */
    public static void showCarousel(Context context, String campaignId, NotificationData notificationData) {
        CarouselNotification carouselNotification = CarouselNotification.getInstance(context).reset()
                .setSmallIcon2(AppUtils.getSmallIcon(context))
                .setLargeIcon2(AppUtils.getLargeIconBitmap(context))
                .setColor2(NetcoreSDK.getPushIconColor(context));
        carouselNotification.setTitle(notificationData.getTitle())
                .setNotificationData(notificationData)
                .setContent(notificationData.getMessage())
                .setCarouselTitle(notificationData.getTitle())
                .setCarouselContent(notificationData.getMessage())
                .setSound2(notificationData.getLinkUri())
                .setEventData(notificationData.getCtaText(), notificationData.getDeepLink(), campaignId);

        // Each payload element becomes one image item whose id is its position ("0", "1", …). A
        // null payload, or an element that is not an object, throws inside the try. Items added
        // before the failure are kept, and showCarousel() still runs.
        JSONArray payloadObj = notificationData.getPayload();
        String imgUrl = "";
        String imgTitle = "";
        String imgMsg = "";
        String imgDeeplink = "";
        try {

            for (int i = 0; i < payloadObj.length(); i++) {
                JSONObject jsonObj = payloadObj.getJSONObject(i);

                imgUrl = jsonObj.optString("imgUrl");
                imgTitle = jsonObj.optString("imgTitle");
                imgMsg = jsonObj.optString("imgMsg");
                imgDeeplink = jsonObj.optString("imgDeeplink");

                // optString() returns "" for a missing key, so an element without "imgDeeplink"
                // falls back to the CTA text.
                if(imgDeeplink.equals("")){
                    imgDeeplink = notificationData.getCtaText();
                }

                CarouselItem carouselItem = new CarouselItem(String.valueOf(i), imgTitle, imgMsg, imgUrl, imgDeeplink);
                carouselItem.setType("IMAGE");
                carouselNotification.addItem(carouselItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        carouselNotification.showCarousel(notificationData.getActionUrl());

    }

    /**
     * Follows the same steps on CarouselNotification2. reset() must come first, because its
     * clearState() empties the item list; otherwise items from an earlier push would be shown
     * again alongside the new ones.
     */
    public static void showCarouselCompat(Context context, String campaignId, NotificationData notificationData) {

        CarouselNotification2 carouselNotification = CarouselNotification2.getInstance(context).reset()
                .setSmallIcon3(AppUtils.getSmallIcon(context))
                .setLargeIcon3(AppUtils.getLargeIconBitmap(context))
                .setColor3(NetcoreSDK.getPushIconColor(context));
        carouselNotification.setTitle(notificationData.getTitle())
                .setPayload(notificationData)
                .setText(notificationData.getMessage())
                .setCarouselTitle(notificationData.getTitle())
                .setCarouselContent(notificationData.getMessage())
                .setSound3(notificationData.getLinkUri())
                .setActions(notificationData.getCtaText(), notificationData.getDeepLink(), campaignId);

        // As in showCarousel(), a null payload or an element that is not an object ends the loop
        // in the catch, and the items added so far are kept.
        JSONArray payloadObj = notificationData.getPayload();
        String imgUrl = "";
        String imgTitle = "";
        String imgMsg = "";
        String imgDeeplink = "";
        try {

            for (int i = 0; i < payloadObj.length(); i++) {
                JSONObject jsonObj = payloadObj.getJSONObject(i);

                imgUrl = jsonObj.optString("imgUrl");
                imgTitle = jsonObj.optString("imgTitle");
                imgMsg = jsonObj.optString("imgMsg");
                imgDeeplink = jsonObj.optString("imgDeeplink");

                if(imgDeeplink.equals("")){
                    imgDeeplink = notificationData.getCtaText();
                }

                CarouselItem carouselItem = new CarouselItem(String.valueOf(i), imgTitle, imgMsg, imgUrl, imgDeeplink);
                carouselItem.setType("IMAGE");
                carouselNotification.addItem(carouselItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // show() stores the action URL as campaignId, which is sent with open events and parcelled
        // into the carousel state.
        carouselNotification.show(notificationData.getActionUrl());

    }

}
