/*
 * Periodic WorkManager job that polls the notifications endpoint and lets the response steer its
 * own schedule. It passes the app id, install id, the last poll time stored in NetcorePrefs, the
 * platform and the SDK version to ApiUrls.getNotificationsUrl, and fetches the URL that comes
 * back. It parses the reply into a PushAlertConfig, cancels its own periodic job if the config is
 * disabled and reschedules it if the frequency changed. Finally it stores the current time in
 * seconds as the next lts.
 */
package in.netcore.smartechfcm.worker;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.netcore.smartechfcm.InstallIdProvider;
import in.netcore.smartechfcm.g.PushAlertConfig;
import in.netcore.smartechfcm.g.PushAlertParser;
import in.netcore.smartechfcm.utils.ApiUrls;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.ConfigValue;
import in.netcore.smartechfcm.utils.IntStringPair;
import in.netcore.smartechfcm.utils.NetcorePrefs;
import in.netcore.smartechfcm.f.HttpHelper;
import in.netcore.smartechfcm.workmanager.WorkScheduler;

import java.util.HashMap;

public class SlavePushAmpWorker extends Worker {

    public static final String TAG = "SlavePushAmpWorker";
    private final ConfigValue logger;

    public SlavePushAmpWorker(Context context, WorkerParameters params) {
        super(context, params);
        logger = ConfigValue.create(getClass().getSimpleName());
    }

    @Override
    public Result doWork() {
        try {

            String appId = NetcorePrefs.getInstance(getApplicationContext()).getAppId();
            String guid = InstallIdProvider.getInstance().getInstallId(getApplicationContext());
            // lts is advanced only after a successful parse, so a failed run leaves the previous
            // poll time for the next attempt.
            long lts = NetcorePrefs.getInstance(getApplicationContext()).getPaLts();

            HashMap<String, String> params = new HashMap<>();
            params.put("appid", appId);
            params.put("guid", guid);
            params.put("lts", String.valueOf(lts));
            params.put("type", "android");
            params.put("sdkversion", "2.0.10");

            String url = ApiUrls.getNotificationsUrl(getApplicationContext(), params);

            IntStringPair response = HttpHelper.fetchUrl(url);

            Thread.sleep(20 * 1000);

            PushAlertConfig pushAlertConfig = PushAlertParser.parseConfig(getApplicationContext(), response.message);

            // The two checks are independent; if both hold, the job is cancelled and then enqueued
            // again with REPLACE under the same name.
            if (!pushAlertConfig.enabled) WorkScheduler.cancelPushAmpWork();

            if (pushAlertConfig.frequencyChanged) WorkScheduler.schedulePushAmpWork(getApplicationContext());

            // now() is divided by 1000, e.g. 90,500 gives 90.
            NetcorePrefs.getInstance(getApplicationContext()).setPaLts(AppUtils.now() / 1000);

            return Result.success();
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            // Any failure, such as a network or parse error, also cancels the periodic poll.
            // Polling stays off until schedulePushAmpWork runs again, for example from
            // WorkScheduler.initialize.
            WorkScheduler.cancelPushAmpWork();
            return Result.failure();
        }
    }
}
