/*
 * Tracks nested scene entries in one shared list and reports only the outer transitions to
 * SceneReporter and SceneTrackerProxy. An enter is reported when the list was empty, and an exit
 * when it becomes empty.
 */
package scene.tracker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import scene.report.SceneReporter;
import scene.tracker2.SceneTrackerProxy;

public final class SceneTracker implements SceneListener {
  
  @NotNull
  public static final SceneTracker INSTANCE;
  
  @NotNull
  public static final List<String> scenes;
  
  static {
    INSTANCE = new SceneTracker();
    scenes = new ArrayList<>();
  }
  
  @Override
  public synchronized void onSceneEnter(@NotNull String scene) {
    if (scenes.isEmpty()) {
      SceneReporter.INSTANCE.onSceneEnter(scene);
      SceneTrackerProxy.INSTANCE.onSceneEnter(scene);
    }
    scenes.add(scene);
  }

  @Override
  public synchronized void onSceneExit(@NotNull String scene) {
    // Example: enter A, enter B, exit A leaves [B] and reports nothing; exit B then reports the
    // exit with "B".
    scenes.remove(scene);
    if (scenes.isEmpty()) {
      SceneReporter.INSTANCE.onSceneExit(scene);
      SceneTrackerProxy.INSTANCE.onSceneExit(scene);
    }
  }
}
