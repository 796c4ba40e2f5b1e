/*
 * Backs one outlet row in a list and the small map inside it. The outlet's open or pre-order
 * status decides its action label and closure message, and whether a tap selects it. Each action
 * handler first records in CURRENT_STATE which action happened, so the single click listener can
 * tell row, call and directions apart through getState. As the map callback it centres the map on
 * the outlet and marks it, and map taps go to onClick with the listener given to bindListener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;

public class OutletViewModel extends BaseViewModel<OutletsWithDeliveryDetails> implements ListViewModel.BindItemClickListener<OutletViewModel>, OnMapReadyCallback {
    public static final int ACTION_TYPE_MAP = 0;
    public static final int ACTION_TYPE_CALL = 1;
    public static final int ACTION_TYPE_DIRECTION = 2;
    /**
     * Written just before each listener call; the listener reads it back through getState.
     */
    public int CURRENT_STATE = ACTION_TYPE_MAP;
    public boolean showAddress = false;
    /**
     * Filled by bindListener and used only by map clicks; the other handlers receive their
     * listener as an argument.
     */
    ListViewModel.OnItemClickListener listener;

    public OutletViewModel(OutletsWithDeliveryDetails outletsWithDeliveryDetails, Context context) {
        super(outletsWithDeliveryDetails, context);
    }


    @Override
    public OutletsWithDeliveryDetails getData() {
        return super.getData();
    }


    @Override
    public void onMapReady(GoogleMap map, CustomMapView customMapView) {
        MarkerOptions markerOptions = null;
        MapsInitializer.initialize(getContext().getApplicationContext());
        MyLogger.debug("on map ready");
        // Registering this object sends taps on the map to onMapClick.
        map.setOnMapClickListener(this);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (data.getLatitude() != null && data.getLongitude() != null) {
            LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
            // Animates over 18 milliseconds to zoom 18, bearing 45 and tilt 90, centred on the
            // outlet; both callbacks do nothing.
            map.animateCamera(CameraUpdateFactory.newCameraPosition
                            (new CameraPosition.Builder().target(latLng)
                                    .bearing(45).tilt(90).zoom(18).build()),
                    18,
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            markerOptions = new MarkerOptions().position(latLng);
            Marker marker = map.addMarker(markerOptions);
            // The marker gets the app's marker icon after it is added.
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_icon));
        } else {
            // No coordinates: show a wide default view
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20.5937, 78.9629), 3));
        }

    }

    /**
     * A missing open flag counts as closed.
     */
    public boolean isOutletOpen() {
        if (data != null && data.getOutletOpen() != null) {
            return data.getOutletOpen();
        }
        return false;
    }

    /**
     * Needs both flags set; a missing flag counts as unset.
     */
    public boolean hasPreOrder() {
        return Boolean.TRUE.equals(data.getPreOrder()) && Boolean.TRUE.equals(data.getActive());
    }

    /**
     * Uses the outlet's closure message, or the default closed-outlet string when that is null or
     * empty. It always appends " \n", then adds the pre-order prompt only when hasPreOrder is
     * true. Example: an empty message with pre-order gives the default text, the line break and
     * the prompt.
     */
    public String getErrorMessage() {
        String error = "";
        error = Utils.checkNullOrEmpty(data.getOutletClosureMessage()) ? Utils.getString(getContext(), R.string.message_outlet_is_closed) : data.getOutletClosureMessage();
        error += " \n";
        error = error + (hasPreOrder() ? Utils.getString(getContext(), R.string.message_preorder_now) : "");
        return error;
    }

    /**
     * Open outlets come first, so an open outlet with pre-order still shows "Select"; closed
     * outlets without pre-order get an empty label.
     */
    public String getActionText() {
        if (isOutletOpen()) {
            return "Select";
        } else if (hasPreOrder()) {
            return "PRE-ORDER";
        } else {
            return "";
        }
    }

    public String getDistance() {
        if (data.getDistance() != null) {
            // Converts meters through Utils.MetersToKm and appends " Kms away"; a null distance
            // gives an empty string.
            return Utils.MetersToKm(data.getDistance()) + " Kms away";
        } else {
            return "";
        }
    }

    /**
     * Toggles the address and logs a tap event. It selects the outlet only if it is open or offers
     * pre-order, so a closed outlet still expands but is not chosen.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_MAP;
        setShowAddress(!isShowAddress());
        try {
            LogEvent.with(getContext()).name("LT Click on Search in Location").submit();

        } catch (Exception e) {
            // A failure while logging is printed and swallowed, so it cannot stop the selection
            // below.
            e.printStackTrace();
        }
        if (listener != null && (isOutletOpen() || hasPreOrder())) {
            listener.onItemClick(this);
        }
    }

    public void onCall(View view, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_CALL;
        if (listener != null) {
            listener.onItemClick(this);
        }

    }

    /**
     * Directions open here after the listener runs, so they work even with a null listener.
     */
    public void onNavigate(View view, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_DIRECTION;
        if (listener != null) {
            listener.onItemClick(this);
        }
        navigate();
    }

    public int getState() {
        return CURRENT_STATE;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MyLogger.debug("clicked here");
        onClick(null, listener);
    }

    @Bindable
    public boolean isShowAddress() {
        return showAddress;
    }

    /**
     * With no address the toggle is ignored, so an empty address section is never shown.
     */
    public void setShowAddress(boolean showAddress) {
        if (getAddress().isEmpty())
            return;

        this.showAddress = showAddress;
        notifyPropertyChanged(BR.showAddress);
    }

    public String getAddress() {
        if (data != null && data.getAddress() != null) {
            return data.getAddress();
        } else {
            return "";
        }
    }

    /**
     * Does nothing when the outlet or either coordinate is missing; canNavigate checks the same
     * condition for the view.
     */
    public void navigate() {
        if (getData() != null && getData().getLatitude() != null && getData().getLongitude() != null) {
            Utils.navigate(getData().getLatitude(), getData().getLongitude(), getData().getOutletName(), getContext());
        }
    }

    public boolean canNavigate() {
        return getData() != null && getData().getLatitude() != null && getData().getLongitude() != null;
    }

    /**
     * True only when the first phone number in the contact details is present and not empty.
     */
    public boolean canCall() {
        return getData() != null &&
                getData().getContactDetailsList() != null &&
                getData().getContactDetailsList().getPhone() != null &&
                !getData().getContactDetailsList().getPhone().isEmpty() &&
                !Utils.checkNullOrEmpty(getData().getContactDetailsList().getPhone().get(0));
    }

    @Override
    public void bindListener(ListViewModel.OnItemClickListener<OutletViewModel> listener) {
        this.listener = listener;
    }
}
