package teldevik.com.tap.tnc.api;

import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.tnc.models.TncModel;

import retrofit.Callback;
import retrofit.http.GET;

public interface TncApi {

    /** The terms and conditions page. */
    @GET("/v1/pages/terms")
    void getTerms(Callback<BaseObjectResponseModel<TncModel>> callback);
}
