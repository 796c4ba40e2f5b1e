package teldevik.com.tap.aboutus.api;

import teldevik.com.tap.aboutus.models.AboutUsWrapperModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.http.GET;

public interface AboutUsApi {

    @GET("/v1/pages/about-us")
    void getAboutUs(Callback<BaseObjectResponseModel<AboutUsWrapperModel>> callback);
}
