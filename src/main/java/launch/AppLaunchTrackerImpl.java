package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.init.InitModuleRunner;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.LaunchSource;
import com.velbeno.gifshow.log.LogManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.feed.AppLaunchTracker;
import app.feed.FragmentLogger;
import app.feed.LaunchSourceHelper;
import service.ServiceLocator;

/**
 * The launch tracker the app looks up by id: the home activity hands it each creation's intent,
 * from which it records how the app was launched (LaunchSourceHelper) and whether this is the
 * process's first launch (the cold start); flushMetrics hands the recorded launch to the event
 * log once. Feature switches are read from the switch config. A sub-process's start marks its
 * steps here (LaunchTracker) and reports them with what launched it.
 */
public class AppLaunchTrackerImpl implements AppLaunchTracker, LaunchTracker {

    /** Launches of the home page seen in this process; the first is the cold start. */
    private final AtomicInteger launches = new AtomicInteger();

    /** Set when a launch is recorded, cleared when flushMetrics reports it. */
    private final AtomicBoolean launchPending = new AtomicBoolean();

    private volatile int launchSource;

    private volatile String launchDetail;

    /** Set at the home page's first frame, which ends the launch. */
    private final AtomicBoolean firstFrameDrawn = new AtomicBoolean();

    /** The start steps a sub-process marked, by key. */
    private final Map<String, Long> marks = new ConcurrentHashMap<>();

    @Override
    public boolean isFeatureEnabled(String featureName) {
        return SwitchConfigManager.getInstance().getBooleanValue(featureName, false);
    }

    /** True until a second launch in this process: before the home page too, the process's first. */
    @Override
    public boolean isColdStart() {
        return launches.get() <= 1;
    }

    @Override
    public boolean isColdLaunch() {
        return isColdStart();
    }

    /**
     * The home page has drawn its first frame: the launch has finished. The start-up runner runs
     * the modules' onLaunchFinish, and their onDeferredInit once the main thread is idle; only the
     * first frame of the process counts.
     */
    @Override
    public void markFirstFrameDrawn() {
        InitModuleRunner runner = InitModuleRunner.current();
        if (runner == null || !firstFrameDrawn.compareAndSet(false, true)) {
            return;
        }
        runner.onLaunchFinish(new LaunchEvent());
        Looper.myQueue().addIdleHandler(() -> {
            runner.onDeferredInit();
            return false;
        });
    }

    @Override
    public void handleIntentCreate(Activity activity, Intent intent, Bundle savedInstanceState) {
        // The home page recreated with its saved state in the same process is no new launch.
        if (savedInstanceState != null && launches.get() > 0) {
            return;
        }
        LaunchSource source = LaunchSourceHelper.resolveLaunchSource(intent, activity);
        launchSource = source.source;
        launchDetail = source.detail;
        boolean cold = launches.incrementAndGet() == 1;
        LaunchState.coldStart = cold;
        LaunchState.warmStart = !cold;
        launchPending.set(true);
    }

    @Override
    public int resolveLaunchSource(Intent intent, Activity activity) {
        return LaunchSourceHelper.resolveLaunchSource(intent, activity).source;
    }

    @Override
    public int getLaunchSource() {
        return launchSource;
    }

    /** Reports the launch recorded last (cold or not, its source) to the event log, once. */
    @Override
    public void flushMetrics() {
        if (!launchPending.compareAndSet(true, false)) {
            return;
        }
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        if (logManager == null) {
            return;
        }
        JsonObject launch = new JsonObject();
        launch.addProperty("cold", isColdStart());
        launch.addProperty("source", launchSource);
        launch.addProperty("detail", launchDetail);
        logManager.logCustomEvent("launch", launch.toString());
    }

    @Override
    public void mark(String key, long time) {
        marks.put(key, time);
    }

    /** Hands the sub-process launch, with the steps marked so far, to the event log. */
    @Override
    public void report(String target, int type, int stage, String rawMessage, String crashLog) {
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        if (logManager == null) {
            return;
        }
        JsonObject launch = new JsonObject();
        launch.addProperty("target", target);
        launch.addProperty("type", type);
        launch.addProperty("stage", stage);
        launch.addProperty("message", rawMessage);
        launch.addProperty("crashLog", crashLog);
        JsonObject steps = new JsonObject();
        for (Map.Entry<String, Long> step : marks.entrySet()) {
            steps.addProperty(step.getKey(), step.getValue());
        }
        launch.add("marks", steps);
        logManager.logCustomEvent("sub_process_launch", launch.toString());
    }

    // AppLaunchTracker's other members: nothing in the tree calls them, so this tracker keeps
    // none of what they hand in, and they answer as for a launch with nothing recorded.

