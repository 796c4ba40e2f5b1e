package teldevik.com.tap.events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;

/** The user's way through the events screens: bottom bar, rows, login sheet, dialogs, payment. */
final class EventsFlow {
    static final String MOBILE = "9876543210";

    /** From the launcher through the home screen's bottom bar (id 9) to the events list. */
    static EventActivity openEvents() throws Exception {
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the home screen", () -> !AppFlow.visibleTexts(home).isEmpty());
        return openEvents(home);
    }

    /** The Events item of this home screen's bottom bar. */
    static EventActivity openEvents(HomeActivity home) {
        home.getBottomNavigationView().setSelectedItemId(9);
        EventActivity events = AppFlow.follow(EventActivity.class);
        AppFlow.idleUntil("the events", () -> AppFlow.visibleTexts(events).contains("Chef's Table"));
        return events;
    }

    static EventsDetailsActivity openEvent(Activity list, String name) {
        tapRow(list.getWindow().getDecorView(), name);
        EventsDetailsActivity details = AppFlow.follow(EventsDetailsActivity.class);
        idle();
        return details;
    }

    /** The event's ticket selection; logged in first from My bookings, or not (then the pay screen asks). */
    static TicketsSelectionActivity tickets(String event, boolean signInFirst) throws Exception {
        EventActivity events = openEvents();
        if (signInFirst) {
            click(events.findViewById(R.id.my_events_login).findViewById(R.id.login));
            signIn(events, MOBILE);
        }
        click(openEvent(events, event).findViewById(R.id.bookbutton));
        return AppFlow.follow(TicketsSelectionActivity.class);
    }

    static void press(TicketsSelectionActivity tickets, String type, int button) {
        RecyclerView rows = tickets.findViewById(R.id.container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (view(rows.getChildAt(i), type) != null) {
                click(rows.getChildAt(i).findViewById(button));
            }
        }
    }

    static EventsPayNowActivity payNow(TicketsSelectionActivity tickets) {
        click(tickets.findViewById(R.id.paynow));
        EventsPayNowActivity pay = AppFlow.follow(EventsPayNowActivity.class);
        if (!pay.getSharedPreferenceUtil().isUserLoggedIn()) {
            signIn(pay, MOBILE);
        }
        return pay;
    }

    /**
     * Taps the radio button of the payment mode (or cancel reason) with this name, once no list is loading: the pay
     * screen loads its modes again after a login, and a tap on the list it replaces is lost.
     */
    static void choose(Activity activity, String name) {
        idleUntil(activity, name);
        OrderFlow.awaitLoaded(activity.getWindow().getDecorView());
        click(((View) view(activity.getWindow().getDecorView(), name).getParent()).findViewById(R.id.radio_button));
    }

    static void idleUntil(Activity activity, String text) {
        AppFlow.idleUntil(text, () -> AppFlow.visibleTexts(activity).contains(text));
    }

    /**
     * Pays online. The gateway screen's WebView loads nothing here: its form goes to the gateway and
     * on to the callback page from the test; the page's text then takes the screen's own
     * page-finished and HtmlViewer path, and its result goes back to the pay screen. A page given as shown stands for
     * the callback page's text (null: the text the server sent). With recreate the pay screen is recreated (e.g. a
     * rotation) while the gateway is open, and the new one, which this returns, gets the result.
     */
    static EventsPayNowActivity payOnline(EventsPayNowActivity pay, String shown, boolean recreate) throws Exception {
        choose(pay, "Cards, UPI and net banking");
        assertTrue("Pay Now".contentEquals(((TextView) pay.findViewById(R.id.paynow)).getText()));
        click(pay.findViewById(R.id.paynow));
        confirm();
        IntentForResult[] next = new IntentForResult[1];
        AppFlow.idleUntil("the gateway", () -> (next[0] = shadowOf(pay).getNextStartedActivityForResult()) != null
                && next[0].intent.getComponent().getClassName().equals(PayserveActivity.class.getName()));
        PayserveActivity payserve = Robolectric.buildActivity(PayserveActivity.class, next[0].intent).setup().get();
        String page = post(next[0].intent.getStringExtra("payserv url"), payserve.getDataToPosted().toString());
        String callback = find("action='([^']*)'", page);
        String result = find("<pre>(.*)</pre>", post(callback, "reference=" + find("value='([^']*)'", page)));
        WebView web = ReflectionHelpers.getField(payserve, "webView");
        shadowOf(web).getWebViewClient().onPageFinished(web, callback);
        Object htmlViewer = shadowOf(web).getJavascriptInterface("HtmlViewer");
        Method showHtml = htmlViewer.getClass().getMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(htmlViewer, shown != null ? shown : result);
        assertTrue(payserve.isFinishing());
        if (!recreate) {
            shadowOf(pay).receiveResult(next[0].intent, shadowOf(payserve).getResultCode(), shadowOf(payserve).getResultIntent());
            return pay;
        }
        EventsPayNowActivity again = recreated(pay);
        shadowOf(again).callOnActivityResult(next[0].requestCode, shadowOf(payserve).getResultCode(), shadowOf(payserve).getResultIntent());
        return again;
    }

    static EventsPayNowActivity recreated(EventsPayNowActivity pay) {
        pay.recreate();
        idle();
        return (EventsPayNowActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a instanceof EventsPayNowActivity).findFirst().get();
    }

    static String post(String url, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Books on the server for another client, as another phone would. */
    static void bookElsewhere(int eventId, String userId, int ticketTypeId, int tickets) throws Exception {
        post(TestMainApp.backend.url() + "/v1/events/bookings", "{\"eventId\":" + eventId + ",\"userId\":\"" + userId
                + "\",\"paymentVendorId\":3,\"ticketTypes\":[{\"ticketTypeId\":" + ticketTypeId + ",\"noOfTicket\":" + tickets + "}]}");
    }

    private static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    static void tapRow(View root, String text) {
        View row = view(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    static View view(View root, String text) {
        return OrderFlow.first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether the shown view with this text has some of its area on the screen. */
    static boolean onScreen(Activity activity, String text) {
        View view = view(activity.getWindow().getDecorView(), text);
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : "";
    }

    /** The dialog of the dialog fragment showing now whose view holds this id. */
    static Dialog sheet(BaseActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no sheet shows view " + id);
    }

    /** Logs in on the login sheet the activity shows, as a registered user with this mobile. */
    static void signIn(BaseActivity activity, String mobile) {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@example.com", mobile, "secret12");
        Dialog login = sheet(activity, R.id.phone_number);
        ((TextView) login.findViewById(R.id.phone_number)).setText(mobile);
        click(login.findViewById(R.id.login));
        AppFlow.idleUntil("the password step", () -> login.findViewById(R.id.password).isShown());
        ((TextView) login.findViewById(R.id.password)).setText("secret12");
        click(login.findViewById(R.id.login));
        AppFlow.idleUntil("the login", () -> activity.getSharedPreferenceUtil().isUserLoggedIn());
        idle();
    }
}
