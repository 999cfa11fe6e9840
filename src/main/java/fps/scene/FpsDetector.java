/*
 * Measures frame rate per named scene by counting Choreographer frames between startMonitor and
 * stopMonitor. Active scene names live in scenes, which is also the lock for start and stop, while
 * per-scene counters live in sceneStates keyed by name. The first started scene posts this frame
 * callback, each doFrame passes a frame to every stored state and reposts itself while any scene
 * is active, and stopping the last scene removes the callback. resolveConfig turns a scene's frame
 * count and elapsed time into fps on the event, and shouldReport accepts only scenes whose
 * recorded span exceeds five seconds.
 */
package fps.scene;

import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Window;

import com.kwai.performance.fluency.fps.monitor.FpsMonitor;

import event.FpsEvent;
import event.FrameRateEvent;

import app.startup2.LogOptFlag;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import lang.UnitValue;

import app.jank.monitor.FpsMonitorConfig;
import app.jank.monitor.JankMonitorListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Trace;

public final class FpsDetector implements JankMonitorListener, Choreographer.FrameCallback {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final FpsMonitorConfig config;

    @NotNull
    public final CopyOnWriteArrayList<String> scenes;

    /**
     * Entries are kept after stopMonitor so results can still be resolved; restarting the same
     * name replaces its entry with a fresh state.
     */
    @NotNull
    public final ConcurrentHashMap<String, SceneFpsState> sceneStates;

    
    public FpsDetector(@NotNull FpsMonitorConfig mConfig) {
        Intrinsics.checkNotNullParameter(mConfig, "mConfig");
        this.config = mConfig;
        this.scenes = new CopyOnWriteArrayList<>();
        this.sceneStates = new ConcurrentHashMap<>();
    }

    @Override
    public void stopMonitor(@NotNull String scene, @Nullable Window window) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (LogOptFlag.logOptFlag != 0) {
            Logger.debug("FrameRateHandler", Intrinsics.stringPlus("stopFrameRateDetect: ", scene));
        }
        // Only an active scene is stopped; an unknown or already stopped name does nothing.
        synchronized (this.scenes) {
            if (this.scenes.contains(scene)) {
                this.scenes.remove(scene);
                // The callback is removed only when no scene remains, so frames keep counting for
                // the other active scenes.
                if (this.scenes.isEmpty()) {
                    Choreographer.getInstance().removeFrameCallback(this);
                }
                SceneFpsState sceneFpsState = this.sceneStates.get(scene);
                if (sceneFpsState != null) {
                    // Marking the state stopped freezes frameCount and endTime, so later
                    // resolveConfig calls report the same rate.
                    sceneFpsState.stopped = true;
                    sceneFpsState.endTime = SystemClock.elapsedRealtime();
                    UnitValue unit = UnitValue.INSTANCE;
                }
            }
        }
    }

    @Override
    public boolean shouldMonitor(@NotNull String scene) {
        // The default result is discarded; every scene is accepted.
        JankMonitorListener.DefaultImpls.shouldMonitor(this, scene);
        return true;
    }

    @Override
    public void startMonitor(@NotNull String scene, @Nullable Window window) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        synchronized (this.scenes) {
            // doFrame reposts itself while any scene is active, so only the first active scene has
            // to post the callback.
            if (this.scenes.isEmpty()) {
                Choreographer.getInstance().postFrameCallback(this);
            }
            // Starting a scene that is already active keeps its existing counters and start time.
            if (!this.scenes.contains(scene)) {
                this.scenes.add(scene);
                this.sceneStates.put(scene, new SceneFpsState(scene));
            }
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    @Override
    public void addFrameMetricsListener(@NotNull Window.OnFrameMetricsAvailableListener onFrameMetricsAvailableListener) {
        JankMonitorListener.DefaultImpls.addFrameMetricsListener(this, onFrameMetricsAvailableListener);
    }

    @Override
    public void doFrame(long j) {
        // Both branches count frames the same way; the second only wraps the work in a trace
        // section when debug logging is enabled.
        if (!FpsMonitor.INSTANCE.enableDebugLog()) {
            if (!this.scenes.isEmpty()) {
                Iterator<Map.Entry<String, SceneFpsState>> it = this.sceneStates.entrySet().iterator();
                while (it.hasNext()) {
                    // Every stored state receives the frame, and stopped states ignore it in
                    // onFrame.
                    it.next().getValue().onFrame(this.config);
                }
                // A Choreographer callback fires once, so it is reposted here; with no active
                // scene the chain ends.
                Choreographer.getInstance().postFrameCallback(this);
                return;
            }
            return;
        }
        try {
            Trace.beginSection("K_doFrame");
            if (!this.scenes.isEmpty()) {
                Iterator<Map.Entry<String, SceneFpsState>> it2 = this.sceneStates.entrySet().iterator();
                while (it2.hasNext()) {
                    it2.next().getValue().onFrame(this.config);
                }
                Choreographer.getInstance().postFrameCallback(this);
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public boolean isRunning() {
        // The default result is discarded and false is returned.
        JankMonitorListener.DefaultImpls.isRunning(this);
        return false;
    }

    @Override
    public boolean shouldReport(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // endTime is set only by stopMonitor or resolveConfig, so a running scene that was never
        // resolved still has endTime 0, giving a negative span and false.
        SceneFpsState sceneFpsState = this.sceneStates.get(scene);
        if (sceneFpsState == null) {
            return false;
        }
        // Example: a span of 5000 ms is rejected and one of 5001 ms is accepted.
        return sceneFpsState.endTime - sceneFpsState.startTime > 5000;
    }

    @Override
    @Nullable
    public FpsEvent resolveConfig(@NotNull String scene, @NotNull FpsEvent fpsEvent) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(fpsEvent, "fpsEvent");
        // The cast requires a FrameRateEvent; any other FpsEvent throws ClassCastException.
        FrameRateEvent frameRateEvent = (FrameRateEvent) fpsEvent;

        SceneFpsState sceneFpsState = this.sceneStates.get(scene);
        double d = 0.0d;
        if (sceneFpsState != null) {
            // A running scene is measured up to now, while a stopped one keeps the endTime set
            // when it stopped.
            if (!sceneFpsState.stopped) {
                sceneFpsState.endTime = SystemClock.elapsedRealtime();
            }
            long j = sceneFpsState.endTime - sceneFpsState.startTime;
            if (j != 0) {
                // Divides frames by elapsed seconds: 120 frames over 2000 ms give 120 / (2000 /
                // 1000) = 60 fps; a zero span or an unknown scene leaves 0.
                d = ((double) sceneFpsState.frameCount) / (((double) j) / ((double) TimeUnit.SECONDS.toMillis(1)));
            }
        }
        frameRateEvent.fps = d;
        return frameRateEvent;
    }

    @Override
    @NotNull
    public List<String> getScenes() {
        return JankMonitorListener.DefaultImpls.getScenes(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
