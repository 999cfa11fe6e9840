/*
 * One route as Gson maps it: duration, distance, origin and destination points, the path as a list
 * of points, and a type string. Every JSON key matches its field name except routePlanType, which
 * maps to "transportType".
 */
package app.map.route;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import map.model.LatLng;

public class RouteSegment implements Serializable {
    @SerializedName("duration")
    public int duration;
    @SerializedName("destination")
    public LatLng destination;
    @SerializedName("distance")
    public double distance;
    @SerializedName("origin")
    public LatLng origin;
    /**
     * Points of the drawn path, kept as given; origin and destination are stored separately.
     */
    @SerializedName("polyline")
    public List<LatLng> polyline;
    @SerializedName("transportType")
    public String routePlanType;

    /**
     * Distance comes second, right after duration, which differs from the order the fields are
     * declared in.
     */
    public RouteSegment(int duration, double distance, LatLng origin, LatLng destination, List<LatLng> polyline, String routePlanType) {
        this.duration = duration;
        this.distance = distance;
        this.origin = origin;
        this.destination = destination;
        this.polyline = polyline;
        this.routePlanType = routePlanType;
    }
}
