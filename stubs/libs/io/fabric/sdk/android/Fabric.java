// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served here): keeps the kits it is
// started with in memory and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    /** Every kit handed to with(), in order. */
    public static final List<Object> KITS = new ArrayList<>();

    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Object... kits) {
        KITS.addAll(Arrays.asList(kits));
        return INSTANCE;
    }
}
