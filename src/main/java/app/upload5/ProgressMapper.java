/*
 * RxJava Function that maps one UploadResult of a single-resource upload to an UploadTaskKey for
 * the message: an UploadedHandler once a remote Uri exists, otherwise a percentage progress
 * handler.
 */
package app.upload5;

import com.kwai.imsdk.msg.KwaiMessage;

import io.reactivex.functions.Function;

import msg.upload.ProgressUploadHandler;
import msg.upload.UploadTaskKey;
import msg.upload.UploadedHandler;

/**
 * 上传进度
 */
public final class ProgressMapper implements Function {

  public final KwaiMessage message;
  public final long totalSize;

  public ProgressMapper(KwaiMessage message, long totalSize) {
    this.message = message;
    this.totalSize = totalSize;
  }

  @Override
  public final Object apply(Object obj) {
    KwaiMessage message = this.message;
    long totalSize = this.totalSize;
    UploadResult result = (UploadResult) obj;
    // The percentage is uploadedSize*100/totalSize, truncated by the int cast; for example, 512 of
    // 2048 bytes gives 25.
    return result.hasRemoteUri() ? new UploadTaskKey(message, new UploadedHandler()) : new UploadTaskKey(message, new ProgressUploadHandler((int) (result.uploadedSize * 100.0 / totalSize)));
  }

}
