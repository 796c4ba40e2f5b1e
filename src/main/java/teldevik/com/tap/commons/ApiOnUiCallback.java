package teldevik.com.tap.commons;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands each result to the wrapped callback on the main thread, so it may touch views.
 */
public class ApiOnUiCallback<T, E> implements ApiCallBack<T, E> {
    private final ApiCallBack<T, E> callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApiOnUiCallback(ApiCallBack<T, E> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    @Override
    public void onError(final E error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(error);
            }
        });
    }
}
