/*
 * Upload listener that records its own priority, as a float, in the shared upload manager's
 * progress map under the message's key, then posts an UploadCallbackTask holding itself and the
 * callback through BridgeInfo.
 */
package msg.upload;

import com.kwai.imsdk.internal.UploadManager;
import com.kwai.imsdk.internal.util.MessageUtils;

import app.thread.BridgeInfo;

import app.im.MessageCallback;

import com.kwai.imsdk.msg.KwaiMessage;

public class ProgressUploadHandler implements UploadListener {
  public final int priority;

  public ProgressUploadHandler(int priority) {
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProgressUploadHandler)) {
      return false;
    }
    // Equality rests on priority alone, so two handlers built with the same value compare equal.
    if (((ProgressUploadHandler)o).priority != priority) {
      return false;
    }
    return true;
  }

  @Override
  public void onUpload(@androidx.annotation.NonNull KwaiMessage msg, @androidx.annotation.NonNull MessageCallback callback) {
    UploadManager manager = UploadManager.getInstance();
    float progress = priority;
    String key = MessageUtils.getMessageKey(msg);
    manager.progressMap.put(key, progress);
    BridgeInfo.post(new UploadCallbackTask(this,callback,msg));
  }
}
