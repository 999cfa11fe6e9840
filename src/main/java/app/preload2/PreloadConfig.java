/*
 * Supplies the settings PreloadManager reads: a freeze window compared against millisecond times,
 * a loop interval used as seconds, and a per-platform, per-source enable check.
 */
package app.preload2;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.preload.PreloadSource;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface PreloadConfig {
  long getFreezeDuration();

  long getIntervalSeconds();

  boolean isPreloadEnabled(@Nullable PlatformType platformType,
      @NotNull PreloadSource preloadSource);
}
