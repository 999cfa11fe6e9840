/*
 * Measures how long a non-main process takes to start the component that launched it, and reports
 * that result once. execute finds the launch message waiting on the main looper and stores it in
 * mColdLaunchMessage. It then registers a looper listener (a looper observer above API 28, a
 * message printer otherwise) plus activity lifecycle callbacks, which write dispatch or create,
 * start and resume times into the shared LaunchTracker. The first call to report, whether from a
 * listener, a failure or the 30-second timeout task, sets hasReported and unregisters every
 * listener, so later events are ignored.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import com.kwai.framework.init.InitModule;
import com.velbeno.utility.SystemUtil;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import app.context.AppContextHolder;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Objects;

import launch.LaunchTracker;

import logconfig.LogConfig;

import looper.LooperObserver;
import looper.LooperObserverRegistry;
import looper.LooperSession;
import looper.PrinterListener;
import looper.PrinterRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reflect.Reflection;

import service.ServiceLocator;

import thread.Handlers;

/**
 * 子进程内启动耗时统计
 */
public final class SubProcessStatInitModule extends InitModule {

  public static final Companion Companion = new Companion();
  /**
   * Message what codes that execute accepts as a cold-launch message; recordMessage extracts a
   * class name only for the activity, service and receiver codes.
   */
  public static final int START_ACTIVITY_WHAT = 121;
  public static final int START_SERVICE_WHAT = 115;
  public static final int RECEIVER_WHAT = 113;
  public static final int PROVIDER_WHAT = 100;
  public static final int OTHER_WHAT = 159;


  public static final String createServiceBeginKey = "SUBPROCESS_CREATE_SERVICE_BEGIN";
  public static final String createServiceEndKey = "SUBPROCESS_CREATE_SERVICE_END";

  public static final String onReceiverBeginKey = "SUBPROCESS_ON_RECEIVER_BEGIN";
  public static final String onReceiverEndKey = "SUBPROCESS_ON_RECEIVER_END";

  public static final String createProviderBeginKey = "SUBPROCESS_CREATE_PROVIDER_BEGIN";
  public static final String createProviderEndKey = "SUBPROCESS_CREATE_PROVIDER_END";

  public static final String activityCreateBeginKey = "SUBPROCESS_ACTIVITY_CREATE_BEGIN";
  public static final String activityCreateEndKey = "SUBPROCESS_ACTIVITY_CREATE_END";
  public static final String startBeginKey = "SUBPROCESS_START_BEGIN";
  public static final String startEndKey = "SUBPROCESS_START_END";
  public static final String resumeBeginKey = "SUBPROCESS_RESUME_BEGIN";
  public static final String resumeEndKey = "SUBPROCESS_RESUME_END";
  public static final String totalCostKey = "SUBPROCESS_TOTAL_COST";

  public static final String TAG = "AJSubProcessStat";
  public static final String observerTag = TAG + "Observer";
  public static final String looperTag = TAG + "Looper";

  /**
   * Set by execute before anything is registered; every listener dereferences it without a null
   * check.
   */
  public static LaunchTracker mLaunchTracker;
  /**
   * The first tracked message found on the main queue, or null when none was; the looper and
   * printer listeners do nothing while it is null.
   */
  @Nullable
  public static Message mColdLaunchMessage;

  /**
   * 是否已经上报过，保证一个子进程内最多上报一次
   */
  public static boolean hasReported;

  /**
   * Memoized, so the switch is read on the first report and that value is kept for the life of the
   * process.
   */
  public static final Supplier<Boolean> isReport = Suppliers.memoize(() -> (Boolean) SubProcessReportSwitchProvider.INSTANCE.get());

  /**
   * Marks the create, start and resume phase boundaries; only the Pre and Post callbacks do work,
   * and the platform invokes those only from API 29 on.
   */
  public static final class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @NotNull
    public static final ActivityLifecycleCallback INSTANCE = new ActivityLifecycleCallback();

