/*
 * Adapts the Logger2 interface onto KLogger, passing tag, message and throwable through unchanged.
 */
package platform.bridge;

import app.startup2.LogOptFlag;
import com.velbeno.utility.KLogger;
import logging2.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Info, warn and error always reach KLogger. Debug and verbose are written only while
 * LogOptFlag.logOptFlag is non-zero.
 */
public class LoggerAdapter implements Logger2 {
  @Override
  public void debug(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
    // The flag is read on each call, so a change to LogOptFlag.logOptFlag applies from the next
    // message.
    if (LogOptFlag.logOptFlag != 0) {
      KLogger.debug(tag, message, throwable);
    }
  }

  @Override public void error(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
    KLogger.error(tag, message, throwable);
  }

  @Override public void info(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
    KLogger.info(tag, message, throwable);
  }

  @Override public void warn(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
    KLogger.warn(tag, message, throwable);
  }

  @Override public void verbose(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
    if (LogOptFlag.logOptFlag != 0) {
      KLogger.Companion companion = KLogger.Companion;
      // Verbose messages go through the generic KLogger.log entry point with level VERBOSE.
      KLogger.log(KLogger.LEVEL.VERBOSE, tag, message, throwable);
    }
  }
}
