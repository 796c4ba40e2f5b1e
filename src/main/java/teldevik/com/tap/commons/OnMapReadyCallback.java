package teldevik.com.tap.commons;

import com.google.android.gms.maps.GoogleMap;

import teldevik.com.tap.commons.Views.CustomMapView;

/**
 * Receives the map of a CustomMapView once it is ready; getData is kept as the view's tag.
 */
public interface OnMapReadyCallback extends GoogleMap.OnMapClickListener {
    void onMapReady(GoogleMap googleMap, CustomMapView mapView);

    Object getData();
}
