/*
 * Callback that receives a single int result.
 */
package app.bridge8;

public interface IntCallback {
    void onResult(int result);
}
