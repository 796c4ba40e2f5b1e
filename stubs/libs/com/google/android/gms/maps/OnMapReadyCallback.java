// Stand-in for Play services maps (com.google.android.gms:play-services-maps, needs Play services
// on the device): told when a MapView's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
