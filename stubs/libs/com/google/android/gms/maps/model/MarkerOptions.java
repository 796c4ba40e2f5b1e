// Stand-in for Play services maps (com.google.android.gms:play-services-maps, needs Play services
// on the device): what a new marker looks like.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
