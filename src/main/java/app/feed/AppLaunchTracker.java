/*
 * Declares the contract of a launch and startup tracker: marks for startup stages, timestamps and
 * launch attributes, getters for launch state, dynamic parameters and a FragmentLogger, and
 * registration of lifecycle callbacks. Only isTrackingDisabled has a body, so every other method
 * is left to implementations. The nested interfaces define the callbacks and the page source an
 * implementation works with.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.util.Set;

public interface AppLaunchTracker {
    boolean tryRecord(String recordKey, long recordTime);

    void markLaunchStart();

    void markFirstInteraction();

    void flushStartup();

    void setColdStartTime(long startTime);

    void markAppVisible();

    void addLifecycleCallback(LifecycleCallback callback);

    void setProcessStartTime(long startTime);

    void recordPoint(String pointName, long timestamp);

    void markHomeShown();

    void markInitDone();

    /**
     * Takes twelve positional values, with four leading longs and several strings in a row, so
     * callers must keep the argument order exactly; a swapped timestamp still compiles.
     */
    void reportDetails(long activityCreate, long firstStageTime, long interactionTime, long secondStageTime, String category, long duration, double techDuration, String eventName, String targetUrl, String startTime, String sessionId, boolean isVisible);

    void setLaunchUrl(String launchUrl);

    void recordApiCost(ClientStat.ApiCostDetailStatEvent apiCostEvent);

    void recordRangeGap(long startTime, long endTime);

    void markFirstFrameDrawn();

    void setLaunchFlags(int flags);

    void setDebugOverlay(boolean showDebugOverlay);

    void onMainActivityReady();

    void onSplashFinished();

    void flushMetrics();

    void setCurrentTab(String tagName);

    void setFirstDrawTime(long firstDrawTime);

    void markFinish();

    void flushPendingEvents();

    String getCurrentPage();

    void setProcessJobTime(long processJobTime);

    void pauseTracker();

    void setLastPage(String lastPage);

    void registerApplication(Application application);

    void endSplash();

    void setStartTimes(long startTime, long finishTime);

    void setStep(long step, long timestamp);

    void markLowMemory();

    /**
     * Both the default and the result are boxed Long, so a null default can be passed and callers
     * that unbox the result should allow for null.
     */
    Long getDynamicParam(String configKey, Long defaultValue);

    boolean isAppInActiveState();

    void setMilestoneUrl(String milestoneUrl);

    void resumeTracker();

    void removeLifecycleCallback(LifecycleCallback callback);

    boolean shouldOverride(String page);

    void startTracking();

    void setFromPush(boolean isFromPush);

    int getTabIndex();

    boolean isStartupDone();

    boolean isColdLaunch();

    void trackContextTime(Context context, long contextTime);

    void recordActivityCreate(Activity activity);

    void setReferrer(String referrer);

    void handleIntentCreate(Activity activity, Intent intent, Bundle savedInstanceState);

    void setBatteryLevel(int batteryLevel);

    void flushLaunchEvent();

    String getTrackingFlag();

    int resolveLaunchSource(Intent intent, Activity activity);

    boolean updateDynamicParam(String configKey, Long value);

    void setUserGroup(String userGroup);

    void markSessionEnd();

    long getAppStartTime();

    long getHomeStartTime();

    int getLaunchSource();

    void attachContext(Context context);

    long getIdleTime();

    void setTabIndex(int tabIndex);

    void setChannel(String channel);

    boolean isColdStart();

    void recordNetworkTask(String taskId, int contextId, int durationMs, String endpoint, String operation);

    /**
     * Unlike the other is-methods this returns a boxed Boolean, so unboxing it into a boolean
     * throws NullPointerException if an implementation returns null.
     */
    Boolean isFromPush();

    void markFirstScreenReady();

    void onReportReady();

    void clearLaunchState();

    void setDebugMode(boolean enableDebug);

    void setProcessName(String processName);

    void markFirstScreen();

    void recordFrameDrawn(long frameDrawnTime);

    void initNewSession();

    void clearPending();

    FragmentLogger getFragmentLogger();

    void onActivityDestroyed(Activity activity);

    void onBackground();

    void resumeApplication();

    void setMemoryLevel(int memoryLevel);

    void markInitStart();

    void setIsFirstLaunch(boolean isFirstLaunch);

    /**
     * Reports tracking as enabled by default; an implementation must override this for it to ever
     * return true.
     */
    default boolean isTrackingDisabled() {
        return false;
    }

    void recordSpan(String sourceName, long homeTime);

    void recordStage(String stageName, long duration);

    void addScanCallback(TaskCallback callback);

    void setRecoveryTime(long recoveryTime);

    boolean isLowEndDevice();

    void clearAll();

    boolean adjustThreadPriority(Thread thread, int priority);

    void markPageLoaded();

    void attachApplication(Application application);

    void markLaunchEnd();

    void markPermissionGranted();

    void notifyBackgroundStart();

    void recordActivityState(Activity activity, Bundle extras);

    void setRestartCount(int restartCount);

    void markBootComplete();

    boolean isSampled();

    void notifyBackgroundEnd(int result);

    /** Whether the named feature switch is on for this launch. */
    boolean isFeatureEnabled(String featureName);

    /**
     * Only onPageCreated is abstract, so a lambda can implement this callback; the other four
     * hooks default to doing nothing.
     */
    interface LifecycleCallback {
        void onPageCreated(Activity activity);

        default void onFirstPageReady() {
        }

        default void onFailure(int errorCode, String errorMessage) {
        }

        default void onPageResumed(Activity activity) {
        }

        default void onPageDestroyed(Activity activity) {
        }
    }

    /**
     * All three methods are abstract with no defaults, so an implementer must supply each; the
     * whitelist is a Set, so duplicate entries collapse.
     */
    interface PageSource {
        Set<String> getWhitelist();

        boolean allowSampling();

        boolean isEnabled();
    }

    /**
     * Has a single abstract method, so it can be written as a lambda when passed to
     * addScanCallback.
     */
    interface TaskCallback {
        void onComplete();
    }
}
