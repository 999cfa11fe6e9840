/*
 * RxJava Function for a message with several resources that turns each event into one
 * UploadTaskKey for the whole message. It ignores its input and reads only the maps and the set it
 * was given: the keys of uploadResults, the keys in finishedKeys, and the per-resource sizes in
 * fileSizes. It returns an UploadedHandler when every key is finished and a progress handler
 * otherwise.
 */
package app.upload5;

import app.message.source.UploadMessage;
import app.message2.ReferenceMsg;

import com.kwai.imsdk.msg.KwaiMessage;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import msg.upload.ProgressUploadHandler;
import msg.upload.UploadTaskKey;
import msg.upload.UploadedHandler;

/**
 * 进度聚合
 */
public final class UploadProgressAggregator implements Function {

  /**
   * 上传结果
   */
  public final Map uploadResults;
  public final Set finishedKeys;
  /**
   * 消息
   */
  public final KwaiMessage message;
  /**
   * 上传消息
   */
  public final UploadMessage uploadMessage;
  /**
   * 各资源已上传大小
   */
  public final Map fileSizes;
  public final long totalSize;

  public UploadProgressAggregator(Map uploadResults, Set finishedKeys, KwaiMessage message, UploadMessage uploadMessage, Map fileSizes, long totalSize) {
    this.uploadResults = uploadResults;
    this.finishedKeys = finishedKeys;
    this.message = message;
    this.uploadMessage = uploadMessage;
    this.fileSizes = fileSizes;
    this.totalSize = totalSize;
  }

  @Override
  public final Object apply(Object obj) {
    Set resultEntries = this.uploadResults.entrySet();
    Set finishedKeys = this.finishedKeys;
    Iterator iterator = resultEntries.iterator();
    // isFinished stays 1 only if every key of uploadResults is in finishedKeys, so an empty
    // uploadResults counts as finished.
    int isFinished = 1;
    while (true) {
      if(!iterator.hasNext()){
        break;
      }
      if(!finishedKeys.contains(((Map.Entry)iterator.next()).getKey())){
        isFinished = 0;
        break;
      }
    }
    KwaiMessage message = this.message;
    UploadTaskKey taskKey;
    if(isFinished != 0){
      UploadMessage uploadMessage = this.uploadMessage;
      // Reference messages are refreshed from uploadMessage before the finished key is built.
      if (message instanceof ReferenceMsg) {
        ((ReferenceMsg) message).updateReferenceMessage(uploadMessage);
      }
      UploadedHandler uploadedHandler = new UploadedHandler();
      taskKey = new UploadTaskKey(message, uploadedHandler);
    }else{
      // This sums all per-resource sizes, so 300 and 700 bytes give 1000; each value must be a
      // Long or the cast fails.
      long uploadedSize = 0L;
      Set sizeEntries = this.fileSizes.entrySet();
      Iterator sizeIterator = sizeEntries.iterator();
      while (sizeIterator.hasNext()) {
        Map.Entry entry = (Map.Entry) sizeIterator.next();
        long size = ((Long) entry.getValue()).longValue();
        uploadedSize += size;
      }
      // The total is taken as a percentage of totalSize and truncated, so 1000 of 4000 gives 25.
      ProgressUploadHandler progressUploadHandler = new ProgressUploadHandler((int) ((double) uploadedSize * 100.0D / totalSize));
      taskKey = new UploadTaskKey(message, progressUploadHandler);
    }
    return taskKey;
  }

}
