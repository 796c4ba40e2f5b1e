package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;

/** Paying for and placing an order on the payment screen, and the thank-you screen after it. */
@RunWith(RobolectricTestRunner.class)
public class OrderOnlinePaymentActivityTest {

    /** A logged-in user with a pickup cart on the payment screen, as checkout opens it for pickup. */
    static OrderOnlinePaymentActivity paymentScreen() throws Exception {
        HomeActivity home = loggedInHome();
        cart(home, 1);
        OrderOnlinePaymentActivity pay = Robolectric.buildActivity(OrderOnlinePaymentActivity.class,
                new Intent(home, OrderOnlinePaymentActivity.class)).setup().get();
        AppFlow.idleUntil("the payment methods", () -> withText(pay.getWindow().getDecorView(), "cod") != null);
        return pay;
    }

    static void choose(Activity pay, String vendor, String mode) {
        View screen = pay.getWindow().getDecorView();
        tap(screen, vendor);
        tap(screen, mode);
        tap(screen, "Proceed");
    }

    static JsonObject onlyOrder() {
        AppFlow.idleUntil("the order in the stand-in", () -> store().order("LT1001") != null || lastOrder() != null);
        return lastOrder();
    }

    static JsonObject lastOrder() {
        for (int id = 2000; id >= 1000; id--) {
            if (store().order("LT" + id) != null) {
                return store().order("LT" + id);
            }
        }
        return null;
    }

    @Test
    public void cashOnDeliveryWithChangePlacesTheOrderAndThanks() throws Exception {
        OrderOnlinePaymentActivity pay = paymentScreen();
        choose(pay, "cod", "Cash on delivery");
        Dialog change = dialogWith(R.id.bring_change_rv);
        tap(change.getWindow().getDecorView(), "₹ 500.00");

        ThankYouActivity thanks = AppFlow.follow(ThankYouActivity.class);
        JsonObject order = onlyOrder();
        JsonObject payment = order.getAsJsonArray("orderPayments").get(0).getAsJsonObject();
        assertEquals(2, payment.get("paymentVendorId").getAsInt());
        assertEquals("500", payment.get("changeFor").getAsString());
        assertEquals("PENDING", order.get("currentState").getAsString());
        List<String> texts = AppFlow.visibleTexts(thanks);
        assertTrue(texts.toString(), texts.contains("Paneer Tikka (Full)") && texts.contains("Payment Mode : Cash on delivery"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(order.get("earnedLoyaltyPoints").getAsString())));

        tap(thanks.getWindow().getDecorView(), "Track order");
        Intent track = shadowOf(thanks).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(order.get("ltOrderId").getAsString(), track.getStringExtra("orderid"));
        tap(thanks.getWindow().getDecorView(), "Home");
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        assertEquals(0, home.getIntent().getIntExtra("selected", -1));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void proceedingWithoutAPaymentMethodAsksForOneAndTheSummaryShowsTheCart() throws Exception {
        OrderOnlinePaymentActivity pay = paymentScreen();
        tap(pay.getWindow().getDecorView(), "Proceed");
        Dialog alert = dialogWith(android.R.id.message);
        assertNotNull(withText(alert.getWindow().getDecorView(), "Please choose a payment method."));
        settle();
        assertEquals(null, lastOrder());
        alert.findViewById(android.R.id.button1).performClick();

        tap(pay.getWindow().getDecorView(), "Show summary");
        AppFlow.idleUntil("the cart in the summary sheet", () -> ShadowDialog.getLatestDialog() != alert
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Paneer Tikka (Full)") != null);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "₹ 283.50"));
    }

    @Test
    public void onlinePaymentLeftUnpaidShowsTheFailureScreen() throws Exception {
        OrderOnlinePaymentActivity pay = paymentScreen();
        choose(pay, "payserv", "Cards, UPI and net banking");
        PayserveActivity gateway = AppFlow.follow(PayserveActivity.class);
        JsonObject order = onlyOrder();
        assertEquals(order.get("ltOrderId").getAsString(), gateway.getIntent().getStringExtra("reference"));
        payAtGateway(gateway);
        shadowOf(pay).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());

        ThankYouActivity failed = AppFlow.follow(ThankYouActivity.class);
        AppFlow.idleUntil("the failure message", () -> AppFlow.visibleTexts(failed).contains("Your order could not be placed."));
        assertFalse(AppFlow.visibleTexts(failed).contains("Paneer Tikka (Full)"));
        assertEquals("DECLINED", order.get("currentState").getAsString());
        tap(failed.getWindow().getDecorView(), "Retry");
        assertTrue(failed.isFinishing());
        assertFalse("back on the payment screen", pay.isFinishing());
    }

    @Test
    public void onlinePaymentThatThePaymentServiceMarksPaidThanks() throws Exception {
        TestMainApp.backend.payments().markNextPaid();
        OrderOnlinePaymentActivity pay = paymentScreen();
        choose(pay, "payserv", "Cards, UPI and net banking");
        PayserveActivity gateway = AppFlow.follow(PayserveActivity.class);
        payAtGateway(gateway);
        shadowOf(pay).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());

        ThankYouActivity thanks = AppFlow.follow(ThankYouActivity.class);
        assertNotNull(thanks.getIntent().getParcelableExtra("cart"));
        assertTrue(onlyOrder().get("paid").getAsBoolean());
        assertEquals("PAID", onlyOrder().getAsJsonArray("orderPayments").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * The WebView loads nothing here, so this does what it would: posts the activity's form to the
     * gateway, follows the gateway's page to the callback page, and hands that page's pre text to the
     * activity's page hooks (onPageFinished on the callback URL, then the HtmlViewer interface).
     */
    static void payAtGateway(PayserveActivity gateway) throws Exception {
        String page = post(gateway.getIntent().getStringExtra("payserv url"), gateway.getDataToPosted().toString());
        String callbackUrl = between(page, "action='", "'");
        assertEquals(gateway.getIntent().getStringExtra("callback_url"), callbackUrl);
        String callbackPage = post(callbackUrl, "reference=" + between(page, "value='", "'"));
        shadowOf(gateway.webView).getWebViewClient().onPageFinished(gateway.webView, callbackUrl);
        Object js = shadowOf(gateway.webView).getJavascriptInterface("HtmlViewer");
        java.lang.reflect.Method showHtml = js.getClass().getMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(js, between(callbackPage, "<pre>", "</pre>"));
        assertTrue(gateway.isFinishing());
    }

    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String between(String s, String from, String to) {
        int i = s.indexOf(from) + from.length();
        return s.substring(i, s.indexOf(to, i));
    }
}
