/*
 * Callback for one upload stage of a message; by default it does nothing.
 */
package msg.upload;

import app.im.MessageCallback;

import com.kwai.imsdk.msg.KwaiMessage;

public interface UploadListener {
  default void onUpload(@androidx.annotation.NonNull KwaiMessage msg, @androidx.annotation.NonNull MessageCallback callback) {
  }
}
