/*
 * Receives a string value together with a boxed Boolean flag, which may be null.
 */
package app.net.callback;

public interface ResultCallback {
    void onResult(String value, Boolean flag);
}
