/*
 * Error consumer for a single-route request. It calls the callback with code -1 and the thrown
 * error's message. It then reports the request under the single-route event with code -1 and the
 * stored times.
 */
package app.map.route2;

import map.route.RouteReporter;
import map.model.RouteRequest;

import io.reactivex.functions.Consumer;

public final class SingleRouteErrorHandler implements Consumer {
  public final RouteCallback callback;
  public final RouteRequest params;
  public final long startTime;
  public final long endTime;
  
  @Override
  public final void accept(Object value) {
    Throwable error = (Throwable) value;
    this.callback.onError(-1, error.getMessage());
    // Runs after onError, so an exception thrown from the callback prevents this report.
    RouteReporter.reportRouteRequest("MAPKIT_SINGLE_ROUTE_EVENT", this.params, -1, this.startTime, this.endTime);
  }
  
  public SingleRouteErrorHandler(RouteCallback callback, RouteRequest params, long startTime, long endTime) {
    this.callback = callback;
    this.params = params;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
