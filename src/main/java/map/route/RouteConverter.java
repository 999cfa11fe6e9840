/*
 * Turns route plans from a search response into RouteSegment objects and wraps them in a
 * RoutePlansWrapper. convertRoutes copies each plan's duration, distance, endpoints, polyline and
 * plan type, and toLatLng converts every RoutePoint into a LatLng.
 */
package map.route;

import app.map.route.RoutePlansWrapper;
import app.map.route.RouteSegment;

import java.util.ArrayList;
import java.util.List;

import map.model.LatLng;
import map.model.RoutePlan;
import map.model.RoutePoint;

import util.CollectionUtils;

public class RouteConverter {
    public static List<RouteSegment> convertRoutes(List<RoutePlan> list) {
        // Input that CollectionUtils.isEmpty reports as empty yields a new empty list, so
        // buildRouteInfoList gets a list to wrap rather than null.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }

        ArrayList<RouteSegment> segments = new ArrayList<>();
        // Null plans and null polyline points are skipped, so the output can be shorter than the
        // input: three plans with one null give two segments.
        for (RoutePlan routePlan : list) {
            if (routePlan == null) {
                continue;
            }
            int duration = routePlan.getDuration();
            double distance = routePlan.getDistance();
            LatLng origin = toLatLng(routePlan.getOrigin());
            LatLng destination = toLatLng(routePlan.getDestination());
            List<RoutePoint> polyline = routePlan.getPolyline();
            ArrayList<LatLng> polylineLatLng = new ArrayList<>();
            for (RoutePoint p : polyline) {
                if (p == null) {
                    continue;
                }
                polylineLatLng.add(toLatLng(p));
            }
            segments.add(new RouteSegment(duration, distance, origin, destination, polylineLatLng, routePlan.getRoutePlanType()));
        }
        return segments;
    }

    public static RoutePlansWrapper buildRouteInfoList(List<RoutePlan> routeSearchResponse) {
        List<RouteSegment> routes = convertRoutes(routeSearchResponse);
        return new RoutePlansWrapper(routes);
    }

    /**
     * Copies latitude and longitude into a new LatLng.
     */
    public static LatLng toLatLng(RoutePoint point) {
        return new LatLng(point.getLat(), point.getLng());
    }
}
