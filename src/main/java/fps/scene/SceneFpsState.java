/*
 * Counts frames for one scene: the start time is taken at creation, frames are counted until
 * stopped is set, and endTime is filled in by FpsDetector.
 */
package fps.scene;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

import app.jank.monitor.FpsMonitorConfig;

import kotlin.jvm.internal.Intrinsics;

public final class SceneFpsState {
    @NotNull
    public final String scene;
    public long startTime;
    /**
     * Both times are SystemClock.elapsedRealtime milliseconds, and endTime stays 0 until
     * FpsDetector sets it.
     */
    public long endTime;
    public int frameCount;
    public boolean stopped;

    public SceneFpsState(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public final void onFrame(@NotNull FpsMonitorConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        if (this.stopped) {
            return;
        }
        this.frameCount++;
    }
}
