/*
 * Tracks Activity lifecycles and process foreground/background changes to keep per-activity
 * PageStack records, the session id, launch events and periodic usage and heartbeat reporting. The
 * Activity callbacks keep pagesByHash (live activities keyed by hashCode), destroyedPages and the
 * ordered pagesByHashList in step, and they point currentPage at the stack of the latest created,
 * started or resumed activity. Queued page events are replayed into that page by
 * flushPendingEvents. onStateChanged handles ON_START and ON_STOP: it renews the session after a
 * long background gap, records hot launches, and starts or stops the usage, heartbeat and polling
 * timers. Every Activity callback except onActivityCreated does its work only for activities that
 * onActivityCreated registered, as checked by checkLifecycleValid.
 */
package com.kwai.evmero;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.page.PageRecord;
import com.kwai.evmero.stat.AppUsageStatHelper;
import com.kwai.evmero.stat.HeartBeatHelper;

import kanasapi.EvmeroSettings;
import kanasapi.DeleteConfirmListener;
import kanasapi.ReportPage;
import kanasapi.BridgeInfo;
import reportdata.PageRecordData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import io.reactivex.Observable;
import com.google.gson.JsonElement;
import albedor.PageStack;
import app.evmero.report.PageRecordCallback;
import app.evmero.report.ResourceInjectInfo;
import app.evmero.report.ImageEditComponent;
import heartbeat.SnapshotActivePredicate;
import heartbeat.SnapshotTickConsumer;
import util.DeviceInfoUtils;
import appconfig.AppConfigHolder;
import kanasjson.PageTagSerializer;

/**
 * Activity 生命周期监听类
 */
