package teldevik.com.tap.commons;

/**
 * Result of an asynchronous call: exactly one of the two methods runs.
 */
public interface ApiCallBack<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
