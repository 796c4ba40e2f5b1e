/*
 * Runs a card payment inside a WebView and returns the outcome to the screen that started it.
 * onCreate reads the payment parameters from the Intent, builds a PayserveModel from them plus
 * stored user, configuration and restaurant data, and POSTs the model's string form to the payment
 * URL. The WebView keeps every navigation in place. When a finished page's URL matches the
 * callback URL, injected JavaScript passes the first pre element's text to
 * PaysserveJavascriptInterface. That text is parsed as a payment response and handed back with
 * RESULT_OK, or RESULT_CANCELED if parsing throws. callbackPageLoaded, reset on each page start,
 * lets only the callback page end the activity.
 */
package teldevik.com.tap.orderonline.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.PayserveModel;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

import org.apache.http.util.EncodingUtils;

public class PayserveActivity extends BaseActivity {


    /**
     * Filled from Intent extras in onCreate; getDataToPosted copies them into the request, so it
     * must run after they are read.
     */
    String amount, callbackUrl, payservUrl, serverCallbackUrl, referenceNo, requestId;
    Integer locationId, subChannel, vendorId;
    WebView webView;
    String payserveSignature;
    Gson gson = new Gson();
    /**
     * Volatile because the WebViewClient callbacks write it on the UI thread while showHTML, as a
     * JavascriptInterface method, reads it on a WebView background thread.
     */
    private volatile boolean callbackPageLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        amount = getIntent().getStringExtra("amount");
        callbackUrl = getIntent().getStringExtra("callback_url");
        serverCallbackUrl = getIntent().getStringExtra("server_callback_url");
        // A missing location_id yields 0, while a missing subchannel or vendor_id defaults to 1
        // below.
        locationId = getIntent().getIntExtra("location_id", 0);
        referenceNo = getIntent().getStringExtra("reference");
        requestId = getIntent().getStringExtra("request_id");
        payserveSignature = getIntent().getStringExtra("signature");
        subChannel = getIntent().getIntExtra("subchannel", 1);
        vendorId = getIntent().getIntExtra("vendor_id", 1);
        payservUrl = getIntent().getStringExtra("payserv url");

