/*
 * Callback that receives a single float progress value.
 */
package app.anim.helper;

public interface ProgressListener {
  void onProgress(float progress);
}
