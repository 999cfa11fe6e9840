/*
 * Groups route segments by travel mode: driving, e-bicycling, walking, bicycling and transit, each
 * a list under a JSON key equal to its field name. A mode absent from the JSON leaves its field
 * null.
 */
package app.map.route;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoutesByMode implements Serializable {
    @SerializedName("drivingRoutes")
    public List<RouteSegment> drivingRoutes;
    @SerializedName("ebicyclingRoutes")
    public List<RouteSegment> ebicyclingRoutes;
    @SerializedName("walkingRoutes")
    public List<RouteSegment> walkingRoutes;
    @SerializedName("bicyclingRoutes")
    public List<RouteSegment> bicyclingRoutes;
    @SerializedName("transitRoutes")
    public List<RouteSegment> transitRoutes;
}
