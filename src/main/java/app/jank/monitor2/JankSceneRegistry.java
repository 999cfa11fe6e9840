/*
 * Tracks which scenes are active and how many matching plugin entries point at each jank listener,
 * in static collections shared across the process. activateScene reads the scene's plugin map from
 * SceneConfigRegistry. For each plugin that is switched on and has a listener registered under its
 * name in listenersByName, it records the scene and raises that listener's count.
 */
package app.jank.monitor2;

import app.jank.monitor.SceneConfigRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class JankSceneRegistry {
    @NotNull
    public static final List<String> activeScenes = new ArrayList<>();
    @NotNull
    public static final Map<JankListener, Integer> listenerCounts = new LinkedHashMap<>();
    @NotNull
    public static final Map<String, JankListener> listenersByName = new LinkedHashMap<>();
    @NotNull
    public static final JankSceneRegistry instance = new JankSceneRegistry();

    public final synchronized void activateScene(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Set<Map.Entry<String, Boolean>> entrySet = SceneConfigRegistry.getConfig(scene).getPlugin().entrySet();
        Iterator<Map.Entry<String, Boolean>> it = entrySet.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, Boolean> next = it.next();
            if (next.getValue().booleanValue() && listenersByName.containsKey(next.getKey())) {
                activeScenes.add(scene);
                JankListener jankListener = listenersByName.get(next.getKey());
                Intrinsics.checkNotNull(jankListener);
                JankListener listener = jankListener;
                Map<JankListener, Integer> map = listenerCounts;
                // Example: the first match stores 1, and a later match for the same listener
                // raises it to 2.
                if (map.containsKey(listener)) {
                    Integer num = map.get(listener);
                    Intrinsics.checkNotNull(num);
                    map.put(listener, Integer.valueOf(num.intValue() + 1));
                } else {
                    map.put(listener, 1);
                }
            }
        }
    }
}
