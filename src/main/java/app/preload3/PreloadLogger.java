/*
 * Writes preload messages to the shared logger at info level, prefixed with the platform in
 * brackets or "all" when no platform is given, and passes the throwable along.
 */
package app.preload3;

import com.kwai.kxb.PlatformType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config9.LoggerHolder;

public final class PreloadLogger {
  public static final PreloadLogger instance = new PreloadLogger();

  public final void log(@Nullable PlatformType platformType, @NotNull String msg, @Nullable Throwable e) {
    LoggerHolder.getLogger().info("[" + (platformType == null ? "all" : platformType) + "] " + msg, e);
  }
}
