/*
 * Serializable holder for a list of route segments, which Gson reads and writes under the JSON key
 * "routes" rather than the field name.
 */
package app.map.route;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoutePlansWrapper implements Serializable {
    @SerializedName("routes")
    public List<RouteSegment> routePlans;

    public RoutePlansWrapper(List<RouteSegment> routePlans) {
        this.routePlans = routePlans;
    }
}
