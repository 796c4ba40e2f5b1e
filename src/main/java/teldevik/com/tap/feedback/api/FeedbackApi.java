package teldevik.com.tap.feedback.api;

import teldevik.com.tap.feedback.models.FeedbackLoyaltyGivenResponse;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/** orderIds carries order ids in double quotes, comma separated. */
public interface FeedbackApi {

    @GET("/v1/feedback")
    void getFeedbackStatus(@Query("orderIds") String orderIds, @Query("siteId") String cloudSiteId,
                           Callback<BaseResponseModel<FeedbackModel>> callback);

    /** Loyalty points credited for the order's feedback. */
    @GET("/v1/feedback/{orderId}/points")
    void checkFeedbackPoints(@Path("orderId") String orderId,
                             Callback<BaseObjectResponseModel<FeedbackLoyaltyGivenResponse>> callback);

    /**
     * As getFeedbackStatus, with the feedback form URL made for the order's outlet, preorder flag
     * and order type (what the card screen passes as url, success and points).
     */
    @GET("/v1/feedback/url")
    void getFeedbackStatusWithURL(@Query("outletId") String url, @Query("isPreorder") Boolean success,
                                  @Query("orderTypeId") Integer points, @Query("orderIds") String orderIds,
                                  @Query("siteId") String cloudSiteId,
                                  Callback<BaseResponseModel<FeedbackModel>> callback);
}
