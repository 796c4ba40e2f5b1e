package in.netcore.smartechfcm.carousel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the carousel click PendingIntents. Codes 44 to 48 belong to the two-item carousel
 * (CarouselNotification), 49 to 53 to the one-item carousel (CarouselNotification2).
 */
public class CarouselEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null)
            return;
        int clicked = extras.getInt("carouselItemClicked");
        CarouselState state = extras.getParcelable("in.netcore.smartechfcm.CAROUSEL_SET_UP_KEY");
        Context appContext = context.getApplicationContext();
        if (clicked >= 44 && clicked <= 48) {
            CarouselNotification.getInstance(appContext).handleAction(clicked, state);
        } else if (clicked >= 49 && clicked <= 53) {
            CarouselNotification2.getInstance(appContext).handleAction(clicked, state);
        }
    }
}
