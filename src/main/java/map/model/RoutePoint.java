package map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A point of a route as the direction service sends it. */
public class RoutePoint implements Serializable {
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