        // Built before the WebView setup but after every extra has been read, since the model
        // takes its values from those fields.
        PayserveModel payservePostData = getDataToPosted();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        showLoader();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Reloads each link in this same WebView and returns true, so navigation never leaves
            // for a browser and the page callbacks below keep seeing every URL.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.debug("Processing please wait ...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared on every new page so a showHTML call arriving while the page changes is
                // ignored until onPageFinished confirms the callback URL again.
                callbackPageLoaded = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                PayserveActivity.this.hideLoader();
                MyLogger.debug("Finished loading URL: " + url);
                // The match is on trimmed, lower-cased text, so a URL that differs only in letter
                // case or surrounding spaces still counts, but an added query string or trailing
                // slash does not.
                boolean isCallbackPage = url != null && callbackUrl != null
                        && url.trim().toLowerCase().contentEquals(callbackUrl.trim().toLowerCase());
                callbackPageLoaded = isCallbackPage;
                if (isCallbackPage) {
                    // Hides the callback page so its raw response text is not shown while it is
                    // read.
                    webView.setVisibility(View.INVISIBLE);
                    // The callback page must contain a pre element; without one the script fails
                    // inside the page and showHTML is never called, leaving the activity open.
                    view.loadUrl("javascript:HtmlViewer.showHTML" + "(document.getElementsByTagName('pre')[0].innerHTML);");
                }
            }

            @Override
            public void onReceivedError(WebView web, int statusCode, String description, String failingUrl) {
                // Load errors only hide the loader and log; the activity stays open and no result
                // is set.
                PayserveActivity.this.hideLoader();
                MyLogger.debug("Error: " + description);
            }
        });
        // The name HtmlViewer must match the object the injected script calls in onPageFinished.
        webView.addJavascriptInterface(new PaysserveJavascriptInterface(this), "HtmlViewer");

        // The request body is the bytes of the model's toString() output, converted with
        // EncodingUtils using the BASE64 name.
        webView.postUrl(payservUrl, EncodingUtils.getBytes(payservePostData.toString(), "BASE64"));
    }

    /**
     * Puts the signature and the stored config token at the top level and the order details under
     * Data; channel and product id are fixed at 2.
     */
    public PayserveModel getDataToPosted() {

        PayserveModel payserveModel = new PayserveModel();
        payserveModel.setxPayServSignature(payserveSignature);
        payserveModel.setToken(getSharedPreferenceUtil().getConfigToken());

        PayserveModel.Data orderData = new PayserveModel.Data();
        orderData.setAmount(amount);
        orderData.setLocationId(locationId);
        orderData.setCallbackUrl(callbackUrl);
        orderData.setServerCallbackUrl(serverCallbackUrl);

        orderData.setChannel(2);
        orderData.setProductId(2);
        orderData.setSubChannel(subChannel);
        orderData.setCloudSiteId(Utils.getCloudSiteId(this));
        orderData.setCurrency(getSharedPreferenceUtil().getConfigurations().getCurrencyCode());
        orderData.setOrderDate(getOrderDate());

        orderData.setRequestId(requestId);
        orderData.setReferenceNo(referenceNo);
        orderData.setVendorId(vendorId);
        orderData.setUserInfo(getUserInfo());
        orderData.setRestaurantInfo(getRestaurantInfo());
        payserveModel.setData(orderData);

        return payserveModel;
    }

    PayserveModel.UserInfo getUserInfo() {
        // The stored user data is dereferenced without a check, so a user record must already be
        // saved before payment starts.
        UserVerifiedModel userData = getSharedPreferenceUtil().getUserData();
        PayserveModel.UserInfo userInfo = new PayserveModel.UserInfo();
        // The brand user id is sent as text through String.valueOf.
        userInfo.setUserId(String.valueOf(userData.getBrandUserId()));
        userInfo.setUserEmail(userData.getUserEmail());
        userInfo.setUserPhoneNumber(userData.getUserMobile());
        userInfo.setUserName(userData.getUserFullName());
        return userInfo;
    }

    public PayserveModel.RestaurantInfo getRestaurantInfo() {

        PayserveModel.RestaurantInfo restaurantInfo = new PayserveModel.RestaurantInfo();
        restaurantInfo.setName(getString(R.string.app_name));
        // The logo is added only when configurations exist and the logo is neither null nor empty;
        // otherwise the restaurant info carries only the app name.
        if ((getSharedPreferenceUtil().getConfigurations() != null) &&
                (!(Utils.checkNullOrEmpty(getSharedPreferenceUtil().getConfigurations().getAppLogo())))) {
            restaurantInfo.setLogo(getSharedPreferenceUtil().getConfigurations().getAppLogo());
        }
        return restaurantInfo;
    }

    public String getOrderDate() {
        // Uses the device's current time in a 24-hour pattern, so 2:05 pm formats with hour 14 and
        // minute 05.
        return Utils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * Sends finish with Payserve Data.
     */
    public void finishPayServeWithResults(String paysserveResponse) {
        // The raw response text goes back under payserve_result_key with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("payserve_result_key", paysserveResponse);
        setResult(Activity.RESULT_OK, data);
        finish();
    }


    public void sendError() {

        // No extras are attached, so the caller sees a bare cancel with no error detail.
        Intent data = new Intent();
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }


    /**
     * An inner class, so it reads the activity's callbackPageLoaded flag and gson directly.
     */
    class PaysserveJavascriptInterface {
        private Context ctx;

        PaysserveJavascriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String page_html) {
            // Ignores calls unless the most recent finished page was the callback page.
            if (!callbackPageLoaded) {
                return;
            }
            try {
                MyLogger.info("payserv response " + page_html);

                if (gson != null) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // BaseObjectResponseModel<PaymentResponse> available to Gson at runtime.
                    Type type = new TypeToken<BaseObjectResponseModel<PaymentResponse>>() {
                    }.getType();

                    // Parsing serves as a check: malformed JSON throws and goes to the catch,
                    // while success returns the raw text rather than the parsed object.
                    BaseObjectResponseModel<PaymentResponse> baseObjectResponseModel = gson.fromJson(page_html, type);
                    finishPayServeWithResults(page_html);
                }
            } catch (Exception exception) {
                // Any exception during parsing or finishing ends the activity as cancelled.
                sendError();
                MyLogger.error(exception.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first; the close event is logged afterward.
        super.onBackPressed();
        // Analytics failures are printed and swallowed so they cannot interrupt leaving the
        // screen.
        try {
            LogEvent.with(getApplicationContext())
                    .name("LT Closed Payment")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
