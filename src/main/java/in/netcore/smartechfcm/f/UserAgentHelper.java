/*
 * Gets the default browser user-agent string for the device through one of three routes. On API 17
 * and later it calls the public WebSettings method. On older platforms it builds a WebSettings
 * object through its hidden constructor. If either route throws, it falls back to the settings of
 * a new WebView, and returns "" if that fails as well.
 */
package in.netcore.smartechfcm.f;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;

public class UserAgentHelper {

    public static final String TAG = "a";

    public static String getUserAgent(Context context) {
        String userAgent;

        try
        {
            // JELLY_BEAN_MR1 is API 17, the first level with the static getDefaultUserAgent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                userAgent = WebSettings.getDefaultUserAgent(context);
            }
            else {
                // Older platforms have no public API, so the hidden constructor is used
                Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
                constructor.setAccessible(true);
                try {
                    // The WebView argument is passed as null; only the settings object's
                    // user-agent string is read from the result.
                    WebSettings settings = constructor.newInstance(context, null);
                    userAgent = settings.getUserAgentString();
                }
                finally {
                    // Restores the access flag even if newInstance throws, before the exception
                    // reaches the outer catch.
                    constructor.setAccessible(false);
                }
            }
        }
        catch (Exception fe)
        {
            Log.e(TAG, "Netcore Error: " + fe.getMessage());
            // Any failure in the paths above, including a missing constructor, is routed to this
            // fallback.
            userAgent = getWebViewUserAgent(context);

        }

        return userAgent;
    }

    /**
     * Returns "" when creating the WebView throws or when it reports null settings.
     */
    private static String getWebViewUserAgent(Context context)
    {
        String userAgent = "";

        try
        {
            WebView webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();

            if(webSettings != null)
                userAgent = webSettings.getUserAgentString();
        }
        catch (Exception e)
        {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }

        return userAgent;
    }
}
