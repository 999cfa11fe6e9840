package map.model;

import java.io.Serializable;

/**
 * A point on the map, in degrees; route segments carry it and serialize it with them.
 */
public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
