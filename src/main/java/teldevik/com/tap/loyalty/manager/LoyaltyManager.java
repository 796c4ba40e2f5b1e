/*
 * Issues loyalty API calls through Retrofit callbacks and forwards the results to an
 * ApiOnUiCallback. with sets up the service interface and the activity reference, and both request
 * methods call get() for the API proxy. Any RetrofitError is wrapped in a CustomException and
 * passed to onError. A fetched loyalty config is also stored through LoyaltyUtils before the
 * caller is notified, so later LoyaltyUtils reads see the new value.
 */
package teldevik.com.tap.loyalty.manager;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.apis.LoyaltyApi;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoyaltyManager extends BaseManager<LoyaltyApi> {

    /**
     * Creates a new manager on each call and sets its service class and activity before returning
     * it.
     */
    public static LoyaltyManager with(BaseActivity activity) {
        LoyaltyManager manager = new LoyaltyManager();
        manager.setServiceClass(LoyaltyApi.class);
        manager.setReference(activity);
        return manager;
    }

    public void getLoyaltyConfig(final ApiOnUiCallback<LoyaltyConfig, CustomException> apiCallBack) throws CustomException {
        get().getLoyaltyConfig(new Callback<BaseObjectResponseModel<LoyaltyConfig>>() {
            @Override
            public void success(BaseObjectResponseModel<LoyaltyConfig> loyaltyConfigBaseObjectResponseModel, Response response) {
                // A failure to store the config is only logged, and the caller still receives the
                // fetched result.
                try {
                    LoyaltyUtils.getInstance(getActivity()).updateLoyaltyConfig(loyaltyConfigBaseObjectResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(loyaltyConfigBaseObjectResponseModel.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    /**
     * pageNumber and pageSize are passed to the API request unchanged.
     */
    public void getLoyaltyHistory(int pageNumber, int pageSize, final ApiOnUiCallback<LoyaltyHistoryResponse, CustomException> apiCallBack) throws CustomException {
        get().getUserLoyaltyHistory(pageNumber, pageSize, new Callback<BaseObjectResponseModel<LoyaltyHistoryResponse>>() {
            @Override
            public void success(BaseObjectResponseModel<LoyaltyHistoryResponse> loyaltyHistoryResponseBaseObjectResponseModel, Response response) {
                // Unlike the config, the history result is passed through without being stored.
                apiCallBack.onSuccess(loyaltyHistoryResponseBaseObjectResponseModel.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }
}
