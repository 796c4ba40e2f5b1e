package teldevik.com.tap.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.splash.activity.SplashActivity;

/** A push arrives, is posted as a notification, and its tap opens the app at the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageListenerServiceTest {

    @Test
    public void appPushTapMarksItSeenOpensTheOrderAndBackGoesHomeOnce() throws Exception {
        AppFlow.launch(); // the app has run once: it registered for pushes and keeps the order states
        AppFlow.follow(HomeActivity.class);
        Notification posted = receive(Map.of("customType", "order", "customId", "LT1001", "notificationId", "n-7"),
                "Order dispatched", "Your food is on its way");
        assertEquals("Order dispatched", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your food is on its way", posted.extras.getString(Notification.EXTRA_TEXT));

        Activity splash = tap(posted);
        OrderDetailActivity detail = AppFlow.follow(OrderDetailActivity.class);
        assertEquals("LT1001", detail.getIntent().getStringExtra(OrderDetailActivity.ORDER_ID));
        assertTrue(splash.isFinishing());
        awaitSeen("n-7");
        detail.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Later, an order opened from inside the app goes back where it came from.
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
        again.onBackPressed();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void cleverTapPushIsRenderedOnceByCleverTapAndItsTapRoutesAfterTheStart() throws Exception {
        Notification posted = receive(Map.of("wzrk_pn", "true", "nt", "Live music tonight", "nm", "Book now",
                "customType", "event", "customId", "3", "notificationId", "n-9"), "ignored", "ignored");
        assertEquals("Live music tonight", posted.extras.getString(Notification.EXTRA_TITLE));

        tap(posted);
        assertEquals(EventActivity.class, AppFlow.follow(EventActivity.class).getClass());
        awaitSeen("n-9");
    }

    @Test
    public void otherDataPushGoesToTheBundledPushSdk() {
        Notification posted = receive(Map.of("data", "{\"trid\":\"t-1\",\"title\":\"Lunch deal\",\"message\":\"20% off today\"}"), null, null);
        assertEquals("Lunch deal", posted.extras.getString(Notification.EXTRA_TITLE));
    }

    /** Delivers the push to the app's messaging service and returns the one notification it posted. */
    static Notification receive(Map<String, String> data, String title, String body) {
        Robolectric.setupService(FcmMessageListenerService.class).onMessageReceived(new RemoteMessage(data, title, body));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Opens the notification's intent as the system would, after it crossed a parcel. */
    static Activity tap(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        assertEquals(SplashActivity.class.getName(), delivered.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, delivered).setup().get();
    }

    static void awaitSeen(String notificationId) {
        AppFlow.idleUntil("the server to hold the notification as seen", () -> TestMainApp.backend.store().devices().stream()
                .anyMatch(d -> d.has("lastSeen") && notificationId.equals(d.get("lastSeen").getAsString())));
    }
}
