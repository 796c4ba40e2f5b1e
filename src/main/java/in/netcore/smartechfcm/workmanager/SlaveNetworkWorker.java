/*
 * Sends one event queued by WorkScheduler.scheduleNetworkWork to the URL in its input data, and
 * deletes the stored row on a 200 answer. Register and update events post the body from the input;
 * other types post the JSON stored under the row id, and open and delivered events are tagged with
 * the row id first. A successful register stores the response's panelStatus as the expired flag,
 * and a successful profile push clears the profile-push flag. A non-200 answer, no network, an
 * exception or a stop resets the row's status to 0.
 */
package in.netcore.smartechfcm.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.e.EventType;
import in.netcore.smartechfcm.f.HttpHelper;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.IntStringPair;
import in.netcore.smartechfcm.utils.NetcorePrefs;

import org.json.JSONObject;

public class SlaveNetworkWorker extends Worker {

    private static final String TAG = "SlaveNetworkWorker";

    private StoreDatabase dbHelper = null;
    /**
     * Boxed Long, unboxed when passed to resetStatus; -1 until doWork reads the input, and again
     * after a successful delete.
     */
    private Long rowId = -1L;

    public SlaveNetworkWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        try {
            Context context = getApplicationContext();
            String url = getInputData().getString("workmanager_task_url");
            String data = getInputData().getString("workmanager_task_data");
            rowId = getInputData().getLong("workmanager_task_db_row_id", -1);
            int type = getInputData().getInt("workmanager_task_type", -1);

            dbHelper = StoreDatabase.getInstance(context);

            String status = dbHelper.getForwardStatus(rowId);

            // A row whose status reads "0" is not sent here; the job ends as success, and the row
            // stays for SlaveDBSyncWorker sweeps, which pick up any status other than 1.
            if (status.equalsIgnoreCase("0"))
                return Result.success();

            String jsonData = dbHelper.getForwardJsonData(rowId);
            String requestData;

            // register and update events carry their payload in the work input
            if (EventType.REGISTER.getCode() != (type) && EventType.UPDATE.getCode() != (type)) {
                requestData = appendWorkerInfo(jsonData, rowId, type);
                // The check comes after tagging, but an empty string fails to parse in
                // appendWorkerInfo and comes back unchanged, so an empty stored payload still ends
                // as success without a request.
                if (jsonData.isEmpty())
                    return Result.success();
            } else {
                requestData = appendWorkerInfo(data, rowId, type);
            }

            if (AppUtils.isNetworkConnected(context)) {

                IntStringPair pair = HttpHelper.postData(context, url, requestData);

                if (pair.code == 200) {

                    if (type == EventType.REGISTER.getCode()) {
                        JSONObject resJson = new JSONObject(pair.message);
                        // panelStatus falls back to 1 when the reply lacks it. A reply that is not
                        // a JSON object throws here, so the job ends as failure and the row's
                        // status is reset to 0 instead of the row being deleted.
                        int panelStatus = resJson.optInt("panelStatus", 1);
                        NetcorePrefs.getInstance(getApplicationContext()).setExpiredFlag(panelStatus);
                    }

                    if (type == EventType.PROFILE_PUSH.getCode()) {
                        NetcorePrefs.getInstance(getApplicationContext()).setShouldProcessProfilePush(false);
                    }

                    if (dbHelper.deleteForward(rowId) > 0) {
                        // Cleared so a later onStopped does not touch a deleted row; if nothing
                        // was deleted, the id is kept.
                        rowId = -1L;
                    }
                    return Result.success();
                } else {
                    resetStatus(rowId);
                    return Result.failure();
                }
            } else {
                resetStatus(rowId);
                Log.w(TAG, "Netcore: Network not available");
                return Result.failure();
            }
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            resetStatus(rowId);
            return Result.failure();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        try {
            resetStatus(rowId);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    private void resetStatus(long rowId) {
        if (rowId > 0)
            dbHelper.updateForwardStatus(String.valueOf(rowId), 0);
    }

    private String appendWorkerInfo(String jsonData, long rowId, int type) {
        // Only notification open and delivered events are tagged with a worker marker. On a JSON
        // parse error the data is returned unchanged.
        if (type == EventType.NOTIFICATION_OPEN.getCode() || type == EventType.NOTIFICATION_DELIVERED.getCode()) {
            try {
                JSONObject object = new JSONObject(jsonData);
                // Example: for row 42, an open event gains the key "worker" with the value
                // "Network-->42".
                object.put("worker", "Network-->" + rowId);
                jsonData = object.toString();
            } catch (Exception e) {
                Log.e(TAG, "Netcore Error: " + e.getMessage());
            }
        }
        return jsonData;
    }
}
