package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * Map view that keeps the map it was given, so a recycled row can clear it.
 */
public class CustomMapView extends MapView {
    private GoogleMap googleMap;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Removes the markers and shapes of the kept map.
     */
    public void clear() {
        if (googleMap != null) googleMap.clear();
    }
}
