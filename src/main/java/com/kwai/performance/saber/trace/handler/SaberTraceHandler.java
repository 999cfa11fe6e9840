/*
 * Runs flame-graph trace sessions on request from the Saber websocket connection. Config messages
 * are moved to the main thread and parsed as a systrace or test-mode start or stop. A start resets
 * the shared static state, creates and starts an AspectRatioClickListener frame monitor, registers
 * this singleton for TraceMonitor lifecycle callbacks and begins tracing. A stop goes through
 * endTrace. When TraceMonitor reports the finished file, it is uploaded at once if the socket has
 * connected, or held in mLastTraceFile until onWebSocketConnectSuccess. All session state is
 * static, and mSaberTraceSampling rejects a new start while a session runs.
 */
package com.kwai.performance.saber.trace.handler;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.kwai.component.saber.executor.SelectedListWrapper;
import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import build.BuildConfig;

import config.SaberMonitorConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import model.FpsMessage;
import model.SystraceConfig;
import model.SystraceConfigEncoder;
import model.SystraceMessage;
import model.TestModeConfigEncoder;
import model.TestModeMessage;
import model.TextMessage;

import monitor.BaseMonitor;
import monitor.CommonConfig;
import app.looper.monitor.ConfigValues;
import app.looper.monitor.MainThreadPoster;

import org.jetbrains.annotations.NotNull;

import protocol.SaberMessage;

import util.Base64Utils;
import util.ValmeDexRnLauncher;
import util.SaberLogger;

/**
 * 火焰图信息收集
 */
public final class SaberTraceHandler extends BaseMonitor<SaberMonitorConfig> implements TraceMonitor.LifeCycleCallback {
  /**
   * Shared instance; the nested tasks and callbacks reach the handler through it.
   */
  public static final SaberTraceHandler INSTANCE = new SaberTraceHandler();
  /**
   * Frame monitor of the current session. Each start replaces it. The upload step reads it to
   * attach fps and frame timing data.
   */
  public static AspectRatioClickListener saberFpsMonitor;

  public final AspectRatioClickListener getSaberFpsMonitor() {
    return saberFpsMonitor;
  }

  public final void setSaberFpsMonitor(AspectRatioClickListener saberFpsMonitor) {
    SaberTraceHandler.saberFpsMonitor = saberFpsMonitor;
  }

  /**
   * Set on the first successful connection. Nothing in this class clears it, so later trace files
   * are sent directly.
   */
  public static boolean mWebSocketConnectSuccess;
  /**
   * True from a start until endTrace or reset. A start request that arrives while it is true is
   * logged and dropped.
   */
  public static boolean mSaberTraceSampling;
  /**
   * Type passed to TraceMonitor.endTrace. A 1001 request is stored as 1000, because 1000 is the
   * type actually begun.
   */
  public static long mLastOnlineSystraceType;
  /**
   * File that finished while the socket was not yet connected. Only the latest one is kept, and
   * reset clears it.
   */
  public static File mLastTraceFile;

  @Override
  public void init(@NotNull CommonConfig commonConfig, @NotNull SaberMonitorConfig monitorConfig) {
    super.init(commonConfig, monitorConfig);
    // If a provider exists and returns false, neither the handlers nor the launch config are set
    // up. With no provider, the monitor counts as enabled.
    Function0<Boolean> enabledProvider = this.INSTANCE.getMonitorConfig().enabledProvider;
    if (enabledProvider != null && !enabledProvider.invoke().booleanValue()) {
      return;
    }
    this.INSTANCE.registerMessageHandler();
    this.INSTANCE.handleLaunchConfig();
  }

  public final void registerMessageHandler() {
    SelectedListWrapper.registerHandler("kst.msg.flame-graph-config", FlameGraphConfigListener.INSTANCE);
    SelectedListWrapper.registerHandler("kst.msg.test-mode-config", TestModeConfigListener.INSTANCE);
    WebSocketCallback webSocketCallback = new WebSocketCallback();
    // Only the first call stores a connection listener under this key, so repeated registration
    // keeps the original callback.
    if (!SelectedListWrapper.connectionListeners.containsKey("kst.msg.flame-graph-config")) {
      SelectedListWrapper.connectionListeners.put("kst.msg.flame-graph-config", webSocketCallback);
    }
  }

