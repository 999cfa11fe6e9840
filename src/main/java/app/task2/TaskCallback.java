/*
 * Receives a task's failure (message plus numeric code), cancellation, and fractional progress
 * notifications.
 */
package app.task2;

import org.jetbrains.annotations.NotNull;

public interface TaskCallback {

  public void onFailed(@NotNull String message, int code);

  public void onCancelled();

  public void onProgress(double progress);
}
