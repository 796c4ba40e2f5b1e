/*
 * Builds Retrofit 1 REST services on top of one shared OkHttp client and one shared cached thread
 * pool. createService targets a caller-given endpoint and stamps each request with app version,
 * device id, platform, Firebase token, channel and the stored authorization config.
 * createConfigService always targets BASE_URL and adds an HMAC signature computed once from the
 * device id, channel and restaurant id. Both route errors through CustomRestApiHandler and take
 * their HTTP client from createOkHttpClient. That method configures the shared client only once,
 * so timeouts come from the first activity that asks for a client.
 */
package teldevik.com.tap.orderonline;

import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.Client;
import retrofit.client.OkClient;

/**
 *
 * This class generates Retrofit service which i used to communicate with backend server.
 *
 */
public class ServiceGenerator {

    /**
     * Endpoint used only by createConfigService. createService takes its endpoint from the caller.
     */
    public static String BASE_URL = "https://backend.example/tap";
    public static final int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();
    /**
     * Twice the core count, e.g. 4 cores give 8.
     */
    public static final int POOL_SIZE = NUMBER_OF_CORES * 2;

    /**
     * Read when an adapter is built, so changing it affects only services created afterwards.
     */
    public static RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;

    public static Executor getExecutor() {
        return executor;
    }

    /**
     * Cached pool that grows with demand and runs the HTTP calls of every adapter built here.
     */
    public static Executor executor = Executors.newCachedThreadPool();


    public static OkHttpClient client = new OkHttpClient();
    /**
     * Stays null until the first createOkHttpClient call, which wraps the shared client once.
     */
    public static OkClient okClient = null;


    /**
     * Every value used in the headers except the authorization config is captured once, when the
     * service is created. pref.getConfig() is called again for each request, so a config stored
     * later is picked up without rebuilding the service.
     */
    public static <S> S createService(
            Class<S> serviceClass, final BaseActivity context, final String endpoint) {


        SharedPreferenceUtil pref = SharedPreferenceUtil.getInstance(context);
        Integer currentVersionCode = 108;
        final String currentVersion = currentVersionCode.toString();
        String versionName = "3.3.0";
        final String currentVersionName = versionName;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        final String device_name = manufacturer + " " + model;
        final String version = android.os.Build.VERSION.RELEASE;
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The Firebase token is read once here, so a token that changes later is not seen by this
        // service instance.
        final String device_token = FirebaseInstanceId.getInstance().getToken();
        final int channelId = 2;

        final int platform = 1;


        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setExecutors(getExecutor(), null)
                .setRequestInterceptor(new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    // The interceptor runs before each request, so these headers go on every call
                    // made through the returned service.
                    request.addHeader("versionCode", currentVersion);
                    request.addHeader("versionName", currentVersionName);
                    request.addHeader("device_id", androidId);
                    request.addHeader("platform", String.valueOf(platform));
                    request.addHeader("device_token", device_token);
                    request.addHeader("channelId", String.valueOf(channelId));
                    request.addHeader("Content-Type", "application/json");
                    request.addHeader("X-Authorization", pref.getConfig());

                }
            })

                .setLogLevel(logLevel)
                .setErrorHandler(new CustomRestApiHandler(context)).setLog(new AndroidLog("Online Orders"))
                .setClient(createOkHttpClient(context));


        RestAdapter adapter = builder.build();
        return adapter.create(serviceClass);
    }


    /**
     * Unlike createService, the deviceToken header carries the Android id rather than a Firebase
     * token, and the service always uses BASE_URL.
     */
    public static <S> S createConfigService(
            Class<S> serviceClass, final BaseActivity context) {


        SharedPreferenceUtil pref = SharedPreferenceUtil.getInstance(context);
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Integer currentVersionCode = 108;
        final String currentVersion = currentVersionCode.toString();
        String versionName = "3.3.0";
        final String currentVersionName = versionName;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        final String device_name = manufacturer + " " + model;
        final String version = android.os.Build.VERSION.RELEASE;
        final String device_token = android_id;
        final String channelId = "2";
        int restaurantId = context.getResources().getInteger(R.integer.restaurant_id);
        // Each value is wrapped in single quotes and the parts are joined with nothing between
        // them. For example, id "abc", channel "2" and restaurant 7 give 'abc''2''7'.
        String payLoad = "'" + device_token + "''" + channelId + "''" + restaurantId + "'";
        MyLogger.debug("payload is " + payLoad);
        // The signature is computed once per service creation from this payload and then reused on
        // every request.
        final String signature = Utils.createHmacSignature("YOUR_HMAC_KEY", payLoad);
        MyLogger.debug("signature is " + signature);

        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(BASE_URL)
                .setExecutors(getExecutor(), null)
                .setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // The authorization config is re-read per request, while the signature and device
                // fields are the values captured above.
                request.addHeader("X-Authorization", pref.getConfig());
                request.addHeader("deviceToken", device_token);
                request.addHeader("versionCode", currentVersion);
                request.addHeader("versionName", currentVersionName);
                request.addHeader("deviceName", device_name);
                request.addHeader("deviceVersion", String.valueOf(version));
                request.addHeader("signature", signature);

            }
        })

                .setLogLevel(logLevel)
                .setErrorHandler(new CustomRestApiHandler(context))
                .setClient(createOkHttpClient(context));

        RestAdapter adapter = builder.build();
        return adapter.create(serviceClass);
    }

    /**
     * Attaches a long-duration snackbar to the activity's content root, with a red "Retry" action.
     */
    public static void showSnackBar(final BaseActivity context, final Interceptor.Chain chain) {

        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Had a snack at Snackbar", Snackbar.LENGTH_LONG)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    /**
     * Only the first call reads the timeout resources and sets the dispatcher limits of 5
     * concurrent requests in total and 5 per host. Every later call, from any activity, returns
     * the same OkClient wrapping the same OkHttpClient.
     */
    private static Client createOkHttpClient(BaseActivity context) {
        if (okClient == null) {
            int connectionTimeout = context.getResources().getInteger(R.integer.http_client_connection_timeout);
            int readTimeout = context.getResources().getInteger(R.integer.http_client_read_timeout);
            client.setConnectTimeout(connectionTimeout, TimeUnit.SECONDS);
            client.setReadTimeout(readTimeout, TimeUnit.SECONDS);
            client.getDispatcher().setMaxRequests(5);
            client.getDispatcher().setMaxRequestsPerHost(5);
            okClient = new OkClient(client);
        }
        return okClient;
    }


}
