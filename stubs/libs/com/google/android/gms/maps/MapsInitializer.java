// Stand-in for Play services maps (com.google.android.gms:play-services-maps, needs Play services
// on the device): nothing to initialise.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
