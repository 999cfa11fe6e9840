/*
 * Combines several jank monitor listeners into one by forwarding each call to the listeners in
 * list order. The yes/no queries merge answers differently: shouldMonitor and shouldReport need
 * every listener to agree, isRunning needs just one, and getScenes takes the first running
 * listener's list. Start, stop and frame-metrics registration reach each listener in turn, while
 * resolveConfig only decides whether the incoming event survives.
 */
package app.fps;

import android.view.Window;

import app.jank.monitor.JankMonitorListener;

import kotlin.collections.CollectionsKt;

import fpsevent.ImageFileLimit;

import fpsmonitor.ReportingFpsMonitor;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeFpsMonitor implements JankMonitorListener {

    /**
     * Holds the very list passed to the constructor, not a copy, so later changes to that list
     * change which listeners receive calls.
     */
    @NotNull
    public List<JankMonitorListener> mFpsMonitors;

    public CompositeFpsMonitor(@NotNull List<JankMonitorListener> mFpsMonitors) {
        Intrinsics.checkNotNullParameter(mFpsMonitors, "mFpsMonitors");
        this.mFpsMonitors = mFpsMonitors;
    }

    /**
     * Stops at the first listener that says no; an empty list yields true.
     */
    @Override
    public boolean shouldMonitor(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        for (JankMonitorListener jankMonitorListener : this.mFpsMonitors) {
            if (!jankMonitorListener.shouldMonitor(scene)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same all-must-agree rule as shouldMonitor, applied to reporting.
     */
    @Override
    public boolean shouldReport(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        for (JankMonitorListener jankMonitorListener : this.mFpsMonitors) {
            if (!jankMonitorListener.shouldReport(scene)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void startMonitor(@NotNull String scene, @Nullable Window window) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Iterator<JankMonitorListener> it = this.mFpsMonitors.iterator();
        while (it.hasNext()) {
            it.next().startMonitor(scene, window);
        }
    }

    @Override
    public void stopMonitor(@NotNull String scene, @Nullable Window window) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Iterator<JankMonitorListener> it = this.mFpsMonitors.iterator();
        while (it.hasNext()) {
            it.next().stopMonitor(scene, window);
        }
    }

    /**
     * True as soon as one listener is running; an empty list yields false.
     */
    @Override
    public boolean isRunning() {
        Iterator<JankMonitorListener> it = this.mFpsMonitors.iterator();
        while (it.hasNext()) {
            if (it.next().isRunning()) {
                return true;
            }
        }
        return false;
    }

    // A reporting monitor that drops the event makes the whole result null.
    @Override
    @Nullable
    public ImageFileLimit resolveConfig(@NotNull String scene, @NotNull ImageFileLimit fpsEvent) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(fpsEvent, "fpsEvent");
        // Listeners are asked in order, and once a reporting monitor returns null the rest are not
        // called. Results from other listeners are ignored, and on success the caller gets back
        // the same fpsEvent object it passed in, never a listener's result.
        for (JankMonitorListener jankMonitorListener : this.mFpsMonitors) {
            ImageFileLimit imageFileLimitResolveConfig = jankMonitorListener.resolveConfig(scene, fpsEvent);
            if ((jankMonitorListener instanceof ReportingFpsMonitor) && imageFileLimitResolveConfig == null) {
                return null;
            }
        }
        return fpsEvent;
    }

    /**
     * Only the first running listener counts. With listeners [stopped, running A, running B] it
     * returns A's scenes, and with none running it returns an empty list.
     */
    @Override
    @NotNull
    public List<String> getScenes() {
        Iterator<JankMonitorListener> it = this.mFpsMonitors.iterator();
        while (it.hasNext()) {
            JankMonitorListener jankMonitorListener = it.next();
            if (jankMonitorListener.isRunning()) {
                return jankMonitorListener.getScenes();
            }
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public void addFrameMetricsListener(@NotNull Window.OnFrameMetricsAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Iterator<JankMonitorListener> it = this.mFpsMonitors.iterator();
        while (it.hasNext()) {
            it.next().addFrameMetricsListener(listener);
        }
    }
}
