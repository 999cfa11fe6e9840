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
            launchPending.set(true);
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

    // AppLaunchTracker's other members: this tracker keeps none of what they hand in, and they
    // answer as for a launch with nothing recorded.

    @Override
    public boolean tryRecord(String recordKey, long recordTime) { return false; }
    @Override
    public void markLaunchStart() { }
    @Override
    public void markFirstInteraction() { }
    @Override
    public void flushStartup() { }
    @Override
    public void setColdStartTime(long startTime) { }
    @Override
    public void markAppVisible() { }
    @Override
    public void addLifecycleCallback(LifecycleCallback callback) { }
    @Override
    public void setProcessStartTime(long startTime) { }
    @Override
    public void recordPoint(String pointName, long timestamp) { }
    @Override
    public void markHomeShown() { }
    @Override
    public void markInitDone() { }
    @Override
    public void reportDetails(long activityCreate, long firstStageTime, long interactionTime, long secondStageTime, String category, long duration, double techDuration, String eventName, String targetUrl, String startTime, String sessionId, boolean isVisible) { }
    @Override
    public void setLaunchUrl(String launchUrl) { }
    @Override
    public void recordApiCost(ClientStat.ApiCostDetailStatEvent apiCostEvent) { }
    @Override
    public void recordRangeGap(long startTime, long endTime) { }
    @Override
    public void setLaunchFlags(int flags) { }
    @Override
    public void setDebugOverlay(boolean showDebugOverlay) { }
    @Override
    public void onMainActivityReady() { }
    @Override
    public void onSplashFinished() { }
    @Override
    public void setCurrentTab(String tagName) { }
    @Override
    public void setFirstDrawTime(long firstDrawTime) { }
    @Override
    public void markFinish() { }
    @Override
    public void flushPendingEvents() { }
    @Override
    public String getCurrentPage() { return null; }
    @Override
    public void setProcessJobTime(long processJobTime) { }
    @Override
    public void pauseTracker() { }
    @Override
    public void setLastPage(String lastPage) { }
    @Override
    public void registerApplication(Application application) { }
    @Override
    public void endSplash() { }
    @Override
    public void setStartTimes(long startTime, long finishTime) { }
    @Override
    public void setStep(long step, long timestamp) { }
    @Override
    public void markLowMemory() { }
    @Override
    public Long getDynamicParam(String configKey, Long defaultValue) { return defaultValue; }
    @Override
    public boolean isAppInActiveState() { return false; }
    @Override
    public void setMilestoneUrl(String milestoneUrl) { }
    @Override
    public void resumeTracker() { }
    @Override
    public void removeLifecycleCallback(LifecycleCallback callback) { }
    @Override
    public boolean shouldOverride(String page) { return false; }
    @Override
    public void startTracking() { }
    @Override
    public void setFromPush(boolean isFromPush) { }
    @Override
    public int getTabIndex() { return 0; }
    @Override
    public boolean isStartupDone() { return false; }
    @Override
    public void trackContextTime(Context context, long contextTime) { }
    @Override
    public void recordActivityCreate(Activity activity) { }
    @Override
    public void setReferrer(String referrer) { }
    @Override
    public void setBatteryLevel(int batteryLevel) { }
    @Override
    public void flushLaunchEvent() { }
    @Override
    public String getTrackingFlag() { return null; }
    @Override
    public boolean updateDynamicParam(String configKey, Long value) { return false; }
    @Override
    public void setUserGroup(String userGroup) { }
    @Override
    public void markSessionEnd() { }
    @Override
    public long getAppStartTime() { return 0L; }
    @Override
    public long getHomeStartTime() { return 0L; }
    @Override
    public void attachContext(Context context) { }
    @Override
    public long getIdleTime() { return 0L; }
    @Override
    public void setTabIndex(int tabIndex) { }
    @Override
    public void setChannel(String channel) { }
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
    public void setDebugMode(boolean enableDebug) { }
    @Override
    public void setProcessName(String processName) { }
    @Override
    public void markFirstScreen() { }
    @Override
    public void recordFrameDrawn(long frameDrawnTime) { }
    @Override
    public void initNewSession() { }
    @Override
    public void clearPending() { }
    @Override
    public FragmentLogger getFragmentLogger() { return null; }
    @Override
    public void onActivityDestroyed(Activity activity) { }
    @Override
    public void onBackground() { }
    @Override
    public void resumeApplication() { }
    @Override
    public void setMemoryLevel(int memoryLevel) { }
    @Override
    public void markInitStart() { }
    @Override
    public void setIsFirstLaunch(boolean isFirstLaunch) { }
    @Override
    public void recordSpan(String sourceName, long homeTime) { }
    @Override
    public void recordStage(String stageName, long duration) { }
    @Override
    public void addScanCallback(TaskCallback callback) { }
    @Override
    public void setRecoveryTime(long recoveryTime) { }
    @Override
    public boolean isLowEndDevice() { return false; }
    @Override
    public void clearAll() { }
    @Override
    public boolean adjustThreadPriority(Thread thread, int priority) { return false; }
    @Override
    public void markPageLoaded() { }
    @Override
    public void attachApplication(Application application) { }
    @Override
    public void markLaunchEnd() { }
    @Override
    public void markPermissionGranted() { }
    @Override
    public void notifyBackgroundStart() { }
    @Override
    public void recordActivityState(Activity activity, Bundle extras) { }
    @Override
    public void setRestartCount(int restartCount) { }
    @Override
    public void markBootComplete() { }
    @Override
    public boolean isSampled() { return false; }
    @Override
    public void notifyBackgroundEnd(int result) { }
}
