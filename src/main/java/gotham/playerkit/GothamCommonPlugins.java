/*
 * Keeps two process-wide, replaceable service objects, a logger and a config reader, each starting
 * as an empty anonymous implementation, and hands out one shared NonBlockHandler. The JVM
 * initializes NonBlockHandlerHolder only on the first getNonBlockHandler call, so the handler and
 * its thread are created lazily then.
 */
package gotham.playerkit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import plugin.PlayerKitConfig;
import plugin.PlayerKitLog;

public final class GothamCommonPlugins {
  public static volatile PlayerKitLog playerKitLog = new PlayerKitLog() {};
  public static volatile PlayerKitConfig playerKitConfig = new PlayerKitConfig() {};
  
  @Nullable
  public static PlayerKitConfig getPlayerKitConfig() {
    return playerKitConfig;
  }
  
  @NotNull
  public static PlayerKitLog getPlayerKitLog() {
    return playerKitLog;
  }
  
  @NotNull
  public static NonBlockHandler getNonBlockHandler() {
    return NonBlockHandlerHolder.instance;
  }
  
  public static class NonBlockHandlerHolder {
    @NotNull
    public static final NonBlockHandler instance;
    
    static {
      PlayerKitConfig config = GothamCommonPlugins.getPlayerKitConfig();
      int priority;
      if (config != null) {
        // Read once during class initialization, so later changes to playerKitConfig do not alter
        // the thread priority.
        priority = config.getIntValue("asyncHandlerThreadPriority", -2);
      } else {
        priority = -2;
      } 
      instance = new NonBlockHandler("Gotham-playerkit", priority);
    }
  }
}
