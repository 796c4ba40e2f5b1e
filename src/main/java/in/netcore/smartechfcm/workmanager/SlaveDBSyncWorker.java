/*
 * Sweeps the stored event rows from StoreDatabase.getPendingForwards and enqueues one
 * SlaveDBEventUploadWorker for each row that has a positive id, a status other than 1 and a
 * non-blank body. Each upload is unique work named after its row id with KEEP, so overlapping
 * sweeps do not queue a row twice. The body is only checked here; the upload worker reloads the
 * row's stored JSON by id.
 */
package in.netcore.smartechfcm.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.netcore.smartechfcm.database.StoreDatabase;
import in.netcore.smartechfcm.e.PushRequest;

import java.util.ArrayList;

public class SlaveDBSyncWorker extends Worker {

    public static final String TAG = "SlaveDBSyncWorker";

    public SlaveDBSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {

        try {
            ArrayList<PushRequest> requests = StoreDatabase.getInstance(getApplicationContext()).getPendingForwards();

            Thread.sleep(5000L);

            for (PushRequest request : requests) {

                // skip rows that are already being uploaded
                if (request.rowId > 0 && request.status != 1) {

                    Data networkData = new Data.Builder()
                            .putString("workmanager_task_url", request.url)
                            .putLong("workmanager_task_db_row_id", request.rowId)
                            .build();

                    // A blank or whitespace-only body leaves the row in the table with no upload
                    // queued.
                    if (!request.body.trim().isEmpty()) {
                        OneTimeWorkRequest networkWorkRequest = (new OneTimeWorkRequest.Builder(SlaveDBEventUploadWorker.class))
                                .setInputData(networkData)
                                .build();
                        // The row-id name is the same one WorkScheduler.scheduleNetworkWork uses
                        // for SlaveNetworkWorker jobs, so with KEEP a row already queued there is
                        // not queued again here.
                        WorkManager.getInstance().enqueueUniqueWork(String.valueOf(request.rowId), ExistingWorkPolicy.KEEP, networkWorkRequest);
                    }
                }
            }
            return Result.success();
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            // Failure covers only this sweep; uploads enqueued before the exception stay queued.
            return Result.failure();
        }
    }
}
