/*
 * Uploads one stored event row, named by the row id in its input data, to the URL in that data,
 * and deletes the row once the server answers 200. The row's forward status acts as a flag shared
 * with SlaveDBSyncWorker. It is set to 1 while the post runs. It goes back to 0 on a non-200
 * answer, no network, an exception, or when WorkManager stops the job, so a later sweep picks the
 * row up again.
 */
package in.netcore.smartechfcm.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.f.HttpHelper;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.IntStringPair;

public class SlaveDBEventUploadWorker extends Worker {

    public static final String TAG = "SlaveDBEventUploadWorker";
    /**
     * Kept in a field so onStopped can reset the row; set to -1 once the row is deleted, so a late
     * stop leaves the deleted id alone.
     */
    private long rowId = -1;
    private StoreDatabase dbHelper;

    public SlaveDBEventUploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        try {
            Context context = getApplicationContext();
            String url = getInputData().getString("workmanager_task_url");
            rowId = getInputData().getLong("workmanager_task_db_row_id", -1);

            dbHelper = StoreDatabase.getInstance(context);

            String jsonData = dbHelper.getForwardJsonData(rowId);

            // An empty payload ends as success without marking, sending or deleting the row.
            if (jsonData.isEmpty())
                return Result.success();

            if (AppUtils.isNetworkConnected(context)) {

                // mark the row as in progress while uploading
                dbHelper.updateForwardStatus(String.valueOf(rowId), 1);
                IntStringPair pair = HttpHelper.postData(context, url, jsonData);

                if (pair.code == 200) {

                    // If the delete removes nothing, rowId keeps its value, and a later onStopped
                    // would set that row's status to 0.
                    if (dbHelper.deleteForward(rowId) > 0) {
                        rowId = -1;
                    }
                    return Result.success();

                } else {
                    resetStatus(rowId);
                    return Result.failure();
                }

            } else {
                resetStatus(rowId);
                return Result.failure();
            }
        } catch (Exception e) {
            resetStatus(rowId);
            Log.e(TAG, "Netcore Error: " + e.getMessage());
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
        // Ids of 0 or below are skipped: the -1 default before doWork reads the input, and ids
        // cleared after a delete.
        if (rowId > 0)
            dbHelper.updateForwardStatus(String.valueOf(rowId), 0);
    }
}
