/*
 * Callbacks for a scene-based jank monitor. They decide which scenes are monitored and reported,
 * mark scene start and end with an optional window, attach frame-metrics listeners and
 * post-process a SceneResult. DefaultImpls holds static default bodies that take the listener as
 * their first argument.
 */
package app.jank.monitor;

import android.view.Window;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import result.SceneResult;

@kotlin.Metadata
public interface JankMonitorListener {
    boolean shouldMonitor(@NotNull String scene);

    void onSceneStart(@NotNull String scene, @Nullable Window window);

    boolean isRunning();

    void addFrameMetricsListener(@NotNull Window.OnFrameMetricsAvailableListener listener);

    boolean shouldReport(@NotNull String scene);

    @Nullable
    SceneResult processResult(@NotNull String scene, @NotNull SceneResult result);

    void onSceneEnd(@NotNull String scene, @Nullable Window window);

    @NotNull
    List<String> getScenes();

    /**
     * Defaults monitor and report every scene, report not running, list no scenes and ignore added
     * listeners. onSceneStart, onSceneEnd and processResult get no default here.
     */
    public static final class DefaultImpls {
        @NotNull
        public static List<String> getScenes(@NotNull JankMonitorListener monitor) {
            Intrinsics.checkNotNullParameter(monitor, "this");
            return CollectionsKt.emptyList();
        }

        public static boolean shouldMonitor(@NotNull JankMonitorListener monitor, @NotNull String scene) {
            Intrinsics.checkNotNullParameter(monitor, "this");
            Intrinsics.checkNotNullParameter(scene, "scene");
            return true;
        }

        public static boolean isRunning(@NotNull JankMonitorListener monitor) {
            Intrinsics.checkNotNullParameter(monitor, "this");
            return false;
        }

        public static boolean shouldReport(@NotNull JankMonitorListener monitor, @NotNull String scene) {
            Intrinsics.checkNotNullParameter(monitor, "this");
            Intrinsics.checkNotNullParameter(scene, "scene");
            return true;
        }

        /**
         * Only checks its arguments for null; it does not register the listener.
         */
        public static void addFrameMetricsListener(@NotNull JankMonitorListener monitor, @NotNull Window.OnFrameMetricsAvailableListener listener) {
            Intrinsics.checkNotNullParameter(monitor, "this");
            Intrinsics.checkNotNullParameter(listener, "listener");
        }
    }
}
