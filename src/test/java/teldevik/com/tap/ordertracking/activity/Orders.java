package teldevik.com.tap.ordertracking.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;

/** The app started, a user logged in through the app, and orders placed in that user's session. */
final class Orders {
    static final String MOBILE = "9876543210";

    private Orders() {
    }

    /** Launches the app to its home screen and logs a registered user in through LoginManager. */
    static HomeActivity loggedInHome() throws Exception {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@example.com", MOBILE, "secret12");
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        LoginRequestModel login = new LoginRequestModel();
        login.setUserName(MOBILE);
        login.setUserChecksum(Utils.generatePasswordChecksum("secret12", MOBILE));
        boolean[] done = new boolean[1];
        LoginManager.getInstance(home).loginUser(login, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
            public void onSuccess(LoyaltyUserResponse result) {
                done[0] = true;
            }

            public void onError(CustomException error) {
                throw new AssertionError(error);
            }
        });
        AppFlow.idleUntil("the login", () -> done[0]);
        return home;
    }

    /** Places a cash pickup order of one item at the all-day outlet 101 in the app's session; its ltOrderId. */
    static String place(BaseActivity activity) throws Exception {
        return place(activity, 2);
    }

    /** An online order the gateway then answers unpaid, so the server declines it. */
    static String placeDeclined(BaseActivity activity) throws Exception {
        String id = place(activity, 1);
        call("POST", "/payserv", token(activity), "{\"data\":{\"referenceNo\":\"" + id + "\"},\"x_payserv_signature\":\""
                + signature + "\",\"token\":\"" + token(activity) + "\"}");
        return id;
    }

    private static String place(BaseActivity activity, int vendor) throws Exception {
        String token = token(activity);
        call("POST", "/v1/cart", token, "{\"outletId\":\"101\",\"orderType\":\"1\"}");
        call("POST", "/v1/cart/items", token, "{\"outletProductSkuId\":1011}");
        String order = call("POST", "/v1/orders", token, "{\"orderPayments\":[{\"paymentVendorId\":" + vendor + "}]}");
        return new Gson().fromJson(order, JsonObject.class).getAsJsonObject("result").getAsJsonObject("order").get("ltOrderId").getAsString();
    }

    private static String token(BaseActivity activity) {
        return SharedPreferenceUtil.getInstance(activity).getConfig();
    }

    /** Clicks the view showing the text, or the nearest clickable view around it. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no view shows " + text);
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static String signature;

    private static String call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestMainApp.backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Authorization", token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new AssertionError(path + " answered " + c.getResponseCode());
        signature = c.getHeaderField("x_payserv_signature");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
