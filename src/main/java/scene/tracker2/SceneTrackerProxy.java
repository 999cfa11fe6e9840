/*
 * Single forwarding listener for scene enter and exit events that passes each event to a
 * replaceable static delegate.
 */
package scene.tracker2;

import app.animation3.AnimationOptimizer;

import scene.tracker.SceneListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SceneTrackerProxy implements SceneListener {

    @NotNull
    public static final SceneTrackerProxy INSTANCE = new SceneTrackerProxy();

    /**
     * Set to AnimationOptimizer.INSTANCE on the first onSceneEnter if still null; it can also be
     * assigned directly.
     */
    @Nullable
    public static SceneListener delegate;

    /**
     * Exits that arrive before any enter are dropped, because only onSceneEnter installs the
     * default delegate.
     */
    @Override
    public void onSceneExit(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        SceneListener listener = delegate;
        if (listener == null) {
            return;
        }
        listener.onSceneExit(scene);
    }

    @Override
    public void onSceneEnter(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (delegate == null) {
            delegate = AnimationOptimizer.INSTANCE;
        }
        SceneListener listener = delegate;
        if (listener == null) {
            return;
        }
        listener.onSceneEnter(scene);
    }
}
