package teldevik.com.tap.loyalty.apis;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface LoyaltyApi {

    @GET("/v1/loyalty/config")
    void getLoyaltyConfig(Callback<BaseObjectResponseModel<LoyaltyConfig>> callback);

    /** Point transactions of the session's user, newest first. */
    @GET("/v1/loyalty/history")
    void getUserLoyaltyHistory(@Query("page") int pageNumber, @Query("size") int pageSize,
                               Callback<BaseObjectResponseModel<LoyaltyHistoryResponse>> callback);
}
