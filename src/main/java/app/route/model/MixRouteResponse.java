package app.route.model;

import map.model.MultiRouteResult;

/** The body of /rest/n/direction/mix: routes per transport type. */
public class MixRouteResponse extends MultiRouteResult {
}