  /**
   * ValmeDex Launch 时的配置项获取
   */
  public final void handleLaunchConfig() {
    SaberMonitorConfig config = this.INSTANCE.getMonitorConfig();
    // Repeats the enabled check, so a direct call outside init also respects the provider.
    Function0 func = config.enabledProvider;
    if (func != null) {
      Boolean isEnable = (Boolean) func.invoke();
      if (!isEnable) {
        return;
      }
    }
    try {
      Intent mValmeDexIntent = ValmeDexRnLauncher.getLaunchIntent();
      Bundle bundle;
      // A missing intent, missing extras or a missing "config" extra ends the method quietly.
      if (mValmeDexIntent == null || (bundle = mValmeDexIntent.getExtras()) == null) {
        return;
      }
      String opt = bundle.getString("config");
      if (opt == null) {
        return;
      }
      // The extra holds URL-safe Base64 of UTF-8 JSON. Once decoded, it takes the same path as a
      // config received over the socket.
      byte[] getBytes = Base64Utils.urlDecoder.decode(opt);
      final String mConfigInfo = new String(getBytes, Charsets.UTF_8);
      this.INSTANCE.handleSystraceConfig(mConfigInfo);
    } catch (Throwable throwable) {
      if (BuildConfig.DEBUG != 0) {
        throwable.printStackTrace();
      }
    }
  }

  public final void sendFrameDataToSaber(double fps, List<Integer> frameTime) {
    // Posted with zero delay, so the message is built and sent on the main thread.
    MainThreadPoster.postDelayedOnMain(0L, new SendFrameDataTask(fps, frameTime), 1, null);
  }

  public final void onWebSocketConnectSuccess() {
    mWebSocketConnectSuccess = true;
    // Sends a trace file that finished before the connection was up.
    File file = mLastTraceFile;
    if (file != null) {
      this.INSTANCE.sendTraceFileToSaber(file);
    }
  }

