/*
 * Shows an order's feedback web page in a full-screen WebView and closes itself once the server
 * reports that feedback for that order was submitted. The static starter puts the URL and order id
 * into the intent, then launches for a result. onCreate reads both extras, loads the page and
 * starts a Timer that calls listenForChanged on every tick. When a poll sees a submitted status,
 * the activity logs an event, returns RESULT_OK with the order id and finishes. onDestroy cancels
 * the timer.
 */
package teldevik.com.tap.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;
import java.util.TimerTask;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackModel;

public class FeedbackActivity extends BaseActivity {
    public static final String URL_KEY = "url";
    public static final String ORDER_ID_KEY = "order_id";
    public static final int FEEDBACK_REQUEST = 1;

    /**
     * The activity is started only when context is a BaseActivity; for any other context the call
     * does nothing and raises no error.
     */
    public static void startFeedBackActivity(Context context, String url, String orderId){
        Intent intent = new Intent(context,FeedbackActivity.class);
        intent.putExtra(URL_KEY,url);
        intent.putExtra(ORDER_ID_KEY,orderId);
        if(context instanceof BaseActivity)
            ((BaseActivity) context).startMyActivityForResult(intent,FEEDBACK_REQUEST);
    }

    WebView webView;
    Timer timer;
    public String url;
    public String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // Both keys must be present or the activity closes at once. A key put with a null value
        // still counts as present, so url or orderId can be null after this check.
        if(!getIntent().hasExtra(URL_KEY) || !getIntent().hasExtra(ORDER_ID_KEY))
            finish();
        else{
            url = getIntent().getStringExtra(URL_KEY);
            orderId = getIntent().getStringExtra(ORDER_ID_KEY);
            webView.getSettings().setJavaScriptEnabled(true);
            startWebView(url);
        }
    }

    private void startWebView(String url) {
        webView.setWebViewClient(new WebViewClient() {

            //If you will not use this method url links are opeen in new brower not in webview
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here means the WebView handles the
                // navigation itself.
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, final String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
        // Poll the feedback status every 5 seconds until the activity finishes
        timer = new Timer();
        // A delay of 0 and a period of 5000 ms make the first poll run immediately, then at 5 s,
        // 10 s and so on. run() executes on the Timer's own thread, not the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(isFinishing()){
                    // cancel() stops only this task's future runs; the Timer itself is cancelled
                    // in onDestroy.
                    cancel();
                    finish();
                }else{
                    try {
                        listenForChanged();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0,5000);
    }

    @Override
    protected void onDestroy() {
        // timer stays null when onCreate finished early for missing extras, which is why it is
        // checked.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    public void listenForChanged() throws CustomException {
        FeedbackManager.getInstance(this).getFeedbackStatus(orderId, new ApiCallBack<FeedbackModel, CustomException>() {
            @Override
            public void onSuccess(FeedbackModel response) {
                if (response != null) {
                    // The isFinishing check stops a later poll from logging, setting the result
                    // and finishing a second time after an earlier one already closed the
                    // activity.
                    if (response.isSubmitted() && !isFinishing()) {
                        try {
                            // A logging failure is caught so that it cannot stop the result from
                            // being returned.
                            LogEvent.with(getApplicationContext()).name("LT Feedback Auto Close").submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller reads the order id back from the result extras under
                        // ORDER_ID_KEY.
                        bundle.putSerializable(ORDER_ID_KEY,orderId);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(CustomException error) {

            }
        });
    }
}
