/*
 * Fetches the About Us content from the service and hands the result back on the Android main
 * thread. The with factory returns a manager already set with the AboutUsApi service class and the
 * activity reference. getAboutUs then issues the call through get() and passes either the
 * unwrapped model or a wrapped error to the caller's ApiCallBack.
 */
package teldevik.com.tap.aboutus.manager;

import android.os.Handler;
import android.os.Looper;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.aboutus.api.AboutUsApi;
import teldevik.com.tap.aboutus.models.AboutUsModel;
import teldevik.com.tap.aboutus.models.AboutUsWrapperModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AboutUsManager extends BaseManager<AboutUsApi>
{
    public AboutUsManager()
    {
    }

    /**
     * Use this factory rather than the bare constructor, which leaves the service class and
     * reference unset.
     */
    public static AboutUsManager with(BaseActivity reference)
    {
        AboutUsManager aboutUsManager = new AboutUsManager();

        aboutUsManager.setServiceClass(AboutUsApi.class);

        aboutUsManager.setReference(reference);

        return aboutUsManager;
    }

    public void getAboutUs(final ApiCallBack<AboutUsModel, CustomException> apiCallBack) throws CustomException
    {
        get().getAboutUs(new Callback<BaseObjectResponseModel<AboutUsWrapperModel>>()
        {
            @Override
            public void success(final BaseObjectResponseModel<AboutUsWrapperModel> aboutUs, Response response)
            {
                // Posting to the main looper makes the callback run on the UI thread whatever
                // thread delivered the response, so callers can update views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Only the inner AboutUsModel is passed on; the response envelope and the
                        // wrapper around it are dropped.
                        apiCallBack.onSuccess(aboutUs.result.getAboutUs());
                    }
                });


            }

            @Override
            public void failure(final RetrofitError error)
            {
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The RetrofitError is wrapped in a CustomException so callers handle a
                        // single error type.
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }
}
