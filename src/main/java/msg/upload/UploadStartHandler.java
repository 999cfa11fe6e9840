/*
 * Start stage of an upload: logs the message, requires a non-null callback, stores 2 in the shared
 * message-count map under the message's client sequence, then posts an UploadRequest naming
 * itself.
 */
package msg.upload;

import java.util.Objects;

import app.log.Logger2;

import com.kwai.imsdk.internal.ChatMessageManager;

import app.im.MessageCallback;

import com.kwai.imsdk.msg.KwaiMessage;

public class UploadStartHandler implements UploadListener {
  @Override
  public void onUpload(@androidx.annotation.NonNull KwaiMessage msg, @androidx.annotation.NonNull MessageCallback callback)  {
    Logger2.log("message send in UploadStartEvent msg = " + msg);

    Objects.requireNonNull(callback);
    ChatMessageManager.messageCounts.put(Long.valueOf(msg.getClientSeq()), Integer.valueOf(2));
    ChatMessageManager.postEvent(new UploadRequest(msg, this));
  }
}
