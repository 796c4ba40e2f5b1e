package teldevik.com.tap.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import teldevik.com.tap.commons.BaseActivity;

/**
 * In-app browser for a link; the pages it leads to open in the same view.
 */
public class OpenLinkInBrowserActivity extends BaseActivity {
    public static final String URL_KEY = "url";

    public static void openInBrowser(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, OpenLinkInBrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL_KEY));
    }
}
