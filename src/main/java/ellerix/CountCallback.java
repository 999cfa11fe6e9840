/*
 * Single-method callback that receives an integer count; MetricsListener implements it to sum
 * bytes.
 */
package ellerix;

public interface CountCallback {
    void onCount(int count);
}
