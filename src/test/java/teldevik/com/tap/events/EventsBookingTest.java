package teldevik.com.tap.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class EventsBookingTest {

    static TicketsSelectionActivity tickets(String event) throws Exception {
        EventsDetailsActivity details = EventsFlow.openEvent(EventsFlow.openEvents(), event);
        EventsFlow.click(details.findViewById(R.id.bookbutton));
        return AppFlow.follow(TicketsSelectionActivity.class);
    }

    /** Presses + or - on the ticket row of that type. */
    static void press(TicketsSelectionActivity tickets, String type, int button) {
        RecyclerView rows = tickets.findViewById(R.id.container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (EventsFlow.view(rows.getChildAt(i), type) != null) {
                EventsFlow.click(rows.getChildAt(i).findViewById(button));
                return;
            }
        }
        throw new AssertionError("no ticket row " + type);
    }

    /** Goes on to pay, logs in on the sheet the pay screen shows, and waits for its summary. */
    static EventsPayNowActivity payNow(TicketsSelectionActivity tickets) {
        EventsFlow.click(tickets.findViewById(R.id.paynow));
        EventsPayNowActivity pay = AppFlow.follow(EventsPayNowActivity.class);
        EventsFlow.signIn(pay, EventsFlow.MOBILE);
        return pay;
    }

    /** Taps the radio button of the payment mode with this name. */
    static void choose(EventsPayNowActivity pay, String mode) {
        View title = EventsFlow.view(pay.getWindow().getDecorView(), mode);
        EventsFlow.click(((View) title.getParent()).findViewById(R.id.radio_button));
    }

    static void waitForResult(EventsPayNowActivity pay, String text) {
        AppFlow.idleUntil(text, () -> AppFlow.visibleTexts(pay).contains(text));
    }

    @Test
    public void ticketCountsAndTotalsFollowPlusAndMinus() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        press(tickets, "Entry", R.id.add);
        press(tickets, "Entry", R.id.add);
        press(tickets, "Table for two", R.id.add);
        press(tickets, "Entry", R.id.minus);
        String texts = AppFlow.visibleTexts(tickets).toString();
        assertTrue(texts, texts.contains("2 ticket(s)"));
        assertTrue(texts, texts.contains("₹ 2900.00"));
    }

    @Test
    public void noMoreTicketsThanAreLeftAndAtLeastOne() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        EventsFlow.click(tickets.findViewById(R.id.paynow));
        assertEquals("You need to select atleast one ticket to proceed.", EventsFlow.alertMessage());
        for (int i = 0; i < 11; i++) {
            press(tickets, "Table for two", R.id.add);
        }
        assertEquals("Only 10 ticket(s) are available", ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.visibleTexts(tickets).contains("10 ticket(s)"));
    }

    @Test
    public void freeEventIsBookedWithoutPayment() throws Exception {
        TicketsSelectionActivity tickets = tickets("Kids' Pizza Workshop");
        press(tickets, "Child", R.id.add);
        press(tickets, "Child", R.id.add);
        EventsPayNowActivity pay = payNow(tickets);
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        waitForResult(pay, "Booking confirmed");
        JsonObject booking = TestMainApp.backend.store().bookings().get(0);
        assertEquals(2, booking.get("status").getAsInt());
        assertEquals(2, booking.get("noOfTickets").getAsInt());
        assertEquals("0.0", booking.get("amount").getAsString());
    }

    @Test
    public void payAtTheVenueBooksAtOnce() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        press(tickets, "Entry", R.id.add);
        EventsPayNowActivity pay = payNow(tickets);
        AppFlow.idleUntil("the payment modes", () -> AppFlow.visibleTexts(pay).contains("Pay at the venue"));
        EventsFlow.click(pay.findViewById(R.id.paynow));
        assertEquals("Please select payment method to continue.", EventsFlow.alertMessage());
        choose(pay, "Pay at the venue");
        assertEquals("Book Now", ((android.widget.TextView) pay.findViewById(R.id.paynow)).getText().toString());
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        waitForResult(pay, "Booking confirmed");
        JsonObject booking = TestMainApp.backend.store().bookings().get(0);
        assertEquals(3, booking.get("paymentVendorId").getAsInt());
        assertEquals("500.0", booking.get("amount").getAsString());
    }

    static String post(String url, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    /**
     * Pays online: the gateway screen's WebView loads nothing here, so its form goes to the gateway
     * and on to the callback page from the test; the page's result then reaches the app through
     * the screen's own page-finished and HtmlViewer hooks, and its result goes back to the pay screen.
     */
    static void payOnline(EventsPayNowActivity pay) throws Exception {
        choose(pay, "Cards, UPI and net banking");
        assertEquals("Pay Now", ((android.widget.TextView) pay.findViewById(R.id.paynow)).getText().toString());
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] next = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        AppFlow.idleUntil("the gateway", () -> {
            while ((next[0] = shadowOf(pay).getNextStartedActivityForResult()) != null) {
                if (next[0].intent.getComponent() != null
                        && next[0].intent.getComponent().getClassName().equals(PayserveActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult started = next[0];
        assertEquals(333, started.requestCode);
        PayserveActivity payserve = org.robolectric.Robolectric.buildActivity(PayserveActivity.class, started.intent).setup().get();
        String page = post(started.intent.getStringExtra("payserv url"), payserve.getDataToPosted().toString());
        String callbackUrl = find("action='([^']*)'", page);
        String result = find("<pre>(.*)</pre>", post(callbackUrl, "reference=" + find("name='reference' value='([^']*)'", page)));
        WebView webView = org.robolectric.util.ReflectionHelpers.getField(payserve, "webView");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, callbackUrl);
        Object htmlViewer = shadowOf(webView).getJavascriptInterface("HtmlViewer");
        java.lang.reflect.Method showHtml = htmlViewer.getClass().getMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(htmlViewer, result);
        assertTrue(payserve.isFinishing());
        shadowOf(pay).receiveResult(started.intent, shadowOf(payserve).getResultCode(), shadowOf(payserve).getResultIntent());
    }

    @Test
    public void paidOnlineTheBookingIsConfirmed() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        press(tickets, "Table for two", R.id.add);
        EventsPayNowActivity pay = payNow(tickets);
        AppFlow.idleUntil("the payment modes", () -> AppFlow.visibleTexts(pay).contains("Cards, UPI and net banking"));
        TestMainApp.backend.payments().markNextPaid();
        payOnline(pay);
        waitForResult(pay, "Booking confirmed");
        assertEquals(2, TestMainApp.backend.store().bookings().get(0).get("status").getAsInt());
    }

    @Test
    public void unpaidAtTheGatewayTheBookingFailsAndOffersARetry() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        press(tickets, "Entry", R.id.add);
        EventsPayNowActivity pay = payNow(tickets);
        AppFlow.idleUntil("the payment modes", () -> AppFlow.visibleTexts(pay).contains("Cards, UPI and net banking"));
        payOnline(pay);
        waitForResult(pay, "Payment failed");
        assertEquals(4, TestMainApp.backend.store().bookings().get(0).get("status").getAsInt());
        EventsFlow.click(pay.findViewById(R.id.backt_to_home));
        AppFlow.idleUntil("the pay screen again", () -> AppFlow.visibleTexts(pay).contains("Cards, UPI and net banking"));
    }

    @Test
    public void seatsTakenMeanwhileAreRefusedWithTheServersMessage() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        for (int i = 0; i < 3; i++) {
            press(tickets, "Table for two", R.id.add);
        }
        post(TestMainApp.backend.url() + "/v1/events/bookings", "{\"eventId\":1,\"userId\":\"77\",\"paymentVendorId\":3,"
                + "\"ticketTypes\":[{\"ticketTypeId\":12,\"noOfTicket\":8}]}");
        EventsPayNowActivity pay = payNow(tickets);
        AppFlow.idleUntil("the payment modes", () -> AppFlow.visibleTexts(pay).contains("Pay at the venue"));
        choose(pay, "Pay at the venue");
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        waitForResult(pay, "Only 2 Table for two tickets left");
        assertEquals(1, TestMainApp.backend.store().bookings().size());
    }
}
