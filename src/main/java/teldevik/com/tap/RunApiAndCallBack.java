package teldevik.com.tap;

import teldevik.com.tap.commons.ApiCallBack;

/**
 * A callback that is also told when its request starts.
 */
public interface RunApiAndCallBack<T, E> extends ApiCallBack<T, E> {
    void onApiCall();
}
