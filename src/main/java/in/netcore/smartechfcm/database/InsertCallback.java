package in.netcore.smartechfcm.database;

/**
 * Receives the storeForward row id from ForwardWorker, or -1 when the insert failed.
 */
public interface InsertCallback {
    public void onRowInserted(long row);
}
