/*
 * Single-method callback interface that hands one String result to onResult.
 */
package app.callback;

public interface StringCallback {
  void onResult(String value);
}
