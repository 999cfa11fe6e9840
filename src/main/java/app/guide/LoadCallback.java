/*
 * Reports the outcome of a load: success, or failure with an integer error code.
 */
package app.guide;

public interface LoadCallback {
    void onSuccess();

    void onFailed(int errorCode);
}