    @Override
    public boolean tryRecord(String recordKey, long recordTime) { return false; }
    @Override
    public void markLaunchStart() { }
    @Override
    public void markFirstInteraction() { }
    @Override
    public void flushStartup() { }
    @Override
    public void setColdStartTime(long value) { }
    @Override
    public void markAppVisible() { }
    @Override
    public void addLifecycleCallback(LifecycleCallback value) { }
    @Override
    public void setProcessStartTime(long value) { }
    @Override
    public void recordPoint(String value, long other) { }
    @Override
    public void markHomeShown() { }
    @Override
    public void markInitDone() { }
    @Override
    public void reportDetails(long activityCreate, long firstStageTime, long interactionTime, long secondStageTime, String category, long duration, double techDuration, String eventName, String targetUrl, String startTime, String sessionId, boolean isVisible) { }
    @Override
    public void setLaunchUrl(String value) { }
    @Override
    public void recordApiCost(ClientStat.ApiCostDetailStatEvent value) { }
    @Override
    public void recordRangeGap(long value, long other) { }
    @Override
    public void setLaunchFlags(int value) { }
    @Override
    public void setDebugOverlay(boolean value) { }
    @Override
    public void onMainActivityReady() { }
    @Override
    public void onSplashFinished() { }
    @Override
    public void setCurrentTab(String value) { }
    @Override
    public void setFirstDrawTime(long value) { }
    @Override
    public void markFinish() { }
    @Override
    public void flushPendingEvents() { }
    @Override
    public String getCurrentPage() { return null; }
    @Override
    public void setProcessJobTime(long value) { }
    @Override
    public void pauseTracker() { }
    @Override
    public void setLastPage(String value) { }
    @Override
    public void registerApplication(Application value) { }
    @Override
    public void endSplash() { }
    @Override
    public void setStartTimes(long value, long other) { }
    @Override
    public void setStep(long value, long other) { }
    @Override
    public void markLowMemory() { }
    @Override
    public Long getDynamicParam(String value, Long other) { return other; }
    @Override
    public boolean isAppInActiveState() { return false; }
    @Override
    public void setMilestoneUrl(String value) { }
    @Override
    public void resumeTracker() { }
    @Override
    public void removeLifecycleCallback(LifecycleCallback value) { }
    @Override
    public boolean shouldOverride(String value) { return false; }
    @Override
    public void startTracking() { }
    @Override
    public void setFromPush(boolean value) { }
    @Override
    public int getTabIndex() { return 0; }
    @Override
    public boolean isStartupDone() { return false; }
    @Override
    public void trackContextTime(Context value, long other) { }
    @Override
    public void recordActivityCreate(Activity value) { }
    @Override
    public void setReferrer(String value) { }
    @Override
    public void setBatteryLevel(int value) { }
    @Override
    public void flushLaunchEvent() { }
    @Override
    public String getTrackingFlag() { return null; }
    @Override
    public boolean updateDynamicParam(String value, Long other) { return false; }
    @Override
    public void setUserGroup(String value) { }
    @Override
    public void markSessionEnd() { }
    @Override
    public long getAppStartTime() { return 0L; }
    @Override
    public long getHomeStartTime() { return 0L; }
    @Override
    public void attachContext(Context value) { }
    @Override
    public long getIdleTime() { return 0L; }
    @Override
    public void setTabIndex(int value) { }
    @Override
    public void setChannel(String value) { }
    @Override
    public void recordNetworkTask(String taskId, int contextId, int durationMs, String endpoint, String operation) { }
    @Override
    public Boolean isFromPush() { return Boolean.FALSE; }
    @Override
    public void markFirstScreenReady() { }
    @Override
    public void onReportReady() { }
    @Override
    public void clearLaunchState() { }
    @Override
    public void setDebugMode(boolean value) { }
    @Override
    public void setProcessName(String value) { }
    @Override
    public void markFirstScreen() { }
    @Override
    public void recordFrameDrawn(long value) { }
    @Override
    public void initNewSession() { }
    @Override
    public void clearPending() { }
    @Override
    public FragmentLogger getFragmentLogger() { return null; }
    @Override
    public void onActivityDestroyed(Activity value) { }
    @Override
    public void onBackground() { }
    @Override
    public void resumeApplication() { }
    @Override
    public void setMemoryLevel(int value) { }
    @Override
    public void markInitStart() { }
    @Override
    public void setIsFirstLaunch(boolean value) { }
    @Override
    public void recordSpan(String value, long other) { }
    @Override
    public void recordStage(String value, long other) { }
    @Override
    public void addScanCallback(TaskCallback value) { }
    @Override
    public void setRecoveryTime(long value) { }
    @Override
    public boolean isLowEndDevice() { return false; }
    @Override
    public void clearAll() { }
    @Override
    public boolean adjustThreadPriority(Thread value, int other) { return false; }
    @Override
    public void markPageLoaded() { }
    @Override
    public void attachApplication(Application value) { }
    @Override
    public void markLaunchEnd() { }
    @Override
    public void markPermissionGranted() { }
    @Override
    public void notifyBackgroundStart() { }
    @Override
    public void recordActivityState(Activity value, Bundle other) { }
    @Override
    public void setRestartCount(int value) { }
    @Override
    public void markBootComplete() { }
    @Override
    public boolean isSampled() { return false; }
    @Override
    public void notifyBackgroundEnd(int value) { }
}