@SuppressLint("RestrictedApi")
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks,
    GenericLifecycleObserver {

  //保存整个应用的栈信息
  public SparseArray<PageStack> pagesByHash = new SparseArray<>();
  //保存已删除的Activity的栈信息
  public LinkedHashMap<Integer, PageStack> destroyedPages = new LinkedHashMap<>(20);

  /**
   * Random UUID set in the constructor and replaced in onStateChanged when a return to the
   * foreground exceeds the session timeout; volatile so readers on other threads see the
   * replacement.
   */
  public volatile String sessionId;

  public String getSessionId() {
    return sessionId;
  }

  //当前页面的栈信息
  public PageStack currentPage;
  //当前页面的hashCode
  public int currentHash = 0;

  //为true时，回到前台的间隔超过session有效期会生成新的session
  public boolean foreground = true;

  /**
   * elapsedRealtime of the latest ON_STOP. It stays -1 until the first stop, which makes the first
   * ON_START gap 0 and lets the hot-launch check in onActivityCreated treat the stop condition as
   * met.
   */
  public long lastStopTime = -1;
  public long lastStartTime = -1;
  /**
   * elapsedRealtime of the recorded cold launch; -1 means none, which keeps the hot-launch branch
   * of onActivityCreated from running.
   */
  public long coldLaunchTime = -1;
  //应用是否在前台
  public volatile boolean isForeground = false;

  /**
   * Interval subscription created on ON_START when app usage is enabled; stopPollingTask disposes
   * it before a replacement is made and again on ON_STOP.
   */
  public io.reactivex.disposables.Disposable pollingTask = null;

  public boolean isForeground() {
    return isForeground;
  }

  public Handler mainHandler;
  public WeakReference<Activity> activityRef;

  public boolean launchPending = false;
  /**
   * Page events waiting for a current page. flushPendingEvents drains them in arrival order, and
   * onActivityCreated discards them when no page is current yet.
   */
  public Queue<ReportPage> pendingEvents = new LinkedBlockingQueue<>();

  /**
   * Action type of the outgoing page's current record, captured whenever currentPage switches;
   * onActivityResumed reports it as the enter action unless the new page was never entered.
   */
  public Integer lastActionType = null;

  /**
   * Holds the same stacks as pagesByHash in the order they were first put. removePagesFrom trims
   * it and collectPageRecords walks it, both under pageLock.
   */
  public final LinkedHashMap<Integer, PageStack> pagesByHashList = new LinkedHashMap<>();
  public final ReadWriteLock pageLock = new ReentrantReadWriteLock();

  public PageRecordCallback reporter;
  /**
   * Null until first requested. It is rebuilt by refreshCachedRecords, which each new PageStack
   * receives as a callback and which onActivityDestroyed calls.
   */
  public List<Map<String, JsonElement>> cachedRecords = null;

  public LifecycleCallbacks(PageRecordCallback reporter) {
    // Ensures a session id exists before the first ON_START.
    this.generateSessionId();
    this.reporter = reporter;
  }

  public final void refreshCachedRecords() {
    cachedRecords = collectPageRecords();
  }

  public PageRecord getCurrentPageRecord() {
    PageStack page = currentPage;
    return page == null ? null : page.getCurrentRecord();
  }

  public List<Map<String, JsonElement>> getCachedRecords() {
    if (cachedRecords == null) {
      cachedRecords = collectPageRecords();
    }

    return cachedRecords;
  }

  public void stopPollingTask() {
    if (pollingTask != null && !pollingTask.isDisposed()) {
      pollingTask.dispose();
    }
  }

  /**
   * Looks up the stack by the tag's hash, first among live activities and then among destroyed
   * ones, and then looks up the record by the tag's identity. A null tag logs a warning; a miss
   * logs an error. Both fall back to the current page's record, which is itself null when no page
   * is current.
   */
  public PageRecord findPageRecord(BridgeInfo pageTag) {
    if (pageTag == null) {
      AppConfigHolder.INSTANCE.getLogger().w("Evmero", "不建议设置pageTag为null",
          new IllegalArgumentException());
      return getCurrentPageRecord();
    }
    PageStack stack = pagesByHash.get(pageTag.getHash());
    if (stack == null) {
      // Lets tags of destroyed activities still resolve, because onActivityDestroyed keeps their
      // stacks here.
      stack = destroyedPages.get(pageTag.getHash());
    }

    PageRecord result = stack == null ? null : stack.recordsByIdentity.get(pageTag.getIdentity());
    if (result != null) {
      return result;
    }

    AppConfigHolder.INSTANCE
        .getLogger()
        .e(
            "Evmero",
            "找不到pageTag对应的Page， pageTag: " + PageTagSerializer.INSTANCE.format(pageTag),
            new IllegalArgumentException());

    return getCurrentPageRecord();
  }

  public final Handler getMainHandler() {
    // Created lazily and bound to the main looper, whichever thread calls first.
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    return mainHandler;
  }

  public final void generateSessionId() {
    sessionId = UUID.randomUUID().toString();
  }

  public final void rememberActivity(Activity activity) {
    Activity oldActivity = activityRef == null ? null : activityRef.get();
    // Replaces the reference only when it has been cleared or points at another activity, so
    // repeated callbacks for the same activity reuse one WeakReference.
    if (oldActivity == null || oldActivity != activity) {
      activityRef = new WeakReference<>(activity);
    }
  }

  public final void flushPendingEvents() {
    launchPending = true;
    while (pendingEvents.size() > 0) {
      // Each queued event is entered into currentPage, so callers reach this only with a page set:
      // onActivityCreated checks for one, and the started and resumed callbacks assign a
      // registered stack first.
      currentPage.enterPage(pendingEvents.remove());
    }
    postRefresh();
  }

  public final void postRefresh() {
    // Only an upload flag of exactly FALSE suppresses the refresh; null counts as enabled.
    if (Boolean.FALSE.equals(Evmero.getInstance().getConfig().getUploadEnabled())) {
      return;
    }
    getMainHandler().post(new ImageEditComponent(this));
  }

  /**
   * @description: 收集当前应用所有页面栈中的PageRecord记录
   */
  @SuppressWarnings("unchecked")
  public final List<Map<String, JsonElement>> collectPageRecords() {
    // The read lock lets several collectors run together while blocking removePagesFrom and the
    // add and remove calls in the Activity callbacks.
    pageLock.readLock().lock();
    try {
      final List<Map<String, JsonElement>> result = new ArrayList<>();
      for (Map.Entry<Integer, PageStack> entry : pagesByHashList.entrySet()) {
        final PageStack stack = entry.getValue();
        if (stack == null) {
          continue;
        }

        Map<PageRecord, PageRecordData> states = stack.pageStates;
        if (states == null || states.isEmpty() || entry.getValue() == null) {
          continue;
        }

        final PageStack current = entry.getValue();
        List<PageRecord> history;
        current.lock.readLock().lock();
        try {
          // Copies the history under the stack's own read lock, so the loop below iterates a
          // snapshot and not a list another thread may change.
          history = (List<PageRecord>) current.history.clone();
        } finally {
          current.lock.readLock().unlock();
        }

        for (PageRecord record : history) {
          PageRecordData extras = states.get(record);
          // Only records with a non-empty filter map list contribute. Their maps are appended in
          // history order, with stacks taken in list order.
          if (extras != null && extras.getFilterMaps() != null && !extras.getFilterMaps().isEmpty()) {
            result.addAll(extras.getFilterMaps());
          }
        }
      }
      return result;
    } finally {
      pageLock.readLock().unlock();
    }
  }

  // 移除hash对应页面之后的所有页面记录
  public final void removePagesFrom(int fromHash) {
    pageLock.writeLock().lock();
    try {
      // Example: keys A, B, C in that order with fromHash B. The outer loop reaches B, the inner
      // loop removes C, and A and B stay. If fromHash is absent, nothing is removed.
      Iterator<Map.Entry<Integer, PageStack>> iter = pagesByHashList.entrySet().iterator();
      while (iter.hasNext()) {
        if (fromHash == iter.next().getKey()) {
          while (iter.hasNext()) {
            iter.next();
            iter.remove();
          }
        }
      }
    } finally {
      pageLock.writeLock().unlock();
    }
  }

  /**
   * True only when Evmero is initialized and onActivityCreated registered this activity. The error
   * is logged only when delayed init is not allowed, and the return value is the same either way.
   */
  public final boolean checkLifecycleValid(Activity activity) {
    // Initialization is checked first, so pagesByHash is queried only once Evmero is ready.
    boolean isInputValid =
        Evmero.getInstance().isInitialized()
            && pagesByHash != null
            && pagesByHash.get(activity.hashCode()) != null;

    if (!isInputValid && !Evmero.getInstance().getConfig().isAllowDelayInitButLostSomeEvent()) {
      StringBuilder builder = new StringBuilder();
      builder
          .append("生命周期不完整，或者不允许延迟初始化！！")
          .append(", init: ")
          .append(Evmero.getInstance().isInitialized())
          .append(", allowDelayInitButLostSomeEvent: ")
          .append(Evmero.getInstance().getConfig().isAllowDelayInitButLostSomeEvent());
      if (pagesByHash != null) {
        builder.append(", contains activity: ")
            .append(pagesByHash.get(activity.hashCode()) != null);
      }

      AppConfigHolder.INSTANCE
          .getLogger()
          .e("Evmero", "verify e=" + builder.toString());
    }
    return isInputValid;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Activities created before initialization never get a stack, so every later callback for them
    // fails checkLifecycleValid.
    if (!Evmero.getInstance().isInitialized()) {
      return;
    }

    Set<String> ignoredActivityNames = Evmero.getInstance().getConfig()
        .getIgnoredActivityNames();
    if(activity == null || (ignoredActivityNames != null && ignoredActivityNames.contains(activity.getClass().getName()))) {
      AppConfigHolder.INSTANCE.getLogger().d("Evmero", "trans a=" + activity.getClass().getName());
      return;
    }

    rememberActivity(activity);
    // 冷启动
    if (pagesByHash.size() == 0 && Evmero.getInstance().getConfig().isLaunchEventEnabled()
        && DeviceInfoUtils.isValidLaunchActivity(activity)) {
      boolean isLaunchPage = false;
      ClientStat.LaunchEvent event = new ClientStat.LaunchEvent();
      Evmero evmero = Evmero.getInstance();
      // Reads launchTime and resets it, so only the first qualifying activity after it was set is
      // counted as cold.
      long launchTime = evmero.launchTime;
      evmero.launchTime = 0L;
      // A positive launchTime means a cold start (mode 1). Otherwise a hot start (mode 2) needs a
      // known cold launch more than hotLaunchInterval ago, and either no stop yet or a stop within
      // hotLaunchInterval. Example with an interval of 30000: cold at 100000, stop at 150000 and
      // now 160000 give 60000 > 30000 and 10000 <= 30000, so the start is hot.
      if (launchTime > 0) {
        coldLaunchTime = SystemClock.elapsedRealtime();
        AppConfigHolder.INSTANCE
            .getLogger()
            .d(
                "Evmero",
                "launch cold a="
                    + activity
                    + " t="
                    + Thread.currentThread().getName()
                    + " sid="
                    + sessionId
                    + " ts="
                    + launchTime
                    + " lT="
                    + lastStopTime
                    + " rT="
                    + coldLaunchTime);
        isLaunchPage = true;
        event.cold = true;
        event.mode = 1;
        Evmero.getInstance().addLaunchEvent(event);
      } else if (coldLaunchTime > 0
          && SystemClock.elapsedRealtime() - coldLaunchTime
          > Evmero.getInstance().getConfig().getHotLaunchInterval()
          && (lastStopTime < 0
          || SystemClock.elapsedRealtime() - lastStopTime
          <= Evmero.getInstance().getConfig().getHotLaunchInterval())) {
        AppConfigHolder.INSTANCE
            .getLogger()
            .d(
                "Evmero",
                "launch hot a="
                    + activity
                    + " t="
                    + Thread.currentThread().getName()
                    + " sid="
                    + sessionId
                    + " ts="
                    + launchTime
                    + " lt="
                    + lastStopTime
                    + " interval="
                    + (SystemClock.elapsedRealtime() - lastStopTime)
                    + " rT="
                    + coldLaunchTime
                    + " rInterval="
                    + (SystemClock.elapsedRealtime() - coldLaunchTime));
        isLaunchPage = true;
        event.cold = false;
        event.mode = 2;
        Evmero.getInstance().addLaunchEvent(event);
      }
      AppConfigHolder.INSTANCE
          .getLogger()
          .d("Evmero", "launch r?=" + isLaunchPage);
      if (isLaunchPage) {
        DeleteConfirmListener launchListener = Evmero.getInstance().getConfig().getLaunchListener();
        if (launchListener != null) {
          launchListener.onAddLaunchEvent(event.cold, activity, savedInstanceState);
        }
      }
    }

    // With a page already current, queued events go into it now; otherwise they are cleared, since
    // there is no page to enter them into.
    if (currentPage != null) {
      flushPendingEvents();
    } else {
      launchPending = true;
      pendingEvents.clear();
    }

    currentHash = activity.hashCode();
    // A new activity's stack gets the previous page's current record as its parent, but only while
    // that page's activity is still live. A hash that is already registered keeps its stack and
    // only records the outgoing action type.
    if (pagesByHash.get(currentHash) == null) {
      PageRecord parent = currentPage == null || pagesByHash.get(currentPage.activityHash) == null ?
          null : currentPage.getCurrentRecord();
      pagesByHash.append(currentHash, new PageStack(activity, parent, reporter, this::refreshCachedRecords));
    } else {
      if (currentPage != null) {
        lastActionType = currentPage.getCurrentRecord().getActionType();
      }
    }

    currentPage = pagesByHash.get(currentHash);

    // A put for a key that is already present keeps its original position in the LinkedHashMap
    // order.
    pageLock.writeLock().lock();
    try {
      pagesByHashList.put(currentHash, currentPage);
    } finally {
      pageLock.writeLock().unlock();
    }

    // Posted unless uploading is explicitly FALSE, as in postRefresh.
    if (!Boolean.FALSE.equals(Evmero.getInstance().getConfig().getUploadEnabled())) {
      getMainHandler().post(new ResourceInjectInfo(activity));
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (!checkLifecycleValid(activity)) {
      return;
    }

    rememberActivity(activity);

    currentHash = activity.hashCode();
    // Drops every stack put after this activity's, so pagesByHashList ends with this activity.
    removePagesFrom(currentHash);
    final PageStack nextPage = pagesByHash.get(currentHash);
    // On a page switch, the outgoing page's action type is saved before currentPage moves; if the
    // stack is unchanged, lastActionType is left as it was.
    if (currentPage != nextPage) {
      lastActionType = currentPage.getCurrentRecord().getActionType();
      currentPage = nextPage;
    }

    flushPendingEvents();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (!checkLifecycleValid(activity)) {
      return;
    }

    rememberActivity(activity);

    currentHash = activity.hashCode();
    removePagesFrom(currentHash);

    final PageStack nextPage = pagesByHash.get(currentHash);
    if (currentPage != nextPage) {
      lastActionType = currentPage.getCurrentRecord().getActionType();
      currentPage = nextPage;
    }

    flushPendingEvents();

    PageStack page = pagesByHash.get(activity.hashCode());
    Integer actionType = lastActionType;

    // 页面尚未进入过时，Resume事件类型使用页面类型
    PageRecord current = page.currentRecord;
    if (!(current instanceof PageStack) && !page.visible) {
      return;
    }

    // A record that was never entered reports its own page type as the action; otherwise the type
    // saved from the previous page is used.
    if (!current.hasEnteredOnce()) {
      actionType = current.getPageType();
    }

    page.reportEnter(actionType, null, null);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (!checkLifecycleValid(activity)) {
      return;
    }

    Integer actionType = null;
    // Only a finishing activity passes the current record's action type to reportLeave; an
    // ordinary pause passes null.
    if (activity.isFinishing()) {
      // finish
      actionType = currentPage.getCurrentRecord().getActionType();
    }
    final PageStack onPauseStack = pagesByHash.get(activity.hashCode());
    onPauseStack.visible = true;
    onPauseStack.reportLeave(actionType);
    launchPending = false;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // The result is ignored here; the call only logs an incomplete lifecycle when delayed init is
    // not allowed.
    checkLifecycleValid(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    checkLifecycleValid(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (!checkLifecycleValid(activity)) {
      return;
    }

    int deletedHash = activity.hashCode();
    // The stack moves to destroyedPages, so findPageRecord can still resolve tags of this
    // activity.
    destroyedPages.put(deletedHash, pagesByHash.get(deletedHash));
    pagesByHash.remove(deletedHash);

    pageLock.writeLock().lock();
    try {
      pagesByHashList.remove(deletedHash);
    } finally {
      pageLock.writeLock().unlock();
    }

    // Rebuilds the cache so the destroyed activity's records drop out of it.
    refreshCachedRecords();
  }

  @Override
  public void onStateChanged(LifecycleOwner source,
      Lifecycle.Event event) {
    if (!Evmero.getInstance().isInitialized()) {
      return;
    }
    switch (event) {
      case ON_START:
        // intervalTime is the background gap. It stays 0 on the first start because lastStopTime
        // is -1, so that start triggers neither a new session nor a hot launch.
        long intervalTime = 0;
        lastStartTime = SystemClock.elapsedRealtime();
        isForeground = true;
        Evmero.getInstance().getStatusReporter().setForeground(true);
        if (lastStopTime >= 0) {
          intervalTime = lastStartTime - lastStopTime;
        }
        boolean isSessionChanged = false;
        // Example with a 30000 ms timeout: a stop at 100000 and a start at 140000 give 40000 >
        // 30000, so a new session id is generated and isSessionChanged is passed to the heartbeat
        // report.
        if (foreground && intervalTime
            > Evmero.getInstance().getConfig().getSessionTimeout()) {
          // 超过session有效期，生成新的session
          generateSessionId();
          // Restamps the start after the session changes; the helpers below use this value as
          // their starting point.
          lastStartTime = SystemClock.elapsedRealtime();
          isSessionChanged = true;
        }

        // 热启动
        if (Evmero.getInstance().getConfig().isLaunchEventEnabled()) {
          // A hot launch here needs a background gap longer than hotLaunchInterval and a
          // qualifying top activity. The listener gets the remembered activity, which is null once
          // the weak reference is cleared.
          if (intervalTime
              > Evmero.getInstance().getConfig().getHotLaunchInterval()) {
            if (DeviceInfoUtils.isValidLaunchActivity(AppConfigHolder.INSTANCE.getTopActivity())) {
              ClientStat.LaunchEvent event1 = new ClientStat.LaunchEvent();
              event1.cold = false;
              event1.mode = 2;
              Evmero.getInstance().addLaunchEvent(event1);
              DeleteConfirmListener launchListener = Evmero.getInstance().getConfig().getLaunchListener();
              if (launchListener != null) {
                launchListener.onAddLaunchEvent(event1.cold, activityRef == null ? null : activityRef.get(), null);
              }
            }
          }
        }

        AppUsageStatHelper appUsageStatHelper = AppUsageStatHelper.getInstance();
        if (appUsageStatHelper.isEnabled()) {
          // Usage counting restarts at this start: the foreground and last-update times are both
          // set before updates are scheduled and a snapshot is saved.
          appUsageStatHelper.foregroundTime = lastStartTime;
          appUsageStatHelper.lastUpdateTime = lastStartTime;
          AppConfigHolder.INSTANCE.getLogger().i("Evmero-AppUsageStatHelper", "onForeground");
          appUsageStatHelper.scheduleUpdates();
          appUsageStatHelper.updateSnapshot();
        }

        HeartBeatHelper heartBeatHelper = HeartBeatHelper.getInstance();
        if (heartBeatHelper.isEnabled()) {
          heartBeatHelper.foregroundTime = lastStartTime;
          heartBeatHelper.lastSnapshotTime = lastStartTime;
          // Re-checks isEnabled under the helper's monitor, and cancels any earlier snapshot
          // schedule before a new interval is created.
          synchronized (heartBeatHelper) {
            if (heartBeatHelper.isEnabled()) {
              long snapshotInterval = Evmero.getInstance().getConfig().getSnapshotInterval();
              boolean foregroundNow = heartBeatHelper.foregroundState.isForeground();
              if (snapshotInterval > 0 && heartBeatHelper.lastSnapshotTime >= 0 && foregroundNow) {
                heartBeatHelper.cancelSnapshotSchedule();
                AppConfigHolder.INSTANCE.getLogger().d("Evmero-HeartBeatHelper", "startScheduleSnapshot");
                // Ticks every snapshotInterval ms on the computation scheduler, delivered on the
                // Android main thread, until SnapshotActivePredicate returns false; errors go to
                // an empty consumer and are dropped.
                heartBeatHelper.snapshotTask = Observable.interval(snapshotInterval, snapshotInterval, TimeUnit.MILLISECONDS)
                    .takeWhile(new SnapshotActivePredicate(heartBeatHelper))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SnapshotTickConsumer(heartBeatHelper), Functions.emptyConsumer());
              } else {
                AppConfigHolder.INSTANCE
                    .getLogger()
                    .i("Evmero-HeartBeatHelper",
                        "cannot startScheduleSnapshot， snapshotInterval: " + snapshotInterval
                            + "， mLastSnapshotTime: " + heartBeatHelper.lastSnapshotTime
                            + "， mIsForeground: " + foregroundNow);
              }
            }
          }
          heartBeatHelper.reportStart(heartBeatHelper.getCurrentStat(), isSessionChanged);
        }

        EvmeroSettings config = Evmero.getInstance().getConfig();
        if (config.isAppUsageEnabled() && DeviceInfoUtils.isValidLaunchActivity(
            AppConfigHolder.INSTANCE.getTopActivity())) {
          // Disposes any earlier polling task first, so two ON_START events in a row do not leave
          // two intervals running. The first tick comes 5000 ms after start, and later ticks come
          // every getAppUsageInterval ms on the io scheduler.
          stopPollingTask();
          pollingTask = Observable.interval(5000L,
              config.getAppUsageInterval(), TimeUnit.MILLISECONDS)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .subscribe(OfflinePackageHandler.INSTANCE,
                  Functions.emptyConsumer());
        }
        break;
      case ON_STOP:
        // Taken first, so the usage and heartbeat stop reports and the next ON_START gap all use
        // the same stop time.
        lastStopTime = SystemClock.elapsedRealtime();

        AppUsageStatHelper usageHelper = AppUsageStatHelper.getInstance();
        if (usageHelper.isEnabled()) {
          AppConfigHolder.INSTANCE.getLogger().i("Evmero-AppUsageStatHelper", "onBackground");
          usageHelper.cancelUpdates();
          usageHelper.saveUsage();
          usageHelper.reportUsage(lastStopTime);
        }

        HeartBeatHelper beatHelper = HeartBeatHelper.getInstance();
        if (beatHelper.isEnabled()) {
          beatHelper.cancelSnapshotSchedule();
          AppConfigHolder.INSTANCE.getLogger().d("Evmero-HeartBeatHelper", "stopHeartBeat");
          // Drops queued messages with code 3 from the helper's handler before reporting the stop.
          beatHelper.handler.removeMessages(3);
          beatHelper.reportStop(lastStopTime, beatHelper.getCurrentStat());
        }

        isForeground = false;

        Evmero.getInstance().getStatusReporter().setForeground(false);

        stopPollingTask();

        break;
      default:
    }
  }
}
