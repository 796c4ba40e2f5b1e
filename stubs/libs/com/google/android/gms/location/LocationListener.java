// Stand-in for Play services location (com.google.android.gms:play-services-location, needs Play
// services on the device): receives fused location updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
