/*
 * Error consumer for a multi-route request. On a thrown error, it calls the callback with code -1
 * and the error's message. It then reports the request under the multi-route event with code -1
 * and the stored start and end times.
 */
package app.map.route2;

import map.route.RouteReporter;
import map.model.RouteRequest;

import io.reactivex.functions.Consumer;

public final class MultiRouteErrorHandler implements Consumer {
  public final RouteService repository;
  public final RouteCallback callback;
  public final RouteRequest params;
  public final long startTime;
  public final long endTime;

  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    this.callback.onError(-1, error.getMessage());
    // Runs after the callback, so an exception thrown inside onError skips this report.
    RouteReporter.reportRouteRequest("MAPKIT_MULTI_ROUTE_EVENT", this.params, -1, this.startTime, this.endTime);
  }
  
  public MultiRouteErrorHandler(RouteService repository, RouteCallback callback, RouteRequest params, long startTime, long endTime) {
    this.repository = repository;
    this.callback = callback;
    this.params = params;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
