package errors;

/**
 * How a route request ended, as its listener hears it: 200 when a handler took the request,
 * otherwise the router's error code (407: no root handler).
 */
public class RouteError {
    public final int code;

    public RouteError(int code) {
        this.code = code;
    }
}
