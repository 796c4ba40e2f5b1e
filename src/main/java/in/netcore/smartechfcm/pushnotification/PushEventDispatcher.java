package in.netcore.smartechfcm.pushnotification;

import android.content.Context;

import in.netcore.smartechfcm.c.EventManager;
import in.netcore.smartechfcm.e.EventType;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;

public class PushEventDispatcher {
    /**
     * The last argument is the retry count from the caller, passed through to delivery tracking as
     * the amplified flag.
     */
    static void notifyDelivered(Context context, String trId, int amplified) {
        dispatchEvent(context, EventType.NOTIFICATION_DELIVERED, trId, null, null, amplified);
    }

    /**
     * Integration interception point and decision logic for Push notification
     * analytics events.
     *
     * @param event   Event Key for which dispatcher need to lookup an action to
     *                call relevant business event handler.
     */
    public static void dispatchEvent(Context context, EventType event, String trId, String deeplink, String expect_cta, int amplified) {
        NetcorePrefs sp = NetcorePrefs.getInstance(context);
        String regId = sp.getRegId();
        // Delivered and open mark the notification status before the permission check, so the
        // status is set even when tracking is skipped.
        switch (event) {
            case NOTIFICATION_DELIVERED:
                sp.setNotificationStatus(1);
                if (AppUtils.isNotificationAllowed(context)) {
                    EventManager.getInstance(context).trackNotificationDelivered(context, regId, trId, amplified);
                }
                break;
            case NOTIFICATION_OPEN:
                sp.setNotificationStatus(1);
                if (AppUtils.isNotificationAllowed(context)) {
                    EventManager.getInstance(context).trackNotificationOpen(context, regId, trId, deeplink);
                }
                break;
            // Reply does not touch the notification status and falls through to the end of the
            // switch.
            case NOTIFICATION_REPLY:
                if (AppUtils.isNotificationAllowed(context)) {
                    EventManager.getInstance(context).trackNotificationReply(context, trId, expect_cta);
                }
        }
    }
}
