// Stand-in for Play services maps (com.google.android.gms:play-services-maps, needs Play services
// on the device): makes marker images.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
