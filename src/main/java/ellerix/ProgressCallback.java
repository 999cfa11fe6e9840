/*
 * Single-method callback that receives a progress value as a float.
 */
package ellerix;

public interface ProgressCallback {
    void onProgress(float progress);
}
