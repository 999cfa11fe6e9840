/*
 * RxJava Consumer that records each UploadResult into the state it was given: the latest uploaded
 * size per ksUri goes in resultMap, and on a final result the remote Uri goes to uploadMessage and
 * the key to finishedKeys.
 */
package app.upload5;

import app.message.source.UploadMessage;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Set;

/**
 * 上传资源记录
 */
public final class UploadResultRecorder implements Consumer {

  public final Map resultMap;
  public final UploadMessage uploadMessage;
  public final Set finishedKeys;

  public UploadResultRecorder(Map resultMap, UploadMessage uploadMessage, Set finishedKeys) {
    this.resultMap = resultMap;
    this.uploadMessage = uploadMessage;
    this.finishedKeys = finishedKeys;
  }

  @Override
  public final void accept(Object obj) {
    Map resultMap = this.resultMap;
    UploadMessage uploadMessage = this.uploadMessage;
    Set finishedKeys = this.finishedKeys;
    UploadResult result = (UploadResult) obj;
    // A later result for the same ksUri overwrites the earlier size.
    resultMap.put(result.ksUri, result.uploadedSize);
    if (result.hasRemoteUri()) {
      uploadMessage.uploadFinished(result.ksUri, result.remoteUri, result.uploadedSize);
      finishedKeys.add(result.ksUri);
    }
  }
}
