package map.model;

/** The routes of a mixed search over several transport types. */
public class MultiRouteResult extends RouteResult<RoutePlans> {
}
