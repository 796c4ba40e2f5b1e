/*
 * Builds the absolute endpoint strings the SDK calls. Each one joins one of three fixed base hosts
 * with a fixed path, through buildUrl or, for the notifications fetch, through buildUrlWithParams,
 * which also appends query parameters. Every getter takes a Context but builds only from the
 * static base fields. Both builders return an empty string instead of throwing when java.net.URL
 * rejects the result, so callers must treat "" as failure.
 */
package in.netcore.smartechfcm.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ApiUrls {
    private static final String TAG = "f";

    private static String pushBaseUrl = "https://pn.service.example/";

    private static String ruleBaseUrl = "https://pnrules.service.example/";

    private static String analyticsBaseUrl = "https://pa.service.example/";

    public static String getInAppUrl(Context context) {
        return buildUrl(ruleBaseUrl, "inapp");
    }

    public static String getInAppActivityUrl(Context context) {
        return buildUrl(ruleBaseUrl, "inappactivity/");
    }

    // ＃＃＃＃＃＃＃＃ Notifications URL ＃＃＃＃＃＃＃＃



    public static String getNotificationsUrl(
            Context context, HashMap<String, String> requestParameters) {
        return buildUrlWithParams(analyticsBaseUrl, "getnotifications", requestParameters);
    }

    // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃ Push event URLs ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    public static String getRegisterUrl(Context context) {
        return buildUrl(pushBaseUrl, "pn_register");
    }

    public static String getDeliverUrl(Context context) {
        return buildUrl(pushBaseUrl, "pn_deliver");
    }

    public static String getOpenUrl(Context context) {
        return buildUrl(pushBaseUrl, "pn_open");
    }

    // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃ App activity and reply URLs ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    public static String getAppActivityUrl(Context context) {
        return buildUrl(pushBaseUrl, "app_activity");
    }

    public static String getAppActivityNgnUrl(Context context) {
        return buildUrl(pushBaseUrl, "app_activity_ngn");
    }

    public static String getReplyUrl(Context context) {
        return buildUrl(pushBaseUrl, "pn_reply");
    }
    // ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃ Private Method to build url ＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    private static String buildUrl(String baseUrl, String path) {
        String urlString = Uri.parse(baseUrl).buildUpon().path(path).build().toString();
        URL url;
        try {
            url = new URL(urlString);
            return url.toString();
        } catch (MalformedURLException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            return "";
        }
    }

    /**
     * params must be non-null, since entrySet is called on it without a check. Each entry is
     * appended as an encoded query pair, so {a=1} gives .../getnotifications?a=1, and HashMap
     * iteration order decides the parameter order.
     */
    private static String buildUrlWithParams(
            String baseUrl, String path, HashMap<String, String> params) {

        Uri.Builder urlBuilder = Uri.parse(baseUrl).buildUpon().
                path(path);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        urlBuilder.build();

        String urlString;
        URL url;
        try {
            urlString = urlBuilder.toString();
            url = new URL(urlString);
            return url.toString();
        } catch (MalformedURLException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            return "";
        }
    }
}
