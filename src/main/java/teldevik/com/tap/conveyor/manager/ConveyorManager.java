/*
 * Reports this device's push token and "seen" events to a backend, sending the device id read from
 * Android secure settings and a brand id from getCloudSiteId(). The with() factory ties a manager
 * to an activity and the ConveyorApi service class, and both calls then send through get().
 * syncToken sends only when the current token is non-null and differs from the value read from
 * preferences. It stores the new token after the server accepts it. seen posts a SeenModel for a
 * redirect target and does nothing with the reply.
 */
package teldevik.com.tap.conveyor.manager;

import android.content.Context;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.conveyor.api.ConveyorApi;
import teldevik.com.tap.conveyor.model.SeenModel;
import teldevik.com.tap.conveyor.model.SyncModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ConveyorManager extends BaseManager<ConveyorApi> {

    /**
     * Each call builds a new manager, so managers share no state beyond preferences.
     */
    public static ConveyorManager with(BaseActivity context) {
        ConveyorManager manager = new ConveyorManager();
        manager.setServiceClass(ConveyorApi.class);
        manager.setReference(context);
        return manager;
    }

    public void syncToken() throws CustomException {
        final SyncModel model = new SyncModel();
        final String token = FirebaseInstanceId.getInstance().getToken();
        final Context context=getActivity().getApplicationContext();
        String id= getActivity().getSharedPreferenceUtil().getFCMToken();
        // A missing stored value becomes an empty string, so any non-null current token counts as
        // changed.
        if(id==null)
         id="";
        final String deviceToken=id;
        final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The comparison ignores case, and no request is sent before a token exists.
        if (token != null && !token.equalsIgnoreCase(deviceToken)) {
            model.setBrandId(getCloudSiteId());
            model.setDeviceId(getCloudSiteId());
            model.setDeviceId(deviceId);
            model.setDeviceToken(token);
            // The user id is attached only for a logged-in user; otherwise that field is left
            // unset.
            if(getActivity().getSharedPreferenceUtil().isUserLoggedIn()){
                model.setUserId(getActivity().getSharedPreferenceUtil().getUserId());
            }
            get().sync(model, new Callback<Object>() {
                @Override
                public void success(Object o, Response response) {
                    // The token is saved only on success, so after a failed call the tokens still
                    // differ and the next syncToken tries again.
                    SharedPreferenceUtil.getInstance(context).setFCMId(token);
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    /**
     * The request is sent without waiting, and both outcomes are ignored.
     */
    public void seen(String redirectTo) throws CustomException {
        final String deviceId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        SeenModel model = new SeenModel();
        model.setDeviceId(deviceId);
        model.setBrandId(getCloudSiteId());
        get().seen(redirectTo, model, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
