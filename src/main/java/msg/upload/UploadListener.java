package msg.upload;

import app.im.MessageCallback;

import com.kwai.imsdk.msg.KwaiMessage;

public interface UploadListener {
  /**
   * Does nothing by default, so implementers override it only when they react to the upload.
   */
  default void onUpload(@g0.a_2 KwaiMessage msg, @g0.a_2 MessageCallback callback) {
  }
}
