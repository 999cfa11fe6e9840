/*
 * Connects UploadManager listener callbacks to an RxJava emitter. Progress becomes UploadResult
 * items under the resource key, and success emits a final result carrying the remote Uri and then
 * completes. Cancel or failure ends the stream with an UploadException.
 */
package app.upload5;

import com.kwai.imsdk.internal.UploadManager;

import msg.upload.UploadException;

import io.reactivex.ObservableEmitter;

/**
 * 上传回调
 */
public class UploadCallback implements UploadManager.UploadListener {
  public final MessageUploader uploader;
  public final ObservableEmitter emitter;
  public final String key;

  /**
   * 文件长度
   */
  public final long totalSize;

  /**
   * 上一次的进度
   */
  public long lastProgress;
  public UploadCallback(MessageUploader uploader, ObservableEmitter emitter, String key, long totalSize) {
    this.uploader = uploader;
    this.emitter = emitter;
    this.key = key;
    this.totalSize = totalSize;
    this.lastProgress = 0;
  }

  @Override
  public void onProgress(float progress) {
    // progress is a percentage, so 40.0 on a 1000-byte file gives 400 bytes; only a size above the
    // last one emitted is sent, so repeated or falling values are dropped.
    long uploadSize = (long) (progress * this.totalSize / 100.0f);
    if(uploadSize > this.lastProgress){
      this.lastProgress = uploadSize;
      this.emitter.onNext(new UploadResult(this.key,this.lastProgress));
    }
  }

  @Override
  public void onCancel() {
    // tryOnError is used so that an error on an already disposed stream is not thrown.
    this.emitter.tryOnError(new UploadException(-112,""));
  }

  @Override
  public void onSuccess(Object resource) {
    String remoteUri = (String) resource;
    this.emitter.onNext(new UploadResult(key,this.totalSize,remoteUri));
    this.emitter.onComplete();
  }

  @Override
  public void onFailure(int errorCode, String errorReason) {
    emitter.tryOnError(new UploadException(errorCode, errorReason));
  }
}
