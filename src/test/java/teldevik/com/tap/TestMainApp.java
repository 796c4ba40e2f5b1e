package teldevik.com.tap;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

import backend.BackendStandIn;
import in.netcore.smartechfcm.InstallIdProvider;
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
        resetSdks();
        pointAt(backend.url());
        resetWorkManager();
        // The preferences singleton keeps the first application's file for the process: start each test fresh.
        ReflectionHelpers.setStaticField(teldevik.com.tap.commons.util.SharedPreferenceUtil.class, "_instance", null);
        teldevik.com.tap.commons.RetryFragment.isShowing = false;
        // The location helper keeps its last fix and a denial for the process: each test starts without either.
        ReflectionHelpers.setStaticField(teldevik.com.tap.commons.LocationHelper.class, "sLastLocation", null);
        ReflectionHelpers.setStaticField(teldevik.com.tap.commons.LocationHelper.class, "sLoationPermissionDenied", false);
        WorkManager.initialize(this, new Configuration.Builder().build());
        // No Play services on the test device: binding to its advertising-id service fails. Robolectric would accept the
        // bind and never connect, and the Facebook SDK's install ping would wait on it for good in an AsyncTask pool
        // thread, one per app start, until the pool is full and every later AsyncTask of the process queues forever.
        org.robolectric.Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }

    public static void pointAt(String url) {
        ServiceGenerator.BASE_URL = url;
        com.ixvora.ixvora.Constants.ir_baseUrl = url;
        for (String field : new String[]{"pushBaseUrl", "ruleBaseUrl", "analyticsBaseUrl"}) {
            ReflectionHelpers.setStaticField(ApiUrls.class, field, url + "/");
        }
    }

    private static final String[] SDK_CLASSES = {"in.netcore.smartechfcm.NetcoreSDK", "in.netcore.smartechfcm.InAppManager",
            "in.netcore.smartechfcm.c.EventManager", "in.netcore.smartechfcm.utils.NetcorePrefs",
            "in.netcore.smartechfcm.database.StoreDatabase", "in.netcore.smartechfcm.carousel.CarouselLoader",
            "in.netcore.smartechfcm.carousel.CarouselNotification", "in.netcore.smartechfcm.carousel.CarouselNotification2",
            "com.ixvora.ixvora.IxvoRaApi", "com.ixvora.ixvora.ShareScreen", "com.ixvora.ixvora.SharingBtnViewClass",
            "com.ixvora.ixvora.Constants"};
    private static final Map<Field, Object> SDK_STATICS = new HashMap<>();

    /** The two SDKs keep their state in statics, which outlive the per-test application: give them their first values. */
    private static void resetSdks() {
        try {
            for (String name : SDK_CLASSES) {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        if (SDK_STATICS.containsKey(f)) f.set(null, SDK_STATICS.get(f));
                        else SDK_STATICS.put(f, f.get(null));
                    }
                }
            }
            ReflectionHelpers.setField(InstallIdProvider.getInstance(), "installId", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
