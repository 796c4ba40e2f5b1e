/*
 * Generic helper that builds service objects of type S for a screen while holding that screen's
 * activity only weakly. Callers set the service class and the activity reference before calling
 * get or getConfig. setReference also reads the restaurant id into cloudSiteId. Loader changes and
 * retry prompts reach the activity only while it is still alive; otherwise getActivity throws
 * CustomException.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.ServiceGenerator;

import retrofit.RetrofitError;

public class BaseManager<S> {
  Class<S> serviceClass;
  private WeakReference<BaseActivity> reference;
  public String cloudSiteId;
  String Url = ServiceGenerator.BASE_URL;

  /**
   * The activity counts as alive when the reference is set, not yet collected and not destroyed.
   * isDestroyed only exists from API 17, so below that any non-null activity counts.
   */
  private boolean checkActivity() {
    if (reference != null && reference.get() != null) {
      if (Build.VERSION.SDK_INT < 17 || !reference.get().isDestroyed())
        return true;
    }
    return false;
  }
  public void setUrl(String url) {
    Url = url;
  }
  public BaseActivity getActivity() throws CustomException {
    if (checkActivity()) return reference.get();
    throw new CustomException("Activity is null");
  }

  public void setServiceClass(Class<S> serviceClass) {
    this.serviceClass = serviceClass;
  }

  public void setReference(BaseActivity activity) {
    reference = new WeakReference<BaseActivity>(activity);
    cloudSiteId=String.valueOf(activity.getResources().getInteger(R.integer.restaurant_id));
  }
  public String getCloudSiteId(){
    return cloudSiteId;
  }
  public S get() throws CustomException {
    // Builds the service against Url, which is ServiceGenerator.BASE_URL unless setUrl changed it.
    return ServiceGenerator.createService(serviceClass, getActivity(), Url);
  }
  public S getConfig() throws CustomException {
    return ServiceGenerator.createConfigService(serviceClass, getActivity());
  }
  public void showLoader(boolean shouldShow) throws CustomException {
    if (checkActivity()) {
      if (shouldShow) getActivity().showLoader();
      else getActivity().hideLoader();
    } else {
      MyLogger.debug("activity not available");
    }
  }
  public void showRetry(final RetrofitError error,final RetryView.RetryInterfaceHandler handler) {
    // Posted to the main looper because RetryView builds UI and this may be called from a
    // background thread.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        // With no response, a retry view appears when the network is down or the error is
        // non-null; a null error with the network up shows nothing. With a response, only status
        // 408 shows it. handler must be non-null in either case.
        if (error == null || error.getResponse() == null) {
          try {
            if(!Utils.isNetworkAvailable(getActivity())||(error!=null && error.getResponse()==null)) {
              if (handler != null)
                try {
                  RetryView retryView = new RetryView(getActivity(), handler);
                } catch (CustomException e) {
                  e.printStackTrace();
                }
            }
          } catch (CustomException e) {
            e.printStackTrace();
          }
        } else if (error.getResponse().getStatus() == 408) {
          if (handler != null)
            try {
              RetryView retryView = new RetryView(getActivity(), handler);
            } catch (CustomException e) {
              e.printStackTrace();
            }
        }
      }
    });
  }
}
