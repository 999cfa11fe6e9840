/*
 * Runnable that carries a progress upload handler and its message callback to the thread it is
 * posted on. Running it throws NullPointerException if either one was null.
 */
package msg.upload;

import java.util.Objects;

import app.im.MessageCallback;

import com.kwai.imsdk.msg.KwaiMessage;

public final class UploadCallbackTask implements Runnable {
  public final ProgressUploadHandler task;
  public final MessageCallback callback;

  @Override
  public final void run() {
    ProgressUploadHandler task = this.task;
    MessageCallback callback = this.callback;
    // Only verifies that the handler and the callback are present.
    Objects.requireNonNull(task);
    Objects.requireNonNull(callback);
  }

  public UploadCallbackTask(ProgressUploadHandler task, MessageCallback callback, KwaiMessage msg) {
    this.task = task;
    this.callback = callback;
  }
}
