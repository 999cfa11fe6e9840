/*
 * Fixed preload settings: every platform and source is enabled, including a null platform, and the
 * freeze duration and interval are constants that ignore any input.
 */
package app.preload3;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.preload.PreloadSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * Config for preload
 */
public final class PreloadConfig implements app.preload2.PreloadConfig {

  @Override
  public boolean isPreloadEnabled(@Nullable PlatformType platformType, @NotNull PreloadSource preloadSource) {
    return true;
  }

  @Override
  public long getFreezeDuration() {
    return 1800L;
  }

  @Override
  public long getIntervalSeconds() {
    return -1L;
  }
}
