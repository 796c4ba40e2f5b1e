/*
 * Builds the JSON body for each event kind and pairs it with the matching endpoint URL in a
 * PushRequest. Device and app facts are captured once in the constructor, while refreshState
 * re-reads identity, attribution params, old token and app key before some builds.
 * buildBasePayload adds the common fields and a few that depend on event type. Each builder then
 * adds its own keys and, except for delivered events, the attribution query parameters. The class
 * also keeps the last seen SDK, OS and app versions in prefs so upgrades can be detected.
 */
package in.netcore.smartechfcm.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import in.netcore.smartechfcm.InAppManager;
import in.netcore.smartechfcm.InstallIdProvider;
import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.e.EventType;
import in.netcore.smartechfcm.e.Keys;
import in.netcore.smartechfcm.e.PushRequest;
import in.netcore.smartechfcm.utils.ApiUrls;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;
import in.netcore.smartechfcm.utils.SessionTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public class EventPayloadBuilder {

    private NetcorePrefs prefs;
    /**
     * Fields start as empty strings so a base payload still has values when the constructor fails
     * partway.
     */
    private String appKey = "";
    private String platform = "";
    private String deviceId = "";
    private String userIdentity = "";
    private String osVersion = "";
    private String appName = "";
    private String appVersion = "";
    private String sdkVersion = "";
    /**
     * Sent under SESSION_ID, while deviceId is sent under PUSH_ID.
     */
    private String pushId = "";
    private String advertisingId = "";
    private String oldToken = "";
    private String timeZone = "";
    /**
     * The formatted date is parsed as a Long in buildBasePayload, so this pattern must produce
     * digits only.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(Keys.DATE_FORMAT, Locale.getDefault());
    private Uri trackingUri;


    /**
     * The whole setup sits in one try block: a failure leaves the remaining fields at their
     * defaults and prefs possibly null, which refreshState and hasVersionChanged later re-fetch.
     */
    EventPayloadBuilder(Context context) {
        try {
            this.prefs = NetcorePrefs.getInstance(context);
            this.appName = InAppManager.getAppName(context);

            try {
                // Caught locally so the rest of the setup still runs, with appVersion left empty.
                this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Beacon Error: " + e.getMessage());
            }
            this.trackingUri = Uri.parse(prefs.getAttributionParams());
            this.appKey = prefs.getAppId();
            this.deviceId = InstallIdProvider.getInstance().getInstallId(context);
            this.platform = "Android";
            this.osVersion = String.valueOf(Build.VERSION.RELEASE);
            this.sdkVersion = "2.0.10";
            this.advertisingId = prefs.getAdvertisingId();
            this.pushId = prefs.getPushId();
            this.oldToken = StoreDatabase.getInstance(context).getOldToken();
            // Captured once, so a later change of device time zone is not reflected by this
            // builder.
            this.timeZone = new SimpleDateFormat("ZZZZ", Locale.getDefault()).format(System.currentTimeMillis());
            refreshState(context);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    private JSONObject buildBasePayload(EventType type) {
        JSONObject payload = new JSONObject();
        try {
            // Computed before any put, so a format that does not parse as a Long throws here and
            // the method returns an empty JSONObject.
            Long cts = Long.valueOf(dateFormat.format(new Date()));

            payload.put(Keys.APP_ID, appKey);
            payload.put(Keys.PUSH_ID, deviceId);
            payload.put(Keys.IDENTITY, userIdentity);
            payload.put(Keys.OS_TYPE, platform);
            payload.put(Keys.MAKE, Build.MANUFACTURER);
            payload.put(Keys.MODEL, Build.MODEL);
            payload.put(Keys.OS_VERSION, osVersion);
            payload.put(Keys.APP_NAME, appName);
            payload.put(Keys.APP_VERSION, appVersion);
            payload.put(Keys.SDK_VERSION, sdkVersion);
            payload.put(Keys.TIME_ZONE, timeZone);
            payload.put(Keys.CTS, cts);

            if (prefs != null) {
                // An empty stored coordinate is sent as JSON null rather than an empty string.
                payload.put(Keys.LAT_KEY, prefs.getUserLatitude().equals("") ? JSONObject.NULL : prefs.getUserLatitude());
                payload.put(Keys.LNG_KEY, prefs.getUserLongitude().equals("") ? JSONObject.NULL : prefs.getUserLongitude());
                payload.put(Keys.AD_ID, prefs.getAdvertisingId());
            }

            // Per-type fields: only REGISTER and NOTIFICATION_REPLY carry the old token. The three
            // notification types omit SESSION_ID. Only delivered and open omit TX, so a reply gets
            // TX and the old token but no SESSION_ID.
            if (isUserEvent(type)) {
                payload.put(Keys.OLD_TOKEN, oldToken);
            }

            if (!isNotificationEvent(type)) {
                payload.put(Keys.SESSION_ID, pushId);
            }

            if (!isTrackedNotificationEvent(type)) {
                payload.put(Keys.TX, String.valueOf(AppUtils.now()));
            }

        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return payload;
    }

    /**
     * Reports a change when the stored SDK version differs from the built-in one, when the OS
     * release differs, or, with both matching, when the app version name differs. For example, an
     * OS upgrade with the same app returns true and overwrites all three stored values. If the
     * package lookup fails, the result is false and nothing is stored.
     */
    boolean hasVersionChanged(Context context) {
        String currentOsVersion = String.valueOf(Build.VERSION.RELEASE);
        boolean hasChanged = false;

        try {
            String currentAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (prefs == null) {
                prefs = NetcorePrefs.getInstance(context);
            }

            if (prefs.getSdkVersion().equals("2.0.10") && prefs.getOsVersion().equals(currentOsVersion)) {
                if (!prefs.getAppVersion().equals(currentAppVersion))
                    hasChanged = true;
            } else {
                hasChanged = true;
            }

            if (hasChanged) {
                prefs.setSdkVersion("2.0.10");
                prefs.setOsVersion(currentOsVersion);
                prefs.setAppVersion(currentAppVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return hasChanged;
    }

    /**
     * Has no try block of its own, so exceptions propagate to the caller.
     */
    void refreshState(Context context) {
        if (prefs == null)
            prefs = NetcorePrefs.getInstance(context);

        this.userIdentity = prefs.getIdentity();
        this.trackingUri = Uri.parse(prefs.getAttributionParams());
        this.oldToken = StoreDatabase.getInstance(context).getOldToken();
        this.appKey = prefs.getAppId();
    }

    //region helpers
    private boolean isUserEvent(EventType type) {
        return type == EventType.REGISTER || type == EventType.NOTIFICATION_REPLY;
    }

    private boolean isNotificationEvent(EventType type) {
        return type == EventType.NOTIFICATION_DELIVERED || type == EventType.NOTIFICATION_OPEN || type == EventType.NOTIFICATION_REPLY;
    }

    private boolean isTrackedNotificationEvent(EventType type) {
        return type == EventType.NOTIFICATION_DELIVERED || type == EventType.NOTIFICATION_OPEN;
    }
    //endregion helpers

    //region Request types
    PushRequest buildRegisterEvent(Context context, String token) {

        JSONObject reg = buildBasePayload(EventType.REGISTER);
        PushRequest request = null;
        try {
            /*   *********** SHD Process Call ***************   */
            int shouldProcess = NetcorePrefs.getInstance(context).getShouldProcess();

            // Attribution params are added before the event keys, so EVENT_ID and TOKEN overwrite
            // any query parameter with the same name.
            reg = addQueryParams(context, reg);
            reg.put(Keys.EVENT_ID, String.valueOf(25));
            reg.put(Keys.TOKEN, token);
            reg.put(Keys.SHOULD_PROCESS_KEY, shouldProcess);

            /*   *********** SHD Process Call ***************   */
            NetcorePrefs.getInstance(context).setShouldProcess(0);

            request = new PushRequest(ApiUrls.getRegisterUrl(context), passThrough(reg.toString()));

        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return request;
    }

    PushRequest buildAppEvent(Context context, String id, JSONObject payload) {
        JSONObject appEvent = buildBasePayload(EventType.APP_EVENT_TRACK);
        PushRequest request = null;
        try {
            appEvent.put(Keys.EVENT_ID, id);

            // Control-group fields come from static InAppManager state and are added only while
            // that group is active.
            if (InAppManager.controlGroupActive) {
                appEvent.put(Keys.CG_KEY, InAppManager.inControlGroup);
                appEvent.put(Keys.MID_KEY, InAppManager.controlRuleId);

                // The id always comes from String.valueOf(int) in EventManager, so parsing
                // succeeds.
                if (Integer.parseInt(id) == 41) {
                    // The value recordRuleShown returns is sent under CG_REPEAT_KEY.
                    appEvent.put(Keys.CG_REPEAT_KEY, InAppManager.recordRuleShown(InAppManager.controlRuleId));
                }
            }
            // An empty JSONObject serialises to "{}", two characters long, so any other object
            // must hold a "payload" array. Otherwise getJSONArray throws and the method returns
            // null.
            if (payload.toString().length() > 2)
                appEvent.put(Keys.PAYLOAD_KEY, payload.getJSONArray("payload"));

            // Added last here, so a query parameter with the same name as a payload key replaces
            // it, except the renamed STM keys.
            appEvent = addQueryParams(context, appEvent);

            request = new PushRequest(ApiUrls.getAppActivityUrl(context), passThrough(appEvent.toString()));
        } catch (Exception e) {

            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return request;
    }

    PushRequest buildNgnAppEvent(Context context, String name, JSONObject payload) {
        JSONObject appEvent = buildBasePayload(EventType.NGN_APP_EVENT_TRACK);
        PushRequest request = null;
        try {
            appEvent.put(Keys.EVENT_NAME, name);
            // Throws when the object has no "payload" object, which leaves the request null.
            appEvent.put(Keys.PAYLOAD_KEY, payload.getJSONObject("payload"));

            if (InAppManager.controlGroupActive) {
                appEvent.put(Keys.CG_KEY, InAppManager.inControlGroup);
                appEvent.put(Keys.MID_KEY, InAppManager.controlRuleId);
            }

            appEvent = addQueryParams(context, appEvent);

            request = new PushRequest(ApiUrls.getAppActivityNgnUrl(context), passThrough(appEvent.toString()));
        } catch (Exception e) {

            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return request;
    }

    PushRequest buildDeliveredEvent(Context context, String token, String tr_id, int amplified) {
        // Delivered events skip addQueryParams, so they never carry attribution fields.
        JSONObject appEvent = buildBasePayload(EventType.NOTIFICATION_DELIVERED);
        PushRequest request = null;
        try {
            appEvent.put(Keys.TRID_KEY, tr_id);
            appEvent.put(Keys.TOKEN, token);
            appEvent.put(Keys.IS_AMPLIFIED_KEY, amplified);
            appEvent.put(Keys.ACTION_KEY, Keys.DELIVERED_KEY);
            appEvent.put(Keys.EVENT_ID, String.valueOf(12));

            request = new PushRequest(ApiUrls.getDeliverUrl(context), passThrough(appEvent.toString()));
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return request;
    }

    PushRequest buildOpenEvent(Context context, String token, String tr_id, String apnClickLink) {
        // Re-reads identity, app key, old token and attribution params so the open payload
        // reflects the latest prefs. An exception here is not caught in this method.
        refreshState(context);
        JSONObject appEvent = buildBasePayload(EventType.NOTIFICATION_OPEN);
        PushRequest request = null;
        try {
            appEvent.put(Keys.TRID_KEY, tr_id);
            appEvent.put(Keys.TOKEN, token);
            appEvent.put(Keys.APN_CLICK_LINK_KEY, apnClickLink);
            appEvent.put(Keys.ACTION_KEY, Keys.OPEN_KEY);
            appEvent.put(Keys.EVENT_ID, String.valueOf(13));

            appEvent = addQueryParams(context, appEvent);

            request = new PushRequest(ApiUrls.getOpenUrl(context), passThrough(appEvent.toString()));
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return request;
    }

    PushRequest buildReplyEvent(Context context, String tr_id, String action) {
        JSONObject appEvent = buildBasePayload(EventType.NOTIFICATION_REPLY);
        PushRequest request = null;
        try {
            appEvent.put(Keys.TRID_KEY, tr_id);
            appEvent.put(Keys.ACTION_REPLY_KEY, action);
            // Reply events set no EVENT_ID, unlike delivered and open.
            appEvent.put(Keys.ACTION_KEY, Keys.REPLIED_KEY);

            appEvent = addQueryParams(context, appEvent);

            request = new PushRequest(ApiUrls.getReplyUrl(context), passThrough(appEvent.toString()));
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return request;
    }
    //endregion Request types

    // Copies the attribution query parameters into the payload while the session is still active.
    private JSONObject addQueryParams(Context context, JSONObject appEvent) {
        try {

            if (prefs != null) {
                // Re-parsed on every call so attribution stored after construction is picked up.
                trackingUri = Uri.parse(prefs.getAttributionParams());
            }

            // Android's Uri throws UnsupportedOperationException here for a non-hierarchical URI,
            // and the catch then returns the payload unchanged.
            Set<String> queryParams = trackingUri.getQueryParameterNames();

            // After the session expires no attribution parameters are added at all.
            if (!SessionTracker.isSessionExpired(context)) {
                for (String key : queryParams) {
                    // The three STM keys are renamed, STA is dropped, and every other parameter is
                    // copied under its own name.
                    if (key.equals(Keys.STM_ID)) {
                        appEvent.put(Keys.ATCI, trackingUri.getQueryParameter(key));
                    } else if (key.equals(Keys.STM_MEDIUM)) {
                        appEvent.put(Keys.ATCM, trackingUri.getQueryParameter(key));
                    } else if (key.equals(Keys.STM_SOURCE)) {
                        appEvent.put(Keys.ATCS_KEY, trackingUri.getQueryParameter(key));
                    } else if (!key.equals(Keys.STA)) {
                        appEvent.put(key, trackingUri.getQueryParameter(key));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
        return appEvent;
    }

    // Returns the payload unchanged.
    private String passThrough(String payload) {
        return payload;
    }

    public static final String TAG = "b";
}
