/*
 * Gson maps the direction service's JSON keys onto the public fields through SerializedName, and
 * the getters read them back.
 */
package map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** One route the direction service offers; its plan type (DRIVING, WALKING, ...) is set after it arrives. */
public class RoutePlan implements Serializable {
    @SerializedName("duration")
    public int duration;
    @SerializedName("distance")
    public double distance;
    @SerializedName("origin")
    public RoutePoint origin;
    @SerializedName("destination")
    public RoutePoint destination;
    /**
     * Null when the answer lacks the key, since Gson leaves absent fields at their defaults.
     */
    @SerializedName("polyline")
    public List<RoutePoint> polyline;
    /**
     * Filled from the JSON key transportType, and can be replaced later through setRoutePlanType.
     */
    @SerializedName("transportType")
    public String routePlanType;

    public int getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }

    public RoutePoint getOrigin() {
        return origin;
    }

    public RoutePoint getDestination() {
        return destination;
    }

    public List<RoutePoint> getPolyline() {
        return polyline;
    }

    public String getRoutePlanType() {
        return routePlanType;
    }

    public void setRoutePlanType(String routePlanType) {
        this.routePlanType = routePlanType;
    }
}
