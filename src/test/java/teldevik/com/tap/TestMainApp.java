package teldevik.com.tap;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.util.ReflectionHelpers;

import backend.BackendStandIn;
import in.netcore.smartechfcm.utils.ApiUrls;
import teldevik.com.tap.orderonline.ServiceGenerator;

/**
 * The application the tests and the start run (robolectric.properties): before MainApp starts, it
 * starts a fresh backend stand-in and points the app and its two SDKs at it, and it initialises
 * WorkManager, whose manifest provider Robolectric does not create.
 */
public class TestMainApp extends MainApp {
    public static BackendStandIn backend;

    @Override
    public void onCreate() {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendStandIn.start();
        pointAt(backend.url());
        resetWorkManager();
        // the preferences singleton would keep the previous test's preferences
        ReflectionHelpers.setStaticField(teldevik.com.tap.commons.util.SharedPreferenceUtil.class, "_instance", null);
        WorkManager.initialize(this, new Configuration.Builder().build());
        super.onCreate();
    }

    public static void pointAt(String url) {
        ServiceGenerator.BASE_URL = url;
        com.ixvora.ixvora.Constants.ir_baseUrl = url;
        for (String field : new String[]{"pushBaseUrl", "ruleBaseUrl", "analyticsBaseUrl"}) {
            ReflectionHelpers.setStaticField(ApiUrls.class, field, url + "/");
        }
    }

    /** WorkManager's instance outlives Robolectric's per-test application: close and forget it. */
    private static void resetWorkManager() {
        WorkManagerImpl old = ReflectionHelpers.getStaticField(WorkManagerImpl.class, "sDefaultInstance");
        if (old != null) {
            old.getWorkDatabase().close();
        }
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
    }
}
