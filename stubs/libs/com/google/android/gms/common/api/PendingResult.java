// Stand-in for Play services base (com.google.android.gms:play-services-base, needs Play services
// on the device): a result that is already known and is handed to the callback when one is set.
package com.google.android.gms.common.api;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
