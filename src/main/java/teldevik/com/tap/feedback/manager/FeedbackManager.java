/*
 * Wraps the feedback endpoints of the API service returned by get() for one activity. Each public
 * method starts an asynchronous Retrofit call. Both its success and failure handlers re-post to
 * the main looper, so the caller's ApiCallBack runs on the UI thread. A failure reaches the caller
 * as a CustomException built from the RetrofitError. A success is unwrapped from its response
 * model before being passed on. The two status calls send the order id wrapped in double quotes,
 * together with the site id from getCloudSiteId().
 */
package teldevik.com.tap.feedback.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.feedback.api.FeedbackApi;
import teldevik.com.tap.feedback.models.FeedbackLoyaltyGivenResponse;
import teldevik.com.tap.feedback.models.FeedbackLoyaltyResponse;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeedbackManager extends BaseManager<FeedbackApi> {

    /**
     * Returns a new manager on each call rather than a shared one. The service class and owning
     * activity are set before it is handed out, so every request method can use them.
     */
    public static FeedbackManager getInstance(BaseActivity base) {
        FeedbackManager manager = new FeedbackManager();
        manager.setServiceClass(FeedbackApi.class);
        manager.setReference(base);
        return manager;
    }

    public void getFeedbackStatus(String orderId, final ApiCallBack<FeedbackModel, CustomException> callBack) throws CustomException {
        // Sends the id as a quoted string, so order 123 goes out as "123" with the quote
        // characters included. checkFeedbackPoints sends its id unquoted.
        orderId = "\"" + orderId + "\"";
        get().getFeedbackStatus(orderId, getCloudSiteId(), new Callback<BaseResponseModel<FeedbackModel>>() {
            @Override
            public void success(final BaseResponseModel<FeedbackModel> baseResponseModel, Response response) {
                // Posting to the main looper makes the callback run on the UI thread, whatever
                // thread delivered the response.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first entry of the result list is used. A null or empty list is
                        // reported as a success with null, so callers must treat null as "no
                        // feedback record" rather than as an error.
                        if (baseResponseModel.result != null && !baseResponseModel.result.isEmpty()) {
                            callBack.onSuccess(baseResponseModel.result.get(0));
                        } else {
                            callBack.onSuccess(null);
                        }
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void checkFeedbackPoints(String orderId, final ApiCallBack<ArrayList<FeedbackLoyaltyResponse>, CustomException> callBack) throws CustomException {
        // Obtained before the request so the success handler can store the loyalty config that
        // comes back alongside the transactions.
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        get().checkFeedbackPoints(orderId, new Callback<BaseObjectResponseModel<FeedbackLoyaltyGivenResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<FeedbackLoyaltyGivenResponse> responseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed config update is only printed. The user transactions are still
                        // delivered to the caller afterwards.
                        try {
                            loyaltyUtils.updateLoyaltyConfig(responseModel.result.getLoyaltyConfig());
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                        callBack.onSuccess(responseModel.result.getUserTransactions());
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void getFeedbackWithURLStatus(String url, Boolean success,
                                         Integer points ,String orderId,
                                         final ApiCallBack<FeedbackModel, CustomException> callBack) throws CustomException {
        // Quotes the id the same way as getFeedbackStatus. The url, success flag and points are
        // passed through unchanged, and the result is unwrapped the same way, giving the first
        // entry or null.
        orderId = "\"" + orderId + "\"";
        get().getFeedbackStatusWithURL(url, success,points,orderId, getCloudSiteId(), new Callback<BaseResponseModel<FeedbackModel>>() {
            @Override
            public void success(final BaseResponseModel<FeedbackModel> baseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (baseResponseModel.result != null && !baseResponseModel.result.isEmpty()) {
                            callBack.onSuccess(baseResponseModel.result.get(0));
                        } else {
                            callBack.onSuccess(null);
                        }
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }


}
