/*
 * Turns app-level calls into PushRequests built by a shared EventPayloadBuilder and hands them to
 * WorkScheduler. Calls cover device registration, app launch, numbered and named app events, and
 * notification delivered, open and reply. Registration and version-update requests are scheduled
 * directly. Every other event first goes through ForwardWorker into StoreDatabase and is scheduled
 * only from the insert callback. Every public method catches and logs its own exceptions, so
 * callers never see a failure.
 */
package in.netcore.smartechfcm.c;

import android.content.Context;
import android.util.Log;

import in.netcore.smartechfcm.database.ForwardWorker;
import in.netcore.smartechfcm.database.InsertCallback;
import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.e.EventType;
import in.netcore.smartechfcm.e.PushRequest;
import in.netcore.smartechfcm.utils.NetcorePrefs;
import in.netcore.smartechfcm.workmanager.WorkScheduler;

import org.json.JSONObject;

public class EventManager {

    /**
     * Lazily created singleton: the Context passed on the first call fixes the builder, queue and
     * database for as long as the class stays loaded.
     */
    private static EventManager instance;

    private ForwardWorker eventQueue;
    private StoreDatabase database;
    private EventPayloadBuilder payloadBuilder;

    private EventManager(Context context) {
        this.payloadBuilder = new EventPayloadBuilder(context);
        this.eventQueue = new ForwardWorker();
        this.database = StoreDatabase.getInstance(context);
    }

    /**
     * Once the instance exists, the context argument is ignored.
     */
    public static EventManager getInstance(Context context) {
        if (null == instance)
            instance = new EventManager(context);
        return instance;
    }

    public void registerDevice(Context context) {
        try {

            String token = NetcorePrefs.getInstance(context).getRegId();
            // Without a stored registration id nothing is saved, built or scheduled.
            if (token == null) {
                Log.w(TAG, "Beacon: Token is Null");
                return;
            }
            StoreDatabase.getInstance(context).saveToken(token);
            // Refreshing before building makes the register payload carry the current identity,
            // app key, attribution params and the old token read back from the database.
            payloadBuilder.refreshState(context);
            PushRequest request = payloadBuilder.buildRegisterEvent(context, token);
            // Registration skips the database insert that sendEvent performs and is scheduled
            // straight away.
            WorkScheduler.scheduleNetworkWork(0, EventType.REGISTER, request);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    /**
     * On app launch: (re)registers the stored push token and reports an SDK, OS or app version
     * change.
     */
    public void handleAppLaunch(Context context) {
        registerDevice(context);
        updateDevice(context);
    }

    public void trackAppEvent(Context context, int eventId, String eventPayload) {
        try {
            String id = String.valueOf(eventId);
            // An empty string becomes an empty JSONObject. A null string or text that is not a
            // JSON object throws, and the exception is caught and logged, so nothing is sent.
            JSONObject payload = eventPayload.isEmpty() ? new JSONObject() : new JSONObject(eventPayload);
            PushRequest request = payloadBuilder.buildAppEvent(context, id, payload);
            sendEvent(context, EventType.APP_EVENT_TRACK, request);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    public void updateDevice(Context context) {
        try {

            // hasVersionChanged also stores the current versions, so one upgrade is reported once
            // and the next launch returns here.
            if (!payloadBuilder.hasVersionChanged(context))
                return;

            // The update is built as an app event but scheduled under UPDATE without going through
            // the database queue.
            PushRequest request = payloadBuilder.buildAppEvent(context, String.valueOf(26), new JSONObject());
            WorkScheduler.scheduleNetworkWork(0, EventType.UPDATE, request);

        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }


    public void trackNgnAppEvent(Context context, String name, String payload) {
        try {
            // buildNgnAppEvent needs a "payload" object inside this JSON, so an empty string
            // yields a null request that sendEvent drops.
            JSONObject obj = payload.isEmpty() ? new JSONObject() : new JSONObject(payload);
            PushRequest request = payloadBuilder.buildNgnAppEvent(context, name, obj);
            sendEvent(context, EventType.NGN_APP_EVENT_TRACK, request);

        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    public void trackNotificationDelivered(Context context, String token, String tr_id, int amplified) {
        try {
            PushRequest request = payloadBuilder.buildDeliveredEvent(context, token, tr_id, amplified);
            sendEvent(context, EventType.NOTIFICATION_DELIVERED, request);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    public void trackNotificationOpen(Context context, String token, String tr_id, String apnClickLink) {
        try {
            // refreshPayload swallows its own errors, so a failed refresh still lets the open
            // event be built.
            refreshPayload(context);
            PushRequest request = payloadBuilder.buildOpenEvent(context, token, tr_id, apnClickLink);
            sendEvent(context, EventType.NOTIFICATION_OPEN, request);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    public void trackNotificationReply(Context context, String tr_id, String action) {
        try {
            PushRequest request = payloadBuilder.buildReplyEvent(context, tr_id, action);
            sendEvent(context, EventType.NOTIFICATION_REPLY, request);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    public void refreshPayload(Context context) {
        try {
            payloadBuilder.refreshState(context);
        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    private void sendEvent(final Context context, final EventType eventType, final PushRequest request) {

        try {
            // Builders return null when they fail, and such events are silently dropped here.
            if (request != null) {
                eventQueue.enqueue(request, database, new InsertCallback() {
                    @Override
                    public void onRowInserted(long rowId) {
                        // A row id of -1 marks a failed insert, and in that case the event is
                        // neither scheduled nor retried.
                        if (rowId != -1) {
                            // The row id is stored on the request and the body is cleared before
                            // scheduling.
                            request.setRowId(rowId);
                            request.body = "";
                            WorkScheduler.scheduleNetworkWork(0, eventType, request);
                        } else {
                            Log.w(TAG, "Beacon: Error occurred while deleting row from DB");
                        }
                    }
                });
            }

        } catch (Exception e) {
            Log.e(TAG, "Beacon Error: " + e.getMessage());
        }
    }

    public static final String TAG = "a";
}
