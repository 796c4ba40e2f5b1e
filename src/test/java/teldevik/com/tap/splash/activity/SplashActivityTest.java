package teldevik.com.tap.splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;

import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.okhttp.Interceptor;

import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startShowsHomeWithBannersCardsAndModulesAndSyncsThePushTokens() throws Exception {
        HomeActivity home = AppFlow.startHome();

        assertEquals(3, AppFlow.pages(home, R.id.pager));
        assertTrue(AppFlow.visibleTexts(home).containsAll(Arrays.asList("Order online", "Hungry?", "Order now")));
        assertEquals(Arrays.asList("Home", "Order Online", "Store Locator", "Events", "More"), barTitles(home));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, NetcorePrefs.getInstance(home).getRegId());
        AppFlow.idleUntil("the device token on the server", () -> TestMainApp.backend.store().devices().stream()
                .anyMatch(d -> token.equals(d.get("deviceToken").getAsString())));
    }

    @Test
    public void backendDownWithNothingCachedShowsRetryAndRetryStartsOnceItIsBack() throws Exception {
        ServiceGenerator.BASE_URL = closedAddress();
        Activity splash = AppFlow.launch();
        RetryFragment retry = awaitRetry(splash);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ServiceGenerator.BASE_URL = TestMainApp.backend.url();
        HomeActivity home = retryOpensHome(retry);
        AppFlow.idleUntil("the banners", () -> AppFlow.pages(home, R.id.pager) == 3);
    }

    @Test
    public void aStartupRequestThatFailsBeforeTheOthersAnswerKeepsTheSplashOnItsRetry() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        // The server answers the order states with an error, and the other two only after that.
        Interceptor orderStatesDown = chain -> {
            String url = chain.request().urlString();
            if (url.contains("/v1/order-states")) {
                return chain.proceed(chain.request().newBuilder().url(url.replace("order-states", "order-states-down")).build());
            }
            try {
                if (url.contains("/v1/home") || url.contains("/v1/app-config")) failed.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        };
        ServiceGenerator.client.interceptors().add(orderStatesDown);
        try {
            SplashActivity splash = (SplashActivity) AppFlow.launch();
            RetryFragment retry = awaitRetry(splash);
            failed.countDown();
            SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(splash);
            AppFlow.idleUntil("the other replies", () -> prefs.getHomeScreens() != null && prefs.getConfigurations() != null);
            Thread.sleep(200); // each answer reaches the main thread just after it is saved
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            ServiceGenerator.client.interceptors().remove(orderStatesDown);
            retryOpensHome(retry);
        } finally {
            failed.countDown();
            ServiceGenerator.client.interceptors().remove(orderStatesDown);
        }
    }

    @Test
    public void backPressedTwiceOnTheRetryViewClosesTheApp() throws Exception {
        ServiceGenerator.BASE_URL = closedAddress();
        Activity splash = AppFlow.launch();
        RetryFragment retry = awaitRetry(splash);

        back(retry);
        assertEquals("Please press again to exit", ShadowToast.getTextOfLatestToast());
        back(retry);
        assertTrue(splash.isFinishing());
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondStartWithBackendDownUsesTheCacheAndItsRetryOffersTheCallCentre() throws Exception {
        AppFlow.startHome();
        ServiceGenerator.BASE_URL = closedAddress();

        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the cached banners", () -> AppFlow.pages(home, R.id.pager) == 3);
        assertEquals(Arrays.asList("Home", "Order Online", "Store Locator", "Events", "More"), barTitles(home));

        RetryFragment retry = awaitRetry(home);
        retry.getView().findViewById(R.id.call_button).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+912040001000", dial.getData().toString());
    }

    /** Taps retry, waits out the retry view's 2 s of progress, and follows the start to the home screen. */
    static HomeActivity retryOpensHome(RetryFragment retry) {
        retry.getView().findViewById(R.id.retry_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return AppFlow.follow(HomeActivity.class);
    }

    static void back(RetryFragment retry) {
        retry.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        retry.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static List<String> barTitles(HomeActivity home) {
        Menu menu = home.getBottomNavigationView().getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    static RetryFragment awaitRetry(Activity activity) {
        AppFlow.idleUntil("the retry view", () -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("retry_fm") != null);
        return (RetryFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("retry_fm");
    }

    static String closedAddress() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }
}
