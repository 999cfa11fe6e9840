/*
 * Process-wide registry of SceneConfig, keyed by scene name. register decides each scene's enabled
 * flag once by sampling, and the static queries read that flag later. extraTags is a plain HashMap
 * held alongside the registry.
 */
package app.jank.monitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SceneConfigRegistry {
    @NotNull
    public static final ConcurrentHashMap<String, SceneConfig> configMap;
    @NotNull
    public static final SceneConfigRegistry instance;

    @NotNull
    public static final HashMap<String, String> extraTags;


    @JvmStatic
    public static final boolean hasScene(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        return configMap.containsKey(scene);
    }

    @JvmStatic
    public static final boolean anyEnabled(@NotNull List<String> scenes) {
        Intrinsics.checkNotNullParameter(scenes, "scenes");
        Iterator<String> iterator = scenes.iterator();
        while (true) {
            String next;
            if (iterator.hasNext()) {
                next = iterator.next();
                if (!configMap.get(next).getEnabled()) {
                    continue;
                }
            } else {
                next = null;
            }
            return next != null;
        }
    }

    @JvmStatic
    public static final boolean isEnabled(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        return configMap.get(scene).getEnabled();
    }

    @JvmStatic
    @NotNull
    public static final SceneConfig getConfig(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        SceneConfig config = configMap.get(scene);
        // Throws NullPointerException when the scene was never registered.
        Intrinsics.checkNotNullExpressionValue(config, "configMap[scene]!!");
        return config;
    }

    @JvmStatic
    public static final void register(@NotNull SceneConfig sceneConfig, @NotNull Function1<? super Double, Boolean> sampleRateInvoker) {
        Intrinsics.checkNotNullParameter(sceneConfig, "sceneConfig");
        Intrinsics.checkNotNullParameter(sampleRateInvoker, "sampleRateInvoker");
        // Sampling happens here, once per registration. With DefaultSampleRate, a rate of 0.3
        // enables the scene about 30% of the time, and registering the same scene again samples
        // again.
        sceneConfig.setEnabled(sampleRateInvoker.invoke(sceneConfig.getSamplingRate()).booleanValue());
        // A later registration for the same scene name replaces the earlier config.
        configMap.put(sceneConfig.getScene(), sceneConfig);
    }

    public SceneConfigRegistry() {
    }

    static {
        SceneConfigRegistry sceneConfigRegistry = new SceneConfigRegistry();
        instance = sceneConfigRegistry;
        configMap = new ConcurrentHashMap<>();
        extraTags = new HashMap<>();
    }
}
