package teldevik.com.tap.events.models;

import java.io.Serializable;

/** Where an event takes place. */
public class LocationModel implements Serializable {

    int locationId;
    String name;
    String address;
    double latitude;
    double longitude;

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
