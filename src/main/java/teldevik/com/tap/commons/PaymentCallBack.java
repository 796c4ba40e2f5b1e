package teldevik.com.tap.commons;

/**
 * Like ApiCallBack, but a success also carries the signature the server sent with the result.
 */
public interface PaymentCallBack<T, E> {
    void onSuccess(T result, String signature);

    void onError(E error);
}