    @Override
    public void onActivityPostStarted(@NotNull Activity activity) {
      LaunchTracker launchTracker = mLaunchTracker;
      launchTracker.mark(startEndKey, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityPreResumed(@NotNull Activity activity) {
      LaunchTracker launchTracker = mLaunchTracker;
      launchTracker.mark(resumeBeginKey, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityPreStarted(@NotNull Activity activity) {
      LaunchTracker launchTracker = mLaunchTracker;
      launchTracker.mark(startBeginKey, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityPostResumed(@NotNull Activity activity) {
      // Resume end doubles as the end of the whole launch: total cost is marked at the same
      // moment, and a type 1 report is sent with the activity's local class name.
      LaunchTracker launchTracker = mLaunchTracker;
      launchTracker.mark(resumeEndKey, SystemClock.elapsedRealtime());

      launchTracker = mLaunchTracker;
      launchTracker.mark(Companion.getTotalCostKey(), SystemClock.elapsedRealtime());

      String target = activity.getLocalClassName();
      Companion.report(target, 1, 0, String.valueOf(mColdLaunchMessage), "");
    }

    @Override
    public void onActivityPostCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
      LaunchTracker launchTracker = mLaunchTracker;
      launchTracker.mark(activityCreateEndKey, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityPreCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
      LaunchTracker launchTracker = mLaunchTracker;
      launchTracker.mark(activityCreateBeginKey, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }
  }

  /**
   * Used above API 28: times each dispatched main-thread message and records it when it matches
   * the cold-launch message.
   */
  public static final class LooperObserverCallback implements LooperObserver.LooperListener {
    @NotNull
    public static final LooperObserverCallback INSTANCE = new LooperObserverCallback();

    @Override
    public void onBegin(@NotNull LooperSession session) {
      // The begin time travels with the session so onEnd can pair it with the same dispatch.
      session.extras().putLong("beginTime", SystemClock.elapsedRealtime());
    }

    @Override
    public void onEnd(@NotNull LooperSession session, @NotNull Message msg, @Nullable Exception ex) {
      try {
        if (!session.isActive()) {
          return;
        }
        // Once anything has reported, further messages cost only this check.
        if (hasReported) {
          return;
        }
        Message tmpColdLaunchMessage = mColdLaunchMessage;
        // Matching is by what code only, so any later message with the same code as the launch
        // message counts.
        if (tmpColdLaunchMessage != null && msg.what == tmpColdLaunchMessage.what) {
          Object obj = Reflection.getField(msg, "obj");
          Object obj2 = Reflection.getField(msg, "obj");

          if (LogConfig.level != 0) {
            new StringBuilder().append("msg.what == mColdLaunchMessage? :").append(mColdLaunchMessage);
          }

          // Timing is recorded only when the message's obj and target fields read back non-null
          // and equal on two reads.
          if (obj != null && obj.equals(obj2)) {
            Handler target = (Handler) Reflection.getField(msg, "target");
            Handler target2 = (Handler) Reflection.getField(msg, "target");
            if (target != null && target.equals(target2)) {
              long beginTime = session.extras().getLong("beginTime");
              long endTime = SystemClock.elapsedRealtime();
              Companion.recordMessage(mColdLaunchMessage, beginTime, endTime);
            }
          }
        }
      } catch (Throwable t) {
        if (LogConfig.level != 0) {
          Log.getStackTraceString(t);
        }

        // Any failure in matching or recording ends tracking with a stage 2 report named crash
        // that carries the stack trace.
        Companion companion = Companion;
        String msgInfo = String.valueOf(mColdLaunchMessage);
        String crashLog = Log.getStackTraceString(t);
        companion.report("crash", 0, 2, msgInfo, crashLog);
      }
    }
  }

  /**
   * Used up to API 28: pairs the dispatch begin and end lines the looper prints around each
   * message.
   */
  public static final class PrinterWrapperCallback implements PrinterListener  {

    @NotNull
    public static final PrinterWrapperCallback INSTANCE = new PrinterWrapperCallback();

    /**
     * Holds the begin line of the current dispatch alongside the two timestamps; these are static,
     * so they are shared across calls and only one dispatch is tracked at a time.
     */
    @NotNull
    public static String lastLine = "";
    public static long beginTimestamp;
    public static long endTimestamp;

    @Override
    public void onLine(long heartbeat, long traffic, long window, @Nullable String line) {
      if (line == null || mColdLaunchMessage == null) {
        return;
      }

      if (line.startsWith(">>>>>")) {
        beginTimestamp = SystemClock.elapsedRealtime();
        lastLine = line;
        return;
      }

      // An end line is matched to the launch message by searching the remembered begin line for
      // its what code; for a what of 115 the search text is ": 115".
      if (line.startsWith("<<<<<")) {
        endTimestamp = SystemClock.elapsedRealtime();
        Message message = mColdLaunchMessage;
        String msgWhat = ": " + (message != null ? message.what : null);

        if (!lastLine.contains(msgWhat)) {
          return;
        }

        Companion.recordMessage(mColdLaunchMessage, beginTimestamp, endTimestamp);
      }
    }
  }

  public static final class Companion {

    public Companion() {
    }

    /**
     * 按冷启动消息的类型记录组件耗时，然后上报
     */
    public void recordMessage(@Nullable Message msg, long beginTime, long endTime) {
      // All reflection and casts happen inside this try, so a missing field or a wrong type
      // becomes a stage 2 report named unknown instead of an exception to the caller.
      try {
        if (msg == null) {
          return;
        }

        if (LogConfig.level != 0) {
          new StringBuilder().append("msg:").append(msg);
        }

        // Type and class name stay 0 and empty for the provider and other codes, which still get a
        // total cost mark and a report.
        int type = 0;
        String className = "";

        Object obj = Reflection.getField(msg, "obj");
        int msgWhat = msg.what;
        if (msgWhat == Companion.getStartActivityWhat() || msgWhat == Companion.getStartServiceWhat()) {
          // Activity and service launches both count as type 2 and both write the create-service
          // keys; only the field path to the component class differs.
          type = 2;

          int what = msg.what;
          if (what == Companion.getStartActivityWhat()) {
            // Walks obj, then intent, mComponent and mClass, and casts the last value to String.
            obj = Reflection.getField(obj, "intent");
            obj = Reflection.getField(obj, "mComponent");
            obj = Reflection.getField(obj, "mClass");
            className = (String) obj;
          } else if (what == Companion.getStartServiceWhat()) {
            obj = Reflection.getField(obj, "args");
            obj = Reflection.getField(obj, "mComponent");
            obj = Reflection.getField(obj, "mClass");
            className = (String) obj;
          }

          mLaunchTracker.mark(createServiceBeginKey, beginTime);
          mLaunchTracker.mark(createServiceEndKey, endTime);
        } else if (msgWhat == RECEIVER_WHAT) {
          type = 3;

          obj = Reflection.getField(obj, "intent");
          obj = Reflection.getField(obj, "mComponent");
          obj = Reflection.getField(obj, "mClass");
          className = (String) obj;

          mLaunchTracker.mark(onReceiverBeginKey, beginTime);
          mLaunchTracker.mark(onReceiverEndKey, endTime);
        }

        // The total cost mark uses the dispatch end time, not the time of this call.
        mLaunchTracker.mark(getTotalCostKey(), endTime);

        // The report carries the stored cold-launch message, not the msg argument.
        report(className, type, 0, String.valueOf(mColdLaunchMessage), "");
      } catch (Throwable t) {
        String msgInfo = String.valueOf(mColdLaunchMessage);
        String crashLog = Log.getStackTraceString(t);

        report("unknown", 0, 2, msgInfo, crashLog);
      }
    }

    /**
     * 进行上报
     * @param target className.
     * @param type 0-unknown; 1-Activity; 2-SomeService; 3-SomeReceiver;
     * @param stage 0-正常; 1-超时; 2-异常;
     */
    public void report(@NotNull String target, int type, int stage, @NotNull String rawMessage, @NotNull String crashLog) {
      // hasReported is set before the switch is consulted, so even with reporting disabled the
      // first call ends tracking and unregisters all listeners.
      if (hasReported) {
        return;
      }
      hasReported = true;

      Companion companion = Companion;
      companion.unregister();

      Boolean enabled = isReport.get();
      if (enabled) {
        // The tracker is looked up again here rather than taken from mLaunchTracker.
        LaunchTracker launchTracker = (LaunchTracker) ServiceLocator.get(-1343064608);
        launchTracker.report(target, type, stage, rawMessage, crashLog);
      }
    }

    public void register() {
      // unregister must take the same branch, so that it removes the listener that register added
      // under the same tag.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        LooperObserverRegistry.register(observerTag, LooperObserverCallback.INSTANCE);
      } else {
        PrinterRegistry.register(looperTag, PrinterWrapperCallback.INSTANCE);
      }
      AppContextHolder.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleCallback.INSTANCE);
    }

    public void unregister() {
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        LooperObserverRegistry.unregister(observerTag);
      } else {
        PrinterRegistry.unregister(looperTag);
      }
      AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(ActivityLifecycleCallback.INSTANCE);
    }

    public int getStartActivityWhat() {
      return START_ACTIVITY_WHAT;
    }

    public int getStartServiceWhat() {
      return START_SERVICE_WHAT;
    }

    public String getTotalCostKey() {
      return totalCostKey;
    }
  }

  @Override
  public void execute() {
    // The tracker is stored before the process checks, so it is set even when execute returns
    // early.
    Object obj = ServiceLocator.get(-1343064608);
    mLaunchTracker = (LaunchTracker) obj;

    if (LogConfig.level != 0) {
      SystemUtil.getProcessName(AppContextHolder.getAppContext());
    }
    Message coldLaunchMsg = null;
    if (SystemUtil.isInMainProcess(AppContextHolder.getAppContext())) {
      return;
    }

    // This read defaults to false, while isReport's supplier reads the same key with default
    // true. An unset key therefore skips tracking entirely.
    if (!SwitchConfigManager.getInstance().getBooleanValue("SubProcessLaunchReportRatio", false)) {
      // disabled by config center.
      return;
    }

    try {
      // 在主线程消息队列中查找拉起本进程的组件消息
      MessageQueue mQueue = (MessageQueue) Reflection.getField(Looper.getMainLooper(), "mQueue");
      if (LogConfig.level != 0) {
        Objects.toString(mQueue);
      }
      synchronized (mQueue) {
        Message msg = (Message) Reflection.getField(mQueue, "mMessages");
        while (true) {
          if (msg != null) {
            if (LogConfig.level != 0) {
              msg.toString();
              Objects.toString(msg.getTarget());
            }
            // Takes the first message whose target is the handler from Handlers.get() and whose
            // what is tracked; a reflection failure leaves no message chosen.
            if (msg.getTarget() == Handlers.get() && isTrackedMessage(msg)) {
              coldLaunchMsg = msg;
              break;
            }

            msg = (Message) Reflection.getField(msg, "next");
          } else {
            break;
          }
        }
      }
    } catch (Throwable t) {
      if (LogConfig.level != 0) {
        Log.getStackTraceString(t);
      }
    }
    mColdLaunchMessage = coldLaunchMsg;
    if (LogConfig.level != 0) {
      new StringBuilder().append("execute mColdLaunchMessage:").append(mColdLaunchMessage);
    }

    // Without a launch message, nothing is registered and no timeout is posted.
    if (coldLaunchMsg == null) {
      // 没有检查到冷启动 Activity / Service / Receiver 时，退出
      return;
    }
    Companion.register();
    // 30 秒后仍未上报时，按超时上报并注销监听
    Handler handler = new Handler(Looper.getMainLooper());
    // If a report already happened, the task's report call returns at once; otherwise it sends the
    // timeout report and unregisters every listener.
    handler.postDelayed(DelayedUnregisterTask.INSTANCE, 30_000L);
  }

  /**
   * Accepts exactly the five what constants declared above.
   */
  public final boolean isTrackedMessage(Message msg) {
    int msgWhat = msg.what;
    return msgWhat == START_ACTIVITY_WHAT
        || msgWhat == START_SERVICE_WHAT
        || msgWhat == RECEIVER_WHAT
        || msgWhat == PROVIDER_WHAT
        || msgWhat == OTHER_WHAT;
  }

  @Override
  public int getPriority() {
    return 0;
  }
}
