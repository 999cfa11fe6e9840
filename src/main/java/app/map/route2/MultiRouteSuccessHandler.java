/*
 * Success consumer for a multi-route request. It hands the result to RouteService.dispatchResult,
 * which calls onSuccess when the code is 1 and onError otherwise. It then reports the request
 * under the multi-route event with the result's own code.
 */
package app.map.route2;

import map.route.RouteReporter;
import map.model.MultiRouteResult;
import map.model.RouteRequest;

import io.reactivex.functions.Consumer;

public final class MultiRouteSuccessHandler implements Consumer {
  public final RouteService repository;
  public final RouteCallback callback;
  public final RouteRequest params;
  public final long startTime;
  public final long endTime;
  
  @Override
  public final void accept(Object value) {
    MultiRouteResult result = (MultiRouteResult) value;
    this.repository.dispatchResult(result, this.callback);
    // The report is made even when dispatchResult returned early on a null callback, and it
    // carries the server's code, for example 1 on success.
    RouteReporter.reportRouteRequest("MAPKIT_MULTI_ROUTE_EVENT", this.params, result.getCode(), this.startTime, this.endTime);
  }
  
  public MultiRouteSuccessHandler(RouteService repository, RouteCallback callback, RouteRequest params, long startTime, long endTime) {
    this.repository = repository;
    this.callback = callback;
    this.params = params;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
