package teldevik.com.tap.home.api;

import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface HomeApi {

    @GET("/v1/home")
    void getHomeScreens(Callback<BaseObjectResponseModel<HomeScreenResponseModel>> callback);

    @GET("/v1/timeline")
    void getTimeLineData(@Query("page") int page, @Query("size") int size,
                         Callback<BaseObjectResponseModel<TimelineResponseModel>> callback);

    /** App configuration for the installed version, which also tells whether an update is due. */
    @GET("/v1/app-config")
    void getAppConfig(@Query("appVersion") String appVersion, @Query("versionCode") int versionCode,
                      Callback<BaseObjectResponseModel<Configurations>> callback);

    @GET("/v1/order-states")
    void getOrderStates(Callback<BaseObjectResponseModel<OrderStatesResponseModel>> callback);
}