  public final void handleSystraceConfig(final Object obj) {
    try {
      // Accepts either a raw JSON string, as from the launch intent, or a parsed socket payload.
      // The payload is re-serialized to JSON, so both parse into SystraceMessage the same way.
      String mConfigInfo = obj instanceof String ? (String) obj : new Gson().toJson(obj);
      final SystraceMessage system = new Gson().fromJson(mConfigInfo, SystraceMessage.class);
      if (system.getStart()) {
        if (mSaberTraceSampling) {
          SaberLogger.log("\u706b\u7130\u56fe\u6293\u53d6\u5c1a\u672a\u7ed3\u675f\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
          return;
        }
        // Clears leftovers of any earlier session before sampling is marked active. Reset also
        // unregisters the lifecycle callback, which is registered again below.
        this.INSTANCE.reset();
        mSaberTraceSampling = true;
        StringBuilder startBuilder = new StringBuilder();
        startBuilder.append("\u6293\u53d6\u706b\u7130\u56fe\u5f00\u59cb");
        SaberLogger.log(startBuilder.toString());
        saberFpsMonitor = new AspectRatioClickListener();
        AspectRatioClickListener fpsMonitor = saberFpsMonitor;
        if (fpsMonitor != null) {
          fpsMonitor.start();
        }
        // Rolling trace is turned off here, whereas test mode turns it on. The encoded config is
        // saved under index 4, the index later selected with setConfigOrder.
        TraceMonitor.disableRollTrace();
        TraceMonitor.registerLifeCycleCallback(this.INSTANCE);
        TraceMonitor.saveConfig(4, SystraceConfigEncoder.encode(system.getConfig()));
        final SystraceConfig config = system.getConfig();
        mLastOnlineSystraceType = config.getType();
        // Type 5 needs supportPageSystrace; otherwise a dialog is sent, no page is opened and the
        // session started above is undone.
        if (config.getType() == 5L) {
          if (!this.INSTANCE.getMonitorConfig().supportPageSystrace) {
            this.INSTANCE.sendDialogMsgToSaber("\u6682\u4e0d\u652f\u6301\u9875\u9762\u79d2\u5f00\u7c7b\u578b\u706b\u7130\u56fe\u6293\u53d6");
            fpsMonitor.stop();
            this.INSTANCE.reset();
            return;
          }
          // The params JSON becomes a string-keyed map. It is passed, together with OpenPageHint,
          // to the host's page-open callback.
          Map<String, Object> map = new Gson().fromJson(config.getParams(), new MapTypeToken().getType());
          Function2 pageOpenCallback = this.INSTANCE.getMonitorConfig().pageOpenCallback;
          if (pageOpenCallback != null) {
            pageOpenCallback.invoke(map, OpenPageHint.INSTANCE);
          }
        }
        // Only types 1000 and 1001 call beginTrace in this method. Other types, including 5, only
        // save the config and register the callback here.
        if (config.getType() == 1000L) {
          TraceMonitor.setConfigOrder(4);
          TraceMonitor.beginTrace(config.getType());
        }
        // Type 1001 is rewritten to 1000 in both the config and the stored type, so endTrace ends
        // the same type that began. With endPoint 10, EndTraceAction runs 10000 ms later; if
        // sampling has already stopped, it has no effect.
        if (config.getType() == 1001L) {
          config.type = 1000L;
          mLastOnlineSystraceType = 1000L;
          TraceMonitor.setConfigOrder(4);
          TraceMonitor.beginTrace(config.getType());
          // end the trace after endPoint seconds
          MainThreadPoster.runOnExecutor(config.endPoint * 1000, EndTraceAction.INSTANCE);
        }
      } else {
        // A stop request ends any running session through the same path as a timed end.
        this.INSTANCE.endTrace();
      }
    } catch (Throwable throwable) {
      if (BuildConfig.DEBUG != 0) {
        throwable.printStackTrace();
      }
      StringBuilder messageBuilder = new StringBuilder();
      messageBuilder.append("\u6293\u53d6\u706b\u7130\u56fe\u5f02\u5e38: ");
      messageBuilder.append(throwable);
      SaberTraceHandler.INSTANCE.sendDialogMsgToSaber(messageBuilder.toString());
    }
  }

  /**
   *  UI Smooth saber message handler
   */
  private static final class FlameGraphConfigListener implements SelectedListWrapper.MessageHandler {
    public static final FlameGraphConfigListener INSTANCE = new FlameGraphConfigListener();

    @Override
    public final void onMessage(SaberMessage message) {
      // Moves socket messages to the main thread before the config is handled.
      MainThreadPoster.runOnMain(new FlameGraphConfigTask(message));
    }
  }

  /**
   * Carries one socket message into handleSystraceConfig.
   */
  private static final class FlameGraphConfigTask extends Lambda implements Function0 {
    private final SaberMessage saberMessage;

    final void doInvoke() {
      SaberTraceHandler saberTraceHandler = SaberTraceHandler.INSTANCE;
      Object obj = saberMessage.mMsg;
      saberTraceHandler.handleSystraceConfig(obj);
    }

    @Override
    public final Object invoke() {
      doInvoke();
      return Unit.INSTANCE;
    }

    FlameGraphConfigTask(SaberMessage saberMessage) {
      super(0);
      this.saberMessage = saberMessage;
    }
  }

  /**
   * Test-mode counterpart of FlameGraphConfigListener; it also moves the work to the main thread.
   */
  private static final class TestModeConfigListener implements SelectedListWrapper.MessageHandler {
    public static final TestModeConfigListener INSTANCE = new TestModeConfigListener();

    @Override
    public final void onMessage(SaberMessage message) {
      MainThreadPoster.runOnMain(new TestModeConfigTask(message));
    }
  }

  private static final class TestModeConfigTask extends Lambda implements Function0 {
    private final SaberMessage saberMessage;

    final void doInvoke() {
      SaberTraceHandler.INSTANCE.handleTestModeConfig(saberMessage.mMsg);
    }

    @Override
    public final Object invoke() {
      doInvoke();
      return Unit.INSTANCE;
    }

    TestModeConfigTask(SaberMessage saberMessage) {
      super(0);
      this.saberMessage = saberMessage;
    }

  }

  public final void handleTestModeConfig(final Object obj) {
    try {
      // The payload always goes through Gson, so unlike handleSystraceConfig a raw string payload
      // is not used as JSON text directly.
      final TestModeMessage testModeMessage = new Gson().fromJson(new Gson().toJson(obj), TestModeMessage.class);
      if (testModeMessage.getStart()) {
        if (mSaberTraceSampling) {
          SaberLogger.log("\u706b\u7130\u56fe\u6293\u53d6\u5c1a\u672a\u7ed3\u675f\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
          return;
        }
        this.INSTANCE.reset();
        mSaberTraceSampling = true;
        // The test-mode frame monitor is built with TRUE and the config's fpsForRetain.
        saberFpsMonitor = new AspectRatioClickListener(Boolean.TRUE, testModeMessage.getConfig().fpsForRetain);
        AspectRatioClickListener fpsMonitor = saberFpsMonitor;
        if (fpsMonitor != null) {
          fpsMonitor.start();
        }
        SaberTraceHandler.INSTANCE.sendDialogMsgToSaber("\u6d4b\u8bd5\u6a21\u5f0f\u5f00\u59cb\uff0c\u5f00\u59cb\u5e27\u8017\u65f6\u6536\u96c6");
        mLastOnlineSystraceType = testModeMessage.getConfig().getType();
        TraceMonitor.registerLifeCycleCallback(this.INSTANCE);
        // Rolling trace is enabled with flameGraphForRetain as its duration. The encoded config is
        // then saved and selected at index 4 before beginTrace is called with the config's type.
        TraceMonitor.enableRollTrace();
        TraceMonitor.setRollTraceDuration(testModeMessage.getConfig().flameGraphForRetain);
        TraceMonitor.saveConfig(4, TestModeConfigEncoder.encode(testModeMessage.getConfig()));
        TraceMonitor.setConfigOrder(4);
        TraceMonitor.beginTrace(testModeMessage.getConfig().getType());
      } else {
        this.INSTANCE.endTrace();
      }
    } catch (Throwable throwable) {
      if (BuildConfig.DEBUG != 0) {
        throwable.printStackTrace();
      }
      StringBuilder messageBuilder = new StringBuilder();
      messageBuilder.append("\u6293\u53d6\u706b\u7130\u56fe\u5f02\u5e38: ");
      messageBuilder.append(throwable);
      SaberTraceHandler.INSTANCE.sendDialogMsgToSaber(messageBuilder.toString());
    }
  }

  /**
   * Has no effect unless sampling is active, so a stop without a start does nothing. Otherwise it
   * stops the frame monitor, ends the stored type's trace and turns rolling trace and config order
   * back off. The file arrives later through endTraceCallback.
   */
  public final void endTrace() {
    if (mSaberTraceSampling) {
      mSaberTraceSampling = false;
      AspectRatioClickListener fpsMonitor = saberFpsMonitor;
      if (fpsMonitor != null) {
        fpsMonitor.stop();
      }
      SaberLogger.log("\u6293\u53d6\u706b\u7130\u56fe\u7ed3\u675f");
      TraceMonitor.endTrace(mLastOnlineSystraceType);
      TraceMonitor.disableRollTrace();
      TraceMonitor.resetConfigOrder();
    }
  }

  /**
   * Zeroes the frame monitor's counters and lists in place rather than dropping it. It also
   * unregisters the callback and clears the pending file, the flag and the type. It runs before
   * each start, on the unsupported type-5 path, and after upload failure or either result of the
   * follow-up send.
   */
  public final void reset() {
    AspectRatioClickListener fpsMonitor = saberFpsMonitor;
    if (fpsMonitor != null) {
      fpsMonitor.frameCount = 0;
      fpsMonitor.lastFrameTs = 0;
      fpsMonitor.fpsData.clear();
      fpsMonitor.frameStartTs.clear();
      fpsMonitor.frameDuration.clear();
    }
    TraceMonitor.unregisterLifeCycleCallback(this);
    mLastTraceFile = null;
    mSaberTraceSampling = false;
    mLastOnlineSystraceType = 0;
  }

  public final void sendDialogMsgToSaber(String msg) {
    // The text is sent and also logged on the main thread.
    MainThreadPoster.postDelayedOnMain(0L, new SendDialogTask(msg), 1, null);
  }

  @Override
  public void beginTraceCallback(int index, long type, TraceConfigModel traceConfigModel) {
  }

  /**
   * Send Trace File to saber
   */
  @Override
  public void endTraceCallback(int index, long type, TraceConfigModel traceConfigModel, File file, File otherFile) {
    if (mWebSocketConnectSuccess) {
      this.INSTANCE.sendTraceFileToSaber(file);
    } else {
      mLastTraceFile = file;
    }
    AspectRatioClickListener fpsMonitor = saberFpsMonitor;
    if (fpsMonitor != null) {
      fpsMonitor.stop();
    }
  }

  /**
   * Upload Smooth Trace File To Saber
   */
  public final void sendTraceFileToSaber(File file) {
    sendDialogMsgToSaber("\u5ba2\u6237\u7aef\u5f00\u59cb\u4f20\u9001\u706b\u7130\u56fe");
    String format = new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.US).format(new Date());
    StringBuilder prefixBuilder = new StringBuilder();
    prefixBuilder.append("saber_android_");
    prefixBuilder.append(format);
    prefixBuilder.append("_");
    String prefix = prefixBuilder.toString();
    StringBuilder randomBuilder = new StringBuilder();
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789";
    // Seeded with the current time, so two uploads in the same millisecond get the same suffix.
    Random random = new Random(System.currentTimeMillis());
    int i = 1;
    // Runs for i from 1 to 7, appending seven characters.
    while (i < 8) {
      randomBuilder.append(alphabet.charAt(random.nextInt(61)));
      i++;
    }
    StringBuilder uuidBuilder = new StringBuilder();
    uuidBuilder.append(prefix);
    uuidBuilder.append(randomBuilder.toString());
    String logUuid = uuidBuilder.toString();
    StringBuilder pathBuilder = new StringBuilder();
    pathBuilder.append("./");
    pathBuilder.append(logUuid);
    pathBuilder.append(".zip");
    String remotePath = pathBuilder.toString();
    SelectedListWrapper.getInstance().uploadFile(file.getPath(), "kst.app.flame-graph", remotePath, new UploadCallback(logUuid, remotePath, file));
  }

  /**
   * Wraps dialog text in a TextMessage with this client's channel as device id, then sends it with
   * the package-level SendMessageCallback.
   */
  private final class SendDialogTask extends Lambda implements Function0 {
    private final String msg;

    @Override
    public final Object invoke() {
      doInvoke();
      return Unit.INSTANCE;
    }

    final void doInvoke() {
      SaberMessage textMessage = new TextMessage();
      textMessage.mDid = ConfigValues.getChannel();
      textMessage.mAid = "kst.app.flame-graph";
      textMessage.mType = "kst.msg.frame-fps";
      textMessage.mMsg = this.msg;
      SelectedListWrapper.getInstance().sendMessage(textMessage, new SendMessageCallback());
      SaberLogger.log(this.msg);
    }

    SendDialogTask(String msg) {
      super(0);
      this.msg = msg;
    }

  }

  /**
   * Packs fps and per-frame times into an FpsMessage carried by a SaberMessage with the same app
   * id and type as dialog text.
   */
  private final class SendFrameDataTask extends Lambda implements Function0 {
    private final double fps;
    private final List frameTime;

    @Override
    public final Object invoke() {
      doInvoke();
      return Unit.INSTANCE;
    }

    final void doInvoke() {
      FpsMessage fpsMessage = new FpsMessage();
      // The cast truncates, so 59.8 fps is sent as 59.
      fpsMessage.fps = (int) this.fps;
      List list = this.frameTime;
      fpsMessage.frameTime = list;
      SaberMessage saberMessage = new SaberMessage();
      saberMessage.mDid = ConfigValues.getChannel();
      saberMessage.mAid = "kst.app.flame-graph";
      saberMessage.mType = "kst.msg.frame-fps";
      saberMessage.mMsg = fpsMessage;
      SelectedListWrapper.getInstance().sendMessage(saberMessage, new SendFrameDataCallback());
    }

    SendFrameDataTask(double fps, List frameTime) {
      super(0);
      this.fps = fps;
      this.frameTime = frameTime;
    }

  }

  /**
   * Flushes a pending trace file on connect; disconnect is ignored, so mWebSocketConnectSuccess
   * stays true.
   */
  static final class WebSocketCallback implements SelectedListWrapper.ConnectionListener {
    WebSocketCallback() {
    }

    @Override
    public void onSuccess() {
      SaberTraceHandler.INSTANCE.onWebSocketConnectSuccess();
    }

    @Override
    public void onDisconnected() {
    }
  }
}
