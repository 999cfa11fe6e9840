/*
 * Completion stage of an upload: cancels and drops any pending upload task for the message's
 * client sequence, clears the message's progress entry, then posts an UploadRequest naming itself.
 */
package msg.upload;

import android.text.TextUtils;

import com.kwai.imsdk.internal.ChatMessageManager;
import com.kwai.imsdk.internal.UploadManager;
import com.kwai.imsdk.internal.util.MessageUtils;

import java.util.Map;

import app.log.Logger2;

import app.im.MessageCallback;

import com.kwai.imsdk.msg.KwaiMessage;

import app.upload.UploadTask;

public class UploadedHandler implements UploadListener {
  @Override
  public void onUpload(@androidx.annotation.NonNull KwaiMessage msg, @androidx.annotation.NonNull MessageCallback callback) {
    Logger2.log("message send in UploadedEvent msg = " + msg);
    Map<String, UploadTask> uploadTasks = UploadManager.uploadTasks;
    String taskKey = UploadManager.buildTaskKey(msg.getClientSeq());
    // An empty key skips the cancel and only logs it; the progress cleanup and the event post
    // below still run.
    if (TextUtils.isEmpty(taskKey)) {
      Logger2.logTagged("UploadManager", "pending task canceled. fail: key is empty");
    } else {
      Logger2.logTagged("UploadManager", "pending task canceled." + taskKey);
      UploadTask task = uploadTasks.remove(taskKey);
      if (task != null) {
        // A cancel that throws is logged and swallowed, so the cleanup below still runs.
        try {
          task.cancel();
        } catch (Exception e) {
          Logger2.logException("UploadManager", e);
        }
      }
    }

    UploadManager manager = UploadManager.getInstance();
    String key = MessageUtils.getMessageKey(msg);
    // Drops the progress value the progress handler stored under this same message key.
    manager.progressMap.remove(key);
    UploadManager.uploadTasks.remove(UploadManager.buildTaskKey(msg.getClientSeq()));


    ChatMessageManager.postEvent(new UploadRequest(msg, this));
  }
}
