/*
 * Passes LocationHelper results on to one LocationChangeListener for one BaseActivity. register
 * stores the listener and adds a LocationHelper fragment, which handles permissions, settings and
 * getting a fix, and reports back through the LocationCallback methods. Every failure path ends in
 * the listener's onFailed. The first non-null location is saved to shared preferences and
 * delivered, and then the listener is dropped so that later fixes are ignored. Dagger fills the
 * dialog builder in the constructor.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.location.Location;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public class LocationApi implements LocationHelper.LocationCallback {
    @Inject
    CustomAlertDialogBuilder builder;
    LocationHelper helper;

    LocationChangeListener locationChangeListener;

    ActivityContainer container;

    /**
     * Injection happens here, so builder is set before any permission callback can show a dialog.
     */
    public LocationApi(BaseActivity activity) {
        container = new ActivityContainer(activity);
        activity.getAppComponent()
                .inject(this);
    }

    public static LocationApi with(BaseActivity activity) {
        return new LocationApi(activity);
    }

    /**
     * If the activity is gone, getActivity throws, the stack trace is printed and helper is not
     * replaced, so no location work starts.
     */
    public void register(LocationChangeListener locationChangeListener) {
        this.locationChangeListener = locationChangeListener;
        try {
            helper = LocationHelper.newInstance(container.getActivity()
                                                        .getSupportFragmentManager(), container.getActivity(), this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void unRegister() {
        locationChangeListener = null;
    }

    @Override
    public void onLocationSettingsFailed() {
        if( locationChangeListener != null )
            locationChangeListener.onFailed();
    }


    @Override
    public void onLocationPermissionDenied(final boolean permanently) {
        if( permanently ) {
            onLocationSettingsFailed();
            return;
        }
        final int titleId = permanently ? R.string.title_denied_access_permanently : R.string.title_denied_access;
        final int messageId = permanently ? R.string.message_denied_access_permanently : R.string.message_denied_access;
        final int okBtnTextId = permanently ? android.R.string.ok : R.string.action_settings;

        try {
            BaseActivity activity = container.getActivity();
            builder.setTitle(activity.getString(titleId));
            builder.setMessage(activity.getString(messageId));

            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.setPositiveButton(okBtnTextId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (!permanently) {
                        // The retry goes back through the helper's permission check, which asks
                        // the system again.
                        helper.checkLocationPermissions();
                    } else {
                        onLocationSettingsFailed();
                    }
                }
            });

            if (!permanently) {
                builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onLocationSettingsFailed();
                    }
                });
            }
            builder.show();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationSettingOnDenied() {
        onLocationSettingsFailed();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location, or no listener because one was already delivered or unregistered, is
        // ignored, so each registration delivers at most one fix.
        if( location == null || locationChangeListener == null )
            return;
        try {
            // A failure while saving is only printed; the listener still receives the location.
            container.getActivity().getSharedPreferenceUtil().saveLastKnownLocation(location);
        } catch (CustomException e) {
            e.printStackTrace();
        }
        locationChangeListener.onLocationChanged(location);
        unRegister();
    }

    public interface LocationChangeListener {
        void onLocationChanged(Location location);

        void onFailed();
    }

}
