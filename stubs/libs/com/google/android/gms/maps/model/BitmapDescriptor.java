// Stand-in for Play services maps (com.google.android.gms:play-services-maps, needs Play services
// on the device): a marker image, named by its resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
