/*
 * Continues a trace upload after the file transfer finishes. On success it posts a task to the
 * main thread. That task builds a FlameGraphFileMessage from the stored log id and remote path,
 * app info, the task id read from the apk.json asset and the current frame monitor's data, then
 * sends it as a flame-graph-file message. A failed upload is reported to Saber as a dialog. Upload
 * failure and both results of the follow-up send end with SaberTraceHandler.reset and deletion of
 * the local trace file.
 */
package com.kwai.performance.saber.trace.handler;

import com.google.gson.Gson;
import com.kwai.component.saber.executor.SelectedListWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import build.BuildConfig;

import callback.SendCallback;
import callback.UploadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.FlameGraphFileMessage;

import app.looper.monitor.ConfigValues;
import app.looper.monitor.MainThreadPoster;
import monitorbase.AppContext;

import protocol.ApkInfo;
import protocol.SaberMessage;

import util.ContentBuffer;
import util.SaberLogger;

final class UploadCallback implements UploadListener {
  /**
   * Values created by sendTraceFileToSaber for this one upload; they are copied into the follow-up
   * message.
   */
  final String logUuid;
  final String remoteFilePath;
  final File traceFile;

  /**
   * Separate from the package-level SendMessageCallback because it must reach traceFile to delete
   * it.
   */
  final class SendMessageCallback implements SendCallback {
    SendMessageCallback() {
    }

    @Override
    public void onSuccess(Object obj) {
      if (BuildConfig.DEBUG != 0) {
        StringBuilder builder = new StringBuilder();
        builder.append("sendMessage success: ");
        builder.append(obj);
        builder.toString();
      }
      SaberLogger.log("发送消息到 saber 端成功");
      // Reset runs before the delete, and the result of delete is ignored.
      SaberTraceHandler.INSTANCE.reset();
      traceFile.delete();
    }

    @Override
    public void onFailure(Throwable cause) {
      if (BuildConfig.DEBUG != 0) {
        StringBuilder builder = new StringBuilder();
        builder.append("sendMessage fail: ");
        builder.append(cause);
        builder.toString();
      }
      SaberLogger.log("发送消息到 saber 端失败 " + cause);
      SaberTraceHandler.INSTANCE.reset();
      traceFile.delete();
    }
  }

  @Override
  public void onFailure(Throwable cause) {
    if (BuildConfig.DEBUG != 0) {
      StringBuilder builder = new StringBuilder();
      builder.append("uploadFile fail: ");
      builder.append(cause);
      builder.toString();
    }
    // The dialog is queued for the main thread, while reset and delete run immediately on the
    // calling thread.
    SaberTraceHandler.INSTANCE.sendDialogMsgToSaber("上传火焰图失败 " + cause);
    SaberTraceHandler.INSTANCE.reset();
    this.traceFile.delete();
  }

  @Override
  public void onProgress(long current, long total) {
  }

  @Override
  public void onSuccess(Object obj) {
    if (BuildConfig.DEBUG != 0) {
      StringBuilder builder = new StringBuilder();
      builder.append("uploadFile onSuccess: ");
      builder.append(obj);
      builder.toString();
    }

    // Builds and sends the file message once the upload has succeeded.
    class UploadTask extends Lambda implements Function0 {
      UploadTask() {
        super(0);
      }

      @Override
      public final Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
      }

      final void doInvoke() {
        FlameGraphFileMessage fileMessage = new FlameGraphFileMessage();
        fileMessage.logUuid = logUuid;
        String taskId = "none";
        // read the task id from apk.json; it stays "none" when the asset can't be read
        try (InputStream stream = AppContext.getApplication().getResources().getAssets().open("apk.json")) {
          Gson gson = new Gson();
          ContentBuffer buffer = new ContentBuffer();
          // Reads the whole asset in 4096-char chunks with the platform default charset, then
          // parses it as ApkInfo.
          Reader reader = new InputStreamReader(stream, Charset.defaultCharset());
          char[] chars = new char[4096];
          while (true) {
            int read = reader.read(chars);
            if (-1 == read) {
              break;
            }
            buffer.write(chars, 0, read);
          }
          taskId = gson.fromJson(buffer.toString(), ApkInfo.class).mTaskId;
        } catch (IOException e) {
        }
        fileMessage.taskId = taskId;
        fileMessage.appVersion = ConfigValues.getRelease();
        fileMessage.packageName = AppContext.getApplication().getPackageName();
        fileMessage.remoteFilePath = remoteFilePath;
        SaberTraceHandler handler = SaberTraceHandler.INSTANCE;
        Function0 buildTypeProvider = handler.getMonitorConfig().buildTypeProvider;
        // buildType is set only when the host supplies a provider and it returns non-null.
        if (buildTypeProvider != null) {
          Integer buildType = (Integer) buildTypeProvider.invoke();
          if (buildType != null) {
            fileMessage.buildType = buildType.intValue();
          }
        }
        AspectRatioClickListener fpsMonitor = handler.getSaberFpsMonitor();
        if (fpsMonitor != null) {
          fileMessage.fps = fpsMonitor.fpsData;
          fileMessage.frameTime = fpsMonitor.frameDuration;
          fileMessage.frameStartTime = fpsMonitor.frameStartTs;
          // Index of the first retained frame: with frameCount 500 and 120 stored durations it is
          // 380.
          fileMessage.frameBaseIndex = fpsMonitor.frameCount - fpsMonitor.frameDuration.size();
        }
        SaberMessage saberMessage = new SaberMessage();
        saberMessage.mDid = ConfigValues.getChannel();
        saberMessage.mAid = "kst.app.flame-graph";
        saberMessage.mType = "kst.msg.flame-graph-file";
        saberMessage.mMsg = fileMessage;
        // The end dialog is queued before the file message is sent.
        handler.sendDialogMsgToSaber("\u5ba2\u6237\u7aef\u4f20\u9001\u706b\u7130\u56fe\u7ed3\u675f");
        SelectedListWrapper.getInstance().sendMessage(saberMessage, new SendMessageCallback());
      }
    }

    // Posted with zero delay, so the message is built and sent on the main thread.
    MainThreadPoster.postDelayedOnMain(0L, new UploadTask(), 1, null);
  }

  UploadCallback(String logUuid, String remoteFilePath, File traceFile) {
    this.logUuid = logUuid;
    this.remoteFilePath = remoteFilePath;
    this.traceFile = traceFile;
  }
}
