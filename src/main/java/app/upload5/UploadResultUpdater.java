/*
 * RxJava Consumer for a single-resource upload. It ignores progress results, and on the final one
 * it stores the remote Uri and size in the upload message and then refreshes a reference message
 * from it.
 */
package app.upload5;

import app.message.source.UploadUriMessage;
import app.message2.ReferenceMsg;

import com.kwai.imsdk.msg.KwaiMessage;

import io.reactivex.functions.Consumer;

/**
 * 上传资源更新
 */
public final class UploadResultUpdater implements Consumer {

  /**
   * 上传消息
   */
  public final UploadUriMessage uploadMessage;
  /**
   * 消息
   */
  public final KwaiMessage message;

  public UploadResultUpdater(UploadUriMessage uploadMessage, KwaiMessage message) {
    this.uploadMessage = uploadMessage;
    this.message = message;
  }

  @Override
  public final void accept(Object obj) {
    UploadUriMessage uploadMessage = this.uploadMessage;
    KwaiMessage message = this.message;
    UploadResult result = (UploadResult) obj;
    if (result.hasRemoteUri()) {
      uploadMessage.setUploadUri(result.remoteUri, result.uploadedSize);
      // The reference message is updated after setUploadUri, so it receives the upload message
      // with the new Uri already set.
      if (message instanceof ReferenceMsg) {
        ((ReferenceMsg) message).updateReferenceMessage(uploadMessage);
      }
    }
  }
}
