/*
 * Persists outgoing requests into the storeForward table off the caller's thread. enqueue wraps a
 * PushRequest with its target StoreDatabase and callback, adds it to a shared thread-safe queue
 * and submits this same Runnable to a single-thread executor. run then drains the queue, inserting
 * each row, marking it with Status 1 and reporting the row id.
 */
package in.netcore.smartechfcm.database;

import in.netcore.smartechfcm.e.PushRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queues requests and stores them in the store-forward table
 * on a single background thread.
 */

public class ForwardWorker implements Runnable{

    private LinkedBlockingQueue<QueuedRequest> queue = new LinkedBlockingQueue<>();
    private ExecutorService executor;

    public ForwardWorker() {
        // One thread means inserts happen in enqueue order, and the extra runs submitted by each
        // enqueue execute one after another, often finding the queue already drained.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void run() {
        QueuedRequest queuedRequest;

        // The call is only performed if queue is not empty
        while((queuedRequest = queue.poll()) != null) {

            InsertCallback cb = queuedRequest.callback;
            StoreDatabase database = queuedRequest.database;

            if(database != null){
                long rowId = database.insertForward(queuedRequest.request.url,queuedRequest.request.body);

                // insert returns -1 on failure, so only real rows get Status 1, while the callback
                // still receives -1.
                if(rowId != -1){
                    // Update status to 1
                    database.updateForwardStatus(String.valueOf(rowId), 1);
                }

                if(cb != null){
                    cb.onRowInserted(rowId);
                }
            }
        }
    }

    public void enqueue(PushRequest request, StoreDatabase database, InsertCallback cb){
        queueRequest(new QueuedRequest(request), database, cb);
    }

    private void queueRequest(QueuedRequest queuedRequest, StoreDatabase database, InsertCallback cb){
        queuedRequest.setCallback(cb);
        queuedRequest.setDatabase(database);
        queue.add(queuedRequest);
        executor.execute(this);
    }

    private class QueuedRequest {
        PushRequest request;
        InsertCallback callback;
        StoreDatabase database;

        QueuedRequest(PushRequest request) {
            this.request = request;
        }
        void setCallback(InsertCallback callback){
            this.callback = callback;
        }
        void setDatabase(StoreDatabase database){
            this.database = database;
        }
    }
}
