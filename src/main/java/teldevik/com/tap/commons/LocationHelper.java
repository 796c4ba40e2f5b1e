/*
 * A retained fragment with no view that gets one device location and reports it, or the reason it
 * could not, through LocationCallback. onCreate starts checkLocationPermissions. With the
 * permissions held, initAppAfterCheckingLocation builds and connects a GoogleApiClient, and
 * onConnected then checks the location settings. A SUCCESS result, or an accepted resolution
 * dialog, leads to checkLocationAndInit, which takes the fused last-known location or asks for one
 * fused update, while a GPS LocationManager listener runs alongside. Whichever path yields a fix
 * stores it in the static sLastLocation, which all instances share, and passes it to the callback.
 */
package teldevik.com.tap.commons;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import teldevik.com.tap.commons.util.PermissionUtil;
import teldevik.com.tap.commons.util.Utils;

public class LocationHelper extends BaseFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created lazily by buildGoogleApiClient; whether it exists decides if
     * initAppAfterCheckingLocation builds a client or uses one.
     */
    GoogleApiClient mGoogleApiClient;

    private Activity mActivity;

    /**
     * Static, so a fix found by one helper is reused by later helpers: once their settings check
     * passes, the stored value is delivered without a new fused query.
     */
    private static Location sLastLocation;
    LocationRequest mCoarseLocationRequest;

    /**
     * Set when the user refuses request 103; being static, it persists across helper instances.
     */
    private static boolean sLoationPermissionDenied;

    private LocationCallback mCallback;

    /**
     * Receives raw GPS updates; the same instance must be passed to removeUpdates to stop them.
     */
    private LocationListener locationListener = new MyLocationListener();

    /**
     * Constructor the framework uses when it recreates the fragment; an instance built this way
     * has no callback.
     */
    public LocationHelper() {
    }

    public LocationHelper(LocationCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Adds the helper under the tag "LocationHelper" with no view. Once the transaction is
     * applied, the fragment lifecycle calls onCreate, which starts the permission check.
     */
    public static LocationHelper newInstance(FragmentManager fragmentManager, Activity activity, LocationCallback callback)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        LocationHelper mLocationHelper = new LocationHelper(callback);
        transaction.add(mLocationHelper, "LocationHelper");

        Utils.commitTransaction(transaction);
        return mLocationHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes so the API client survives rotation; the callback,
        // tied to the old activity, is cleared on detach.
        setRetainInstance(true);
        checkLocationPermissions();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is kept for building the client and showing resolution dialogs. The host must
        // be a BaseActivity, or the cast throws ClassCastException.
        mActivity = getActivity();
        ((BaseActivity) getActivity()).registerBaseFragment(this );
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback means results that arrive after detach are dropped rather than
        // reaching the old owner.
        mCallback = null;
    }

    @Override
    public void onDestroy() {
        // Stops the GPS listener and disconnects the fused client so that neither keeps delivering
        // after the fragment is gone.
        removePassiveLocationUpdates(mActivity);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }


    public Location getLocation()
    {
        return sLastLocation;
    }

    public void startFetchingLocation()
    {

    }

    public void stopLocationUpdates()
    {

    }


    //region Location Fetch
    public void checkLocationPermissions() {
        // On older versions the client is set up directly and GPS updates start. On newer ones the
        // flow goes on only when both fine and coarse location are granted; otherwise both are
        // requested with code 103, and the answer arrives in onRequestPermissionsResult.
        if (!PermissionUtil.isMNC()) {
            // No runtime permissions before Marshmallow
            initAppAfterCheckingLocation();

            Intent intent = new Intent(getActivity(), LocationApi.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            requestPassiveLocationUpdates(getActivity(), pendingIntent);

        }
        else if (PermissionUtil.hasSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
               && PermissionUtil.hasSelfPermission(mActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            initAppAfterCheckingLocation();
        }
        else if (!sLoationPermissionDenied) {
            String[] PERMISSIONS_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION};
            requestPermissions(PERMISSIONS_LOCATION, 103);
        } else {
            String[] PERMISSIONS_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION};

            requestPermissions(PERMISSIONS_LOCATION, 103);
        }
    }

    public void onStart() {
        super.onStart();

    }


    /**
     * The stage depends on state. With no client, one is built and the flow waits for onConnected.
     * With a client but no fix, the settings check runs again, but only if the client is
     * connected. With a fix, it is reported and GPS updates stop, but only when a callback is set.
     * For example, after a first fix, a later permission check delivers the stored sLastLocation
     * at once.
     */
    private void initAppAfterCheckingLocation() {

        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        } else if (sLastLocation == null) {
            if( mGoogleApiClient.isConnected() )
            {
                checkIfLocationServicesEnabled();
            }

        } else {
            Log.d("SalaatTimesActivity", sLastLocation.getLatitude() + "," + sLastLocation.getLongitude());
            if (mCallback != null )
            {
                mCallback.onLocationChanged(sLastLocation);
                removePassiveLocationUpdates(getActivity());
            }

        }
    }


    /**
     * connect is asynchronous; the outcome arrives in onConnected or onConnectionFailed.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }



    /**
     * Runs after the settings pass. It starts GPS updates and tries the fused last-known location.
     * If that is still null, it asks for one fused update; otherwise it delivers through
     * initAppAfterCheckingLocation. Any exception, such as a SecurityException when permission is
     * missing, is reported as onLocationSettingsFailed.
     */
    private void checkLocationAndInit() {
        try {
            if (sLastLocation == null) {
                Intent intent = new Intent(getActivity(), LocationApi.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                requestPassiveLocationUpdates(getActivity(), pendingIntent);
                sLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }

            if (sLastLocation == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, createLocationRequest(), new com.google.android.gms.location.LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                sLastLocation = location;

                                // Without a callback, the fix is still stored, and
                                // initAppAfterCheckingLocation runs again; it reports the fix only
                                // if a callback has since been set.
                                if (mCallback != null && sLastLocation != null) {
                                    mCallback.onLocationChanged(sLastLocation);
                                    removePassiveLocationUpdates(getActivity());
                                } else {
                                    initAppAfterCheckingLocation();
                                }
                                // The listener removes itself after the first fix, so together
                                // with setNumUpdates(1) this request yields a single location.
                                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                            }
                        }
                );
            } else {
                initAppAfterCheckingLocation();
            }
        }catch (Exception e)
        {
            if( mCallback != null ) {
                mCallback.onLocationSettingsFailed();
            }
        }



    }

    /**
     * Built once and cached: balanced-power accuracy, a 5000 ms preferred interval, a 1000 ms
     * fastest interval and one update. The same request also drives the settings check.
     */
    private LocationRequest createLocationRequest() {
        if (mCoarseLocationRequest == null) {
            mCoarseLocationRequest = new LocationRequest();
            mCoarseLocationRequest.setInterval(5000);
            mCoarseLocationRequest.setFastestInterval(1000);
            mCoarseLocationRequest.setNumUpdates(1);
            mCoarseLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }

        return mCoarseLocationRequest;
    }

    private void checkIfLocationServicesEnabled() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // RESOLUTION_REQUIRED shows the system dialog with request code 101, SUCCESS goes
                // on to fetch the location, and SETTINGS_CHANGE_UNAVAILABLE reports failure. Any
                // other status code makes no callback.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // If the resolution intent cannot be sent, nothing is reported to the
                            // callback.
                            status.startResolutionForResult(
                                    mActivity, 101);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        checkLocationAndInit();
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        MyLogger.debug("here");
                        if( mCallback != null ) {
                            mCallback.onLocationSettingsFailed();
                        }
                        break;
                }
            }
        });
    }
    //endregion


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 101 must match the one passed to startResolutionForResult. Accepting runs the fetch
        // again, cancelling reports onLocationSettingOnDenied, and any other result reports a
        // settings failure.
        if (requestCode == 101) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    checkLocationAndInit();
                    break;
                case Activity.RESULT_CANCELED:
                    if( mCallback != null ) {
                        mCallback.onLocationSettingOnDenied();
                    }
                    break;
                default:
                    if( mCallback != null)
                        mCallback.onLocationSettingsFailed();
            }
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Once the client connects, the flow continues here with the settings check.
        checkIfLocationServicesEnabled();
    }

    @Override
    public void onConnectionSuspended(int i) {
        MyLogger.error("connection suspended");

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        MyLogger.error("connection failed");
        if( mCallback != null ) {
            mCallback.onLocationSettingsFailed();
        }
    }

    public void setLoationPermissionDenied(boolean sLoationPermissionDenied) {
        LocationHelper.sLoationPermissionDenied = sLoationPermissionDenied;
    }

    public static boolean isLoationPermissionDenied() {
        return sLoationPermissionDenied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            // If user interaction was interrupted, the permission request is cancelled and you
            // receive empty arrays.
            return;
        }

        // Granting runs checkLocationPermissions again, which checks both permissions before the
        // client is built.
        if (requestCode == 103) {
            // Received permission result for location permission.

            // Check if the first requested permission has been granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // LOCATION permission has been granted, OK.
                checkLocationPermissions();

            } else {
                Log.i("BaseActivity", "LOCATION permission was NOT granted.");
                setLoationPermissionDenied(true);
                try {
                    // If the system would still show a rationale for both permissions, the denial
                    // is reported as temporary and the owner may offer a retry; otherwise it is
                    // reported as permanent. Any exception here is only printed, and no callback
                    // is made.
                    if (ActivityCompat
                            .shouldShowRequestPermissionRationale(getParentActivity(),
                                    android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                            ActivityCompat
                                    .shouldShowRequestPermissionRationale(getParentActivity(),
                                            android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // Permission denied. But can ask again
                        if( mCallback != null ) {
                            mCallback.onLocationPermissionDenied(false);
                        }
                    }
                    else {
                        // Permission Denied permanently
                        if( mCallback != null ) {
                            mCallback.onLocationPermissionDenied(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * The four outcomes reported to the owner, which LocationApi implements.
     */
    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onLocationPermissionDenied(boolean isDeniedPermanently);

        void onLocationSettingOnDenied();

        void onLocationSettingsFailed();
    }


    /**
     * Registers for GPS_PROVIDER updates with zero minimum time and distance, so every GPS fix
     * reaches MyLocationListener. Without permission, nothing starts and nothing is reported.
     */
    public void requestPassiveLocationUpdates(Context context, PendingIntent pendingIntent) {
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        } catch (SecurityException e) {
            //to handle the case when location permission is not present
        }
    }

    /**
     * A null context, which getActivity and getContext return after detach, makes this call do
     * nothing.
     */
    public void removePassiveLocationUpdates(Context context) {
        if(context == null) {
            return;
        }
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            locManager.removeUpdates(locationListener);
        } catch (SecurityException e) {
            //to handle the case when location permission is not present
        }

    }

    /**
     * Each non-null GPS fix replaces the shared sLastLocation, stops GPS updates and goes to the
     * callback if one is set, apart from the fused request.
     */
    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                sLastLocation = loc;
                Log.d("LOCATION CHANGED", loc.getLatitude() + "");
                Log.d("LOCATION CHANGED", loc.getLongitude() + "");
                removePassiveLocationUpdates(getContext());
                if (mCallback != null )
                    mCallback.onLocationChanged(loc);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    }
}
