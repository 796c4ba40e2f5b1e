package teldevik.com.tap.feedback;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;

/** An order the logged-in member placed earlier in the app's session: one pickup item, paid in cash. */
public final class PastOrder {
    private PastOrder() {
    }

    /** Places the order; it then moves on through the states "steps" times (3 = delivered). */
    public static String place(Context context, int steps) throws Exception {
        String token = SharedPreferenceUtil.getInstance(context).getConfig();
        call("GET", "/v1/menu?siteId=1&brandId=1&outletId=101&locationId=11", null, token);
        call("POST", "/v1/cart/items?useLoyalty=false", "{\"outletProductSkuId\":1011,\"addons\":[]}", token);
        JsonObject placed = call("POST", "/v1/orders?platform=1&channel=2&signature=true&useLoyalty=false",
                "{\"orderPayments\":[{\"paymentVendorId\":2}]}", token);
        String id = placed.getAsJsonObject("result").getAsJsonObject("order").get("ltOrderId").getAsString();
        for (int i = 0; i < steps; i++) {
            TestMainApp.backend.store().advanceOrder(id);
        }
        return id;
    }

    /** What the feedback web form sends when the member submits it with this rating; the HTTP status of the answer. */
    public static int submitFeedback(String id, String rating) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestMainApp.backend.url() + "/feedback/" + id).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("rating=" + rating + "&comment=Lovely").getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    static JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestMainApp.backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) {
            throw new AssertionError(method + " " + path + ": HTTP " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
