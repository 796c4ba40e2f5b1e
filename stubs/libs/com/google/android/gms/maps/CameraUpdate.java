// Stand-in for Play services maps (com.google.android.gms:play-services-maps, needs Play services
// on the device): a camera move, applied to the map's current position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;
    private final boolean keepBearingAndTilt;

    CameraUpdate(CameraPosition position, boolean keepBearingAndTilt) {
        this.position = position;
        this.keepBearingAndTilt = keepBearingAndTilt;
    }

    CameraPosition applyTo(CameraPosition current) {
        return keepBearingAndTilt
                ? new CameraPosition(position.target, position.zoom, current.tilt, current.bearing)
                : position;
    }
}
