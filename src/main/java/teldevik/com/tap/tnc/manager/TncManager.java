/*
 * Fetches the terms-and-conditions text from the TncApi Retrofit service and reports the outcome
 * to an ApiCallBack. with() builds a manager tied to an activity, and getTerms then issues the
 * asynchronous request. Both the success and failure results are posted to the main looper, so
 * callbacks can update views directly.
 */
package teldevik.com.tap.tnc.manager;

import android.os.Handler;
import android.os.Looper;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.tnc.api.TncApi;
import teldevik.com.tap.tnc.models.TncModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TncManager extends BaseManager<TncApi> {

    public static TncManager with(BaseActivity activity) {
        // The service class and activity reference are set before the manager is returned, so
        // getTerms runs on a configured instance.
        TncManager manager = new TncManager();
        manager.setServiceClass(TncApi.class);
        manager.setReference(activity);
        return manager;
    }

    public void getTerms(final ApiCallBack<TncModel, CustomException> apiCallBack) throws CustomException {
        get().getTerms(new Callback<BaseObjectResponseModel<TncModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<TncModel> termsResponse, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the response's result field reaches the caller; the wrapper model
                        // is dropped.
                        apiCallBack.onSuccess(termsResponse.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The Retrofit error is wrapped in a CustomException, so callers deal with
                        // a single error type.
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }
}
