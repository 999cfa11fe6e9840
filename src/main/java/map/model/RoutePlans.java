package map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The routes of a mixed search, one result per transport type (null when that type was not asked for). */
public class RoutePlans implements Serializable {
    @SerializedName("driving")
    public SingleRouteResult driving;
    @SerializedName("walking")
    public SingleRouteResult walking;
    @SerializedName("bicycling")
    public SingleRouteResult bicycling;
    @SerializedName("ebicycling")
    public SingleRouteResult ebicycling;
    @SerializedName("transit")
    public SingleRouteResult transit;

    public SingleRouteResult getDriving() {
        return driving;
    }

    public SingleRouteResult getWalking() {
        return walking;
    }

    public SingleRouteResult getBicycling() {
        return bicycling;
    }

    public SingleRouteResult getEbicycling() {
        return ebicycling;
    }

    public SingleRouteResult getTransit() {
        return transit;
    }
}
