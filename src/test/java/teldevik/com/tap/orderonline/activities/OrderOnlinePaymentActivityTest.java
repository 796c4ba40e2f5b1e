package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

/** Paying for and placing the order on the payment screen, and the thank-you screen after it. */
@RunWith(RobolectricTestRunner.class)
public class OrderOnlinePaymentActivityTest {
    OrderOnlinePaymentActivity pay;

    /** A logged-in user with a pickup cart on the payment screen, as checkout opens it for pickup. */
    void openPayment() throws Exception {
        HomeActivity home = loggedInHome();
        cart(home, 1);
        pay = Robolectric.buildActivity(OrderOnlinePaymentActivity.class, new Intent(home, OrderOnlinePaymentActivity.class)).setup().get();
    }

    void choose(String vendor, String mode) {
        View screen = pay.getWindow().getDecorView();
        tap(screen, vendor);
        tap(screen, mode);
        tap(screen, "Proceed");
    }

    JsonObject order() {
        return store().order(pay.getSharedPreferenceUtil().getLastOrderDetails().getCreateOrderResponseModel().getOrder().getLtOrderId());
    }

    @Test
    public void cashOnDeliveryWithChangePlacesTheOrderAndThanks() throws Exception {
        openPayment();
        choose("Pay on delivery", "Cash on delivery");
        tap(dialogWith(R.id.bring_change_rv).getWindow().getDecorView(), "₹ 500.00");

        ThankYouActivity thanks = AppFlow.follow(ThankYouActivity.class);
        JsonObject payment = order().getAsJsonArray("orderPayments").get(0).getAsJsonObject();
        assertEquals(2, payment.get("paymentVendorId").getAsInt());
        assertEquals("500", payment.get("changeFor").getAsString());
        assertEquals("PENDING", order().get("currentState").getAsString());
        List<String> texts = AppFlow.visibleTexts(thanks);
        assertTrue(texts.toString(), texts.containsAll(List.of("Paneer Tikka (Full)", "Payment Mode : Cash on delivery",
                "You have earned " + order().get("earnedLoyaltyPoints").getAsInt() + " Tap Points on this order. Get 20 more points by giving feedback.")));

        tap(thanks.getWindow().getDecorView(), "Track order");
        Intent track = shadowOf(thanks).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(order().get("ltOrderId").getAsString(), track.getStringExtra("orderid"));
        tap(thanks.getWindow().getDecorView(), "Home");
        assertEquals(0, AppFlow.follow(HomeActivity.class).getIntent().getIntExtra("selected", -1));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void proceedingWithoutAPaymentMethodAsksForOneAndTheSummaryShowsTheCart() throws Exception {
        openPayment();
        tap(pay.getWindow().getDecorView(), "Proceed");
        Dialog alert = dialogWith(android.R.id.message);
        assertNotNull(withText(alert.getWindow().getDecorView(), "Please choose a payment method."));
        settle();
        assertNull(pay.getSharedPreferenceUtil().getLastOrderDetails().getCreateOrderResponseModel());
        alert.findViewById(android.R.id.button1).performClick();

        tap(pay.getWindow().getDecorView(), "Show summary");
        AppFlow.idleUntil("the cart in the summary sheet", () -> ShadowDialog.getLatestDialog() != alert
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Paneer Tikka (Full)") != null);
        List<String> summary = AppFlow.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(summary.toString(), summary.contains("₹ 336.00"));
    }

    @Test
    public void onlinePaymentLeftUnpaidShowsTheFailureScreen() throws Exception {
        openPayment();
        payOnline();
        ThankYouActivity failed = AppFlow.follow(ThankYouActivity.class);
        AppFlow.idleUntil("the failure message", () -> AppFlow.visibleTexts(failed).contains("Your order could not be placed."));
        List<String> texts = AppFlow.visibleTexts(failed);
        assertFalse(texts.toString(), texts.contains("Paneer Tikka (Full)") || texts.contains("Track order"));
        assertEquals("DECLINED", order().get("currentState").getAsString());
        tap(failed.getWindow().getDecorView(), "Retry");
        assertTrue(failed.isFinishing());
        assertFalse("back on the payment screen", pay.isFinishing());
    }

    @Test
    public void onlinePaymentThatThePaymentServiceMarksPaidThanks() throws Exception {
        TestMainApp.backend.payments().markNextPaid();
        openPayment();
        payOnline();
        assertNotNull(AppFlow.follow(ThankYouActivity.class).getIntent().getParcelableExtra("cart"));
        assertTrue(order().get("paid").getAsBoolean());
    }

    /**
     * Online payment in the gateway's WebView, which loads nothing here: the test posts the activity's
     * form to the gateway, follows its page to the callback page, hands the activity its page hooks
     * (onPageFinished on the callback URL, the HtmlViewer interface with the page's pre text), and
     * delivers the activity's result to the payment screen.
     */
    void payOnline() throws Exception {
        choose("Pay online", "Cards, UPI and net banking");
        PayserveActivity gateway = AppFlow.follow(PayserveActivity.class);
        assertEquals(order().get("ltOrderId").getAsString(), gateway.getIntent().getStringExtra("reference"));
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
        shadowOf(pay).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    }

    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    static String between(String s, String from, String to) {
        int i = s.indexOf(from) + from.length();
        return s.substring(i, s.indexOf(to, i));
    }
}
