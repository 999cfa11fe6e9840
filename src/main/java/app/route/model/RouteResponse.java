package app.route.model;

import map.model.SingleRouteResult;

/** The body of /rest/n/direction/{routeType}: the routes of one transport type. */
public class RouteResponse extends SingleRouteResult {
}
