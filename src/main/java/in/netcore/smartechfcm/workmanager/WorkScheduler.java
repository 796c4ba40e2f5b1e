/*
 * Enqueues the SDK's WorkManager jobs: one-off event sends run by SlaveNetworkWorker, one-off and
 * 15-minute database sweeps run by SlaveDBSyncWorker, and the periodic poll run by
 * SlavePushAmpWorker. One-off sends are unique work named after the row id with KEEP, so a row
 * already queued is not queued twice. The periodic jobs use REPLACE, so each call swaps in a new
 * request with the current interval. Sweeps and polls wait for a connected network, while event
 * sends have no constraint. Only cancelPushAmpWork lets an exception reach its caller; the other
 * calls log exceptions inside themselves.
 */
package in.netcore.smartechfcm.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import in.netcore.smartechfcm.e.EventType;
import in.netcore.smartechfcm.e.PushRequest;
import in.netcore.smartechfcm.utils.NetcorePrefs;
import in.netcore.smartechfcm.worker.SlavePushAmpWorker;

import java.util.concurrent.TimeUnit;

public class WorkScheduler {

    public static final String TAG = "a";

    /**
     * The input keys must match the ones SlaveNetworkWorker reads: URL, body, type code and row
     * id.
     */
    public static void scheduleNetworkWork(int count, EventType eventType, PushRequest pushRequest) {

        try {
            WorkManager workManager = WorkManager.getInstance();

            Data networkData = new Data.Builder()
                    .putString("workmanager_task_url", pushRequest.url)
                    .putString("workmanager_task_data", pushRequest.body)
                    .putInt("workmanager_task_type", eventType.getCode())
                    .putLong("workmanager_task_db_row_id", pushRequest.getRowId())
                    .putInt("count", count)
                    .build();

            // fixed unique work names for these event types
            if (eventType == EventType.REGISTER) {
                // Register and update events always use fixed names (-11 and -12). With KEEP, only
                // one pending job of each kind exists, and later ones are dropped while it is queued.
                pushRequest.rowId = -11L;
            } else if (eventType == EventType.UPDATE) {
                // networkData is already built, so the worker still gets the id that getRowId()
                // returned before this overwrite; only the unique work name changes. The caller's
                // PushRequest is changed too.
                pushRequest.rowId = -12L;
            }

            OneTimeWorkRequest networkWorkRequest = (new OneTimeWorkRequest.Builder(SlaveNetworkWorker.class))
                    .setInputData(networkData)
                    .build();
            // Example: an event stored as row 42 is enqueued as "42", and a second call for row 42
            // is ignored while the first is still pending.
            workManager.enqueueUniqueWork(String.valueOf(pushRequest.rowId), ExistingWorkPolicy.KEEP, networkWorkRequest);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    /**
     * Starts the SDK's periodic jobs: the sweep of stored events and the push-amp poll.
     */
    public static void initialize(Context context) {
        schedulePeriodicDbSync();
        schedulePushAmpWork(context);
    }

    /**
     * One sweep now of the stored events that are not being uploaded, e.g. after a failed send.
     */
    public static void enqueueWork() {
        try {
            OneTimeWorkRequest syncRequest = new OneTimeWorkRequest.Builder(SlaveDBSyncWorker.class)
                    .setConstraints(networkConstraints())
                    .build();
            WorkManager.getInstance().enqueueUniqueWork("ONE_TIME_DBSYNC", ExistingWorkPolicy.KEEP, syncRequest);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    /**
     * 15 minutes is WorkManager's minimum periodic interval. REPLACE cancels the current sweep job
     * and restarts the period on each call, such as each initialize.
     */
    public static void schedulePeriodicDbSync() {
        try {
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SlaveDBSyncWorker.class, 15, TimeUnit.MINUTES)
                    .setConstraints(networkConstraints())
                    .build();
            WorkManager.getInstance().enqueueUniquePeriodicWork("PERIODIC_DBSYNC", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    public static void schedulePushAmpWork(Context context) {
        try {
            // The interval is read from NetcorePrefs on each call, so a new frequency takes effect
            // only when this runs again, as SlavePushAmpWorker does when its config reports
            // frequencyChanged.
            int interval = NetcorePrefs.getInstance(context).getPaFrequency();
            PeriodicWorkRequest slavePaRequest = new PeriodicWorkRequest.Builder(SlavePushAmpWorker.class, interval, TimeUnit.MINUTES)
                    .setConstraints(networkConstraints())
                    .build();
            WorkManager.getInstance().enqueueUniquePeriodicWork("PERIODIC_PUSHAMP", ExistingPeriodicWorkPolicy.REPLACE, slavePaRequest);
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
    }

    public static void cancelPushAmpWork() {
        // Cancels only the periodic poll; queued event sends and sweeps are left alone.
        WorkManager.getInstance().cancelUniqueWork("PERIODIC_PUSHAMP");
    }

    private static Constraints networkConstraints() {
        // CONNECTED accepts any working connection, metered or not.
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }
}
