package map.model;

import java.util.List;

/** The routes of one transport type. */
public class SingleRouteResult extends RouteResult<List<RoutePlan>> {
}
