/*
 * Success consumer for a single-route request, subscribed by RouteService.requestRoutes after
 * RoutePlanTypeByName has stamped the plan types. It hands the result to dispatchResult, which
 * chooses onSuccess or onError by code. It then reports the request with the result's code.
 */
package app.map.route2;

import map.route.RouteReporter;
import map.model.RouteRequest;
import map.model.SingleRouteResult;

import io.reactivex.functions.Consumer;

public final class SingleRouteSuccessHandler implements Consumer {
  public final RouteService repository;
  public final RouteCallback callback;
  public final RouteRequest params;
  public final long startTime;
  public final long endTime;
  
  @Override
  public final void accept(Object value) {
    SingleRouteResult result = (SingleRouteResult) value;
    this.repository.dispatchResult(result, this.callback);
    // In requestRoutes, endTime receives the departure time, so it is in seconds while startTime
    // is in milliseconds.
    RouteReporter.reportRouteRequest("MAPKIT_SINGLE_ROUTE_EVENT", this.params, result.getCode(), this.startTime, this.endTime);
  }
  
  public SingleRouteSuccessHandler(RouteService repository, RouteCallback callback, RouteRequest params, long startTime, long endTime) {
    this.repository = repository;
    this.callback = callback;
    this.params = params;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
