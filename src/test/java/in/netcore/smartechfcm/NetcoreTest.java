package in.netcore.smartechfcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import in.netcore.smartechfcm.carousel.CarouselNotification;
import in.netcore.smartechfcm.carousel.CarouselNotification2;
import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.pushnotification.FirebaseMessagingService;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.orderonline.Netcore;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** The push and analytics SDK, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetcoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

    @Test
    public void appStartUploadsScreenAndUpdateEventsThroughTheQueue() throws Exception {
        start();
        JsonObject screen = await("app_activity_ngn", e -> "lt module opened".equals(str(e, "eventname")));
        assertEquals("stand-in-app-id", str(screen, "appid"));
        assertEquals("Home", screen.getAsJsonObject("payload").get("name").getAsString());
        await("app_activity", e -> "26".equals(str(e, "eventid")));
        AppFlow.idleUntil("the queue to empty", () -> StoreDatabase.getInstance(app).getPendingForwards().isEmpty());
    }

    @Test
    public void returningInstallSendsLaunchInsteadOfInstall() throws Exception {
        NetcorePrefs.getInstance(app).setFirstRun(false);
        start();
        await("app_activity", e -> "21".equals(str(e, "eventid")));
        assertNull(find("app_activity", e -> "20".equals(str(e, "eventid"))));
    }

    @Test
    public void pushTokenRegistersTheDeviceAndThePanelAnswersExpired() throws Exception {
        AppFlow.launch();
        AppFlow.follow(HomeActivity.class);
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken();
        JsonObject register = await("pn_register", e -> token.equals(str(e, "token")));
        assertEquals("25", str(register, "eventid"));
        assertEquals("1", str(register, "shouldProcess"));
        AppFlow.idleUntil("the expired panel", () -> !AppUtils.isNotificationAllowed(app));
    }

    @Test
    public void richPushShowsWithButtonsAndItsTapReportsTheOpen() throws Exception {
        start();
        receive("{\"trid\":\"t1\",\"title\":\"Lunch deal\",\"message\":\"20% off today\",\"image\":\"" + base()
                + "/images/deal.png\",\"deeplink\":\"tapapp://offers\",\"actionButton\":[{\"actionName\":\"Order\","
                + "\"actionDeeplink\":\"tapapp://order\"},{\"actionName\":\"Later\",\"actionDeeplink\":\"tapapp://later\"}]}");
        Notification n = notification("Lunch deal");
        assertEquals("20% off today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(2, n.actions.length);
        assertEquals("0", str(await("pn_deliver", e -> "t1".equals(str(e, "trid"))), "isAmplified"));

        n.contentIntent.send();
        JsonObject open = await("pn_open", e -> "t1".equals(str(e, "trid")));
        assertEquals("tapapp://offers", str(open, "apnClickLink"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("tapapp://offers", started.getDataString());
    }

    @Test
    public void actionButtonOpensItsLinkAndARepeatedPushIsIgnored() throws Exception {
        start();
        String push = "{\"trid\":\"t2\",\"title\":\"Rate us\",\"message\":\"Tell us\",\"actionButton\":[{\"actionName\":\"Rate\","
                + "\"actionDeeplink\":\"tapapp://rate\"}]}";
        receive(push);
        Notification n = notification("Rate us");
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        await("pn_deliver", e -> "t2".equals(str(e, "trid")));
        receive(push);
        assertEquals(1, shadowOf(notifications).size());

        n.actions[0].actionIntent.send();
        await("pn_open", e -> "t2".equals(str(e, "trid")));
        assertEquals("tapapp://rate", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(1, TestMainApp.backend.store().sdkEvents().stream().filter(e -> "pn_deliver".equals(str(e, "path"))).count());
    }

    @Test
    public void portraitCarouselPagesOnTheArrow() throws Exception {
        start();
        receive(carouselPush("t3", ""));
        AppFlow.idleUntil("the carousel", () -> shadowOf(notifications).getNotification(123456789) != null);
        assertEquals("Pizza", text(shadowOf(notifications).getNotification(123456789), "tvLeftTitleText"));

        String channel = shadowOf(notifications).getNotification(123456789).getChannelId();

        View view = shadowOf(notifications).getNotification(123456789).bigContentView.apply(app, new FrameLayout(app));
        ReflectionHelpers.setStaticField(CarouselNotification.class, "instance", null); // the app's process ended meanwhile
        view.findViewById(R.id.ivArrowRight).performClick();
        AppFlow.idleUntil("the next page", () -> "Salad".equals(text(shadowOf(notifications).getNotification(123456789), "tvLeftTitleText")));
        assertEquals("Pizza", text(shadowOf(notifications).getNotification(123456789), "tvRightTitleText"));
        assertEquals(channel, shadowOf(notifications).getNotification(123456789).getChannelId());
    }

    @Test
    public void landscapeCarouselItemOpensItsLinkAndReportsTheOpen() throws Exception {
        start();
        receive(carouselPush("t4", "Landscape"));
        AppFlow.idleUntil("the carousel", () -> shadowOf(notifications).getNotification(4555) != null);
        Notification n = shadowOf(notifications).getNotification(4555);
        assertEquals("Pizza", text(n, "tvTitleText"));

        View view = n.bigContentView.apply(app, new FrameLayout(app));
        ReflectionHelpers.setStaticField(CarouselNotification2.class, "instance", null); // the app's process ended meanwhile
        view.findViewById(R.id.llItemLayout).performClick();
        await("pn_open", e -> "t4".equals(str(e, "trid")));
        assertEquals("tapapp://pizza", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(notifications).getNotification(4555));
    }

    @Test
    public void landscapeCarouselWithOneImageLeftIsAPlainPushThatOpensThatItem() throws Exception {
        start();
        receive(carouselPush("t5", "Landscape").replace("/images/Pasta", "/missing/Pasta").replace("/images/Salad", "/missing/Salad"));
        Notification n = notification("Menu");
        assertNull(shadowOf(notifications).getNotification(4555));

        n.contentIntent.send();
        await("pn_open", e -> "t5".equals(str(e, "trid")));
        assertEquals("tapapp://pizza", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void inAppRuleShowsForItsEventOnlyAndReportsViewAndClose() throws Exception {
        JsonObject unfiltered = rule(4, "cancelled", "text=Gone");
        unfiltered.getAsJsonObject("whomTo").add("filter", new JsonArray());
        TestMainApp.backend.store().addInAppRule(unfiltered);
        TestMainApp.backend.store().addInAppRule(rule(5, "all brand events fetched", "text=Welcome"));
        TestMainApp.backend.store().addInAppRule(rule(6, "cancelled", "text=Sorry"));
        HomeActivity home = start();
        ((BottomNavigationView) home.findViewById(teldevik.com.tap.R.id.bottom_navigation)).setSelectedItemId(9);
        AppFlow.follow(EventActivity.class);
        await("app_activity_ngn", e -> "all brand events fetched".equals(str(e, "eventname")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await("app_activity", e -> "41".equals(str(e, "eventid")) && e.toString().contains("\"i^mid\":5"));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        WebView page = (WebView) popup.getContentView();
        assertEquals(base() + "/inapp?text=Welcome", shadowOf(page).getLastLoadedUrl());

        Object jse = shadowOf(page).getJavascriptInterface("jse");
        Method click = jse.getClass().getMethod("intentAction", String.class, String.class);
        click.setAccessible(true);
        click.invoke(jse, "tapapp://menu", "click");
        await("app_activity", e -> "42".equals(str(e, "eventid")) && e.toString().contains("tapapp://menu"));
        assertEquals("tapapp://menu", shadowOf(app).getNextStartedActivity().getDataString());
        Method close = jse.getClass().getMethod("closeAction", String.class);
        close.setAccessible(true);
        close.invoke(jse, "close");
        await("app_activity", e -> "43".equals(str(e, "eventid")));
        assertTrue(!popup.isShowing());
        assertNull(find("app_activity", e -> e.toString().contains("\"i^mid\":6")));
    }

    @Test
    public void eventsTrackedOfflineAreSweptUpOnceOnline() throws Exception {
        start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        HashMap<String, Object> details = new HashMap<>();
        details.put("outlet", "Bandra");
        Netcore.logEvent(app, "Outlet Chosen", details);
        AppFlow.idleUntil("the failed upload", () -> StoreDatabase.getInstance(app).getPendingForwards().stream()
                .anyMatch(r -> r.body.contains("outlet chosen") && r.status == 0));
        assertNull(find("app_activity_ngn", e -> "outlet chosen".equals(str(e, "eventname"))));

        shadowOf(cm).setActiveNetworkInfo(online);
        runPeriodic("PERIODIC_DBSYNC");
        JsonObject event = await("app_activity_ngn", e -> "outlet chosen".equals(str(e, "eventname")));
        assertEquals("Bandra", event.getAsJsonObject("payload").get("outlet").getAsString());
    }

    @Test
    public void pushAmpPollShowsWhatThePanelQueued() throws Exception {
        start();
        TestMainApp.backend.store().sendPush(new JsonParser().parse(
                "{\"trid\":\"t5\",\"title\":\"Missed us?\",\"message\":\"Come back\",\"deeplink\":\"tapapp://home\"}").getAsJsonObject());
        runPeriodic("PERIODIC_PUSHAMP");
        notification("Missed us?");
        assertEquals("1", str(await("pn_deliver", e -> "t5".equals(str(e, "trid"))), "isAmplified"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * From the launcher to the home screen, behind the push service's panel check: the stand-in answers each registration
     * (the splash screen's, then the home screen's) that the panel has expired, and the test then sets the stored flag.
     */
    private static HomeActivity start() throws Exception {
        AppFlow.launch();
        passPanelCheck();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        passPanelCheck();
        return home;
    }

    private static void passPanelCheck() {
        Application app = RuntimeEnvironment.getApplication();
        AppFlow.idleUntil("the registration's answer", () -> !AppUtils.isNotificationAllowed(app) && registered());
        NetcorePrefs.getInstance(app).setExpiredFlag(1);
    }

    /** The SDK's registrations (its unique work "-11") have all run: the home screen's is not dropped as a duplicate. */
    private static boolean registered() {
        try {
            return WorkManager.getInstance().getWorkInfosForUniqueWork("-11").get().stream().allMatch(w -> w.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String base() {
        return TestMainApp.backend.url();
    }

    /** A push as FCM hands it to the SDK's messaging service: the payload under key "data". */
    private static void receive(String push) {
        Robolectric.setupService(FirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("data", push), null, null));
    }

    private static String carouselPush(String trid, String type) {
        StringBuilder items = new StringBuilder();
        for (String dish : new String[]{"Pizza", "Pasta", "Salad"}) {
            items.append(items.length() == 0 ? "" : ",").append("{\"imgUrl\":\"").append(base()).append("/images/").append(dish)
                    .append(".png\",\"imgTitle\":\"").append(dish).append("\",\"imgMsg\":\"Try it\",\"imgDeeplink\":\"tapapp://")
                    .append(dish.toLowerCase()).append("\"}");
        }
        return "{\"trid\":\"" + trid + "\",\"title\":\"Menu\",\"message\":\"New dishes\",\"type\":\"" + type + "\",\"carousel\":[" + items + "]}";
    }

    private static JsonObject rule(int id, String eventName, String whatTo) {
        return new JsonParser().parse("{\"id\":\"" + id + "\",\"whereTo\":\"2\",\"whatTo\":\"" + whatTo + "\",\"fromDate\":\"2020-01-01T00:00:00\","
                + "\"toDate\":\"2099-01-01T00:00:00\",\"whomTo\":{\"everyone\":\"everyone\",\"eventName\":\"" + eventName + "\"},"
                + "\"whenTo\":{\"spentTime\":\"0\"}}").getAsJsonObject();
    }

    private Notification notification(String title) {
        Notification[] found = new Notification[1];
        AppFlow.idleUntil("notification " + title, () -> {
            for (Notification n : shadowOf(notifications).getAllNotifications()) {
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) found[0] = n;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private String text(Notification n, String id) {
        View view = n.bigContentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()))).getText().toString();
    }

    /** Runs a periodic job now, as WorkManager does when it is due: its worker class with the work's parameters. */
    private void runPeriodic(String uniqueName) throws Exception {
        WorkInfo info = WorkManager.getInstance().getWorkInfosForUniqueWork(uniqueName).get().get(0);
        Configuration config = WorkManagerImpl.getInstance().getConfiguration();
        WorkerParameters params = new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(), new WorkerParameters.RuntimeExtras(), 0,
                config.getExecutor(), WorkManagerImpl.getInstance().getWorkTaskExecutor(), config.getWorkerFactory());
        String type = info.getTags().stream().filter(t -> t.contains(".")).findFirst().get();
        Worker worker = (Worker) Class.forName(type).getConstructor(Context.class, WorkerParameters.class).newInstance(app, params);
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }

    private static JsonObject await(String path, Predicate<JsonObject> match) {
        JsonObject[] found = new JsonObject[1];
        AppFlow.idleUntil(path, () -> (found[0] = find(path, match)) != null);
        return found[0];
    }

    private static JsonObject find(String path, Predicate<JsonObject> match) {
        for (JsonObject e : TestMainApp.backend.store().sdkEvents()) {
            if (path.equals(str(e, "path")) && match.test(e.getAsJsonObject("data"))) return e.getAsJsonObject("data");
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
