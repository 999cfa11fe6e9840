/*
 * Receives the outcome of a route request: data, or a code and message.
 */
package app.map.route2;

public interface RouteCallback<T> {
  void onSuccess(T t);
  void onError(int code, String msg);
  
}
