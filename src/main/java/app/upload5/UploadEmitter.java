/*
 * Runs when the Observable from MessageUploader.upload is subscribed and hands one file to
 * UploadManager. If the message's client sequence id is in the uploader's id set, it reports a
 * send failure with code -120 and errors the stream without uploading. Otherwise it emits a
 * zero-progress result and reports stats for a missing or empty file. It then builds an UploadTask
 * whose UploadCallback feeds this same emitter and queues that task.
 */
package app.upload5;

import android.text.TextUtils;

import com.kwai.chat.sdk.logreport.config.LogConstants.LogEventKey;
import com.kwai.imsdk.internal.UploadManager;
import com.kwai.imsdk.msg.KwaiMessage;

import common.SchedulerProvider;

import functions.TaskHandle;

import java.io.File;
import java.util.Map;

import logging.Logger2;

import msg.upload.UploadException;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import stats.ErrorConsumer;
import stats.ErrorReportCallable;
import stats.ResultConsumer;
import stats.StatsReporter;

/**
 * 上传文件
 */
public final class UploadEmitter implements io.reactivex.ObservableOnSubscribe {

  /**
   * 对象
   */
  public final MessageUploader uploader;
  /**
   * 消息
   */
  public final KwaiMessage message;
  /**
   * 上传Key
   */
  public final String key;
  /**
   * 文件
   */
  public final File file;
  /**
   * 是否群
   */
  public final boolean isGroup;
  /**
   * 文件长度
   */
  public final long fileLength;
  /**
   * 是否是原始图片
   */
  public final boolean isOriginalImage;

  public UploadEmitter(MessageUploader uploader, KwaiMessage message, String key, File file, boolean isGroup, long fileLength, boolean isOriginalImage) {
    this.uploader = uploader;
    this.message = message;
    this.key = key;
    this.file = file;
    this.isGroup = isGroup;
    this.fileLength = fileLength;
    this.isOriginalImage = isOriginalImage;
  }

  @Override
  public final void subscribe(ObservableEmitter e) {
    MessageUploader uploader = this.uploader;
    KwaiMessage message = this.message;
    String key = this.key;
    File file = this.file;
    boolean isGroup = this.isGroup;
    long fileLength = this.fileLength;
    boolean isOriginalImage = this.isOriginalImage;
    boolean isUploadCancel = false;
    //消息已被取消时，上报发送失败并结束
    if (uploader.daoSession.ids.remove(message.getClientSeq())) {
      StatsReporter statistics = StatsReporter.getInstance(uploader.appId);
      int targetType = message.getTargetType();
      String eventCategory;
      // The event category follows the target type: 4 is a group send, 5 a channel send, and any
      // other value a plain message send.
      switch (targetType) {
        case 4:
          eventCategory = "Message.Group.Send";
          break;
        case 5:
          eventCategory = "Message.Channel.Send";
          break;
        default:
          eventCategory = "Message.Send";
          break;
      }
      String eventAction = LogEventKey.IMSDK_MESSAGESEND_FAILED.getEventKey();
      //上报发送失败
      Observable.fromCallable(new ErrorReportCallable(statistics, eventCategory, -120, "checkCancel", eventAction)).subscribeOn(SchedulerProvider.io).subscribe(ResultConsumer.INSTANCE, ErrorConsumer.INSTANCE);
      //onError
      e.tryOnError(new UploadException(-120, ""));
      isUploadCancel = true;
    }
    if (!isUploadCancel) {
      //如果文件不存在、文件大小位0
      e.onNext(new UploadResult(key, 0));
      // These two reports only record the bad case and do not stop the upload; the existence check
      // below decides that.
      if (!file.exists()) {
        StatsReporter statistics = StatsReporter.getInstance(uploader.appId);
        Map<String, Object> statItem = statistics.newEvent("IMSDK.BadCase.UploadNoExists");
        statistics.putError(statItem, -1, "");
        statistics.report(statItem);
      }
      if (0 == file.length()) {
        StatsReporter statistics = StatsReporter.getInstance(uploader.appId);
        Map<String, Object> statItem = statistics.newEvent("IMSDK.BadCase.UploadEmpty");
        statistics.putError(statItem, -1, "");
        statistics.report(statItem);
      }
      //调用上传
      String appId = uploader.appId;
      String target = message.getTarget();
      int targetType = message.getTargetType();
      long clientSeq = message.getClientSeq();
      String absolutePath = file.getAbsolutePath();
      // The callback gets the file length measured in MessageUploader.upload, so progress sizes
      // are based on that earlier value.
      UploadCallback callback = new UploadCallback(uploader, e, key, fileLength);
      Map<String, TaskHandle> uploadTasks = UploadManager.uploadTasks;
      // Both failures go through the callback, so they reach the stream as an UploadException with
      // code -100.
      if (TextUtils.isEmpty(absolutePath)) {
        callback.onFailure(-100, "file is null");
      } else {
        File uploadFile = new File(absolutePath);
        if (!uploadFile.exists()) {
          callback.onFailure(-100, "file is not exists");
        } else {
          Logger2.info("UploadManager", "put" + absolutePath + " to pending tasks");
          UploadManager.UploadTask task;
          // useKtpUpload chooses between two task variants that differ in the flag passed to
          // getUploadUrl, the boolean that follows it, and the stat key.
          if (UploadManager.useKtpUpload(uploadFile, appId)) {
            task = new UploadManager.UploadTask(appId, target, targetType, clientSeq, isGroup, absolutePath, callback,
                UploadManager.getUploadUrl(false, targetType, isGroup, appId), true, isOriginalImage);
            task.setStatKey("Resource.KTPUpload");
            task.setFileSize(uploadFile.length());
          } else {
            task = new UploadManager.UploadTask(appId, target, targetType, clientSeq, isGroup, absolutePath, callback,
                UploadManager.getUploadUrl(true, targetType, isGroup, appId), false, isOriginalImage);
            task.setStatKey("Resource.Upload");
            task.setFileSize(!uploadFile.exists() ? 0L : uploadFile.length());
          }
          // Once the task is queued, the callback drives all further events on the emitter.
          UploadManager.addTask(appId, target, targetType, clientSeq, isGroup, uploadFile, task, isOriginalImage);
        }
      }
    }
  }
}
