/*
 * Pairs a message with the listener that handled it; the upload handlers post instances as events.
 */
package msg.upload;

import com.kwai.imsdk.msg.KwaiMessage;

public class UploadRequest {
  public final UploadListener listener;
  public final KwaiMessage msg;

  public UploadRequest(KwaiMessage msg, UploadListener listener) {
    this.listener = listener;
    this.msg = msg;
  }
}
