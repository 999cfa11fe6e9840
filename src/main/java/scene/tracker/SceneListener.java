/*
 * Declares callbacks for entering and leaving a scene named by a string.
 */
package scene.tracker;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface SceneListener {
  void onSceneEnter(@NotNull String paramString);
  
  void onSceneExit(@NotNull String paramString);
}
