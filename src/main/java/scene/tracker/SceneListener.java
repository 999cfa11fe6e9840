package scene.tracker;

import kotlin.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a scene's name when it is entered and when it is exited.
 */
@e_2
public interface SceneListener {
  void onSceneEnter(@NotNull String paramString);
  
  void onSceneExit(@NotNull String paramString);
}
