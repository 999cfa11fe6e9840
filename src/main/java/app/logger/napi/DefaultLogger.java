/*
 * Fallback implementation of LoggerBridge that LoggerHolder installs before any other logger is
 * set. Each of the eight methods takes the same two steps. First, Intrinsics.checkNotNullParameter
 * runs on each String argument and throws at the first null. Then LogOptFlag.logOptFlag is read
 * into a local. No message is formatted, stored or forwarded, so every call returns straight after
 * these steps.
 */
package app.logger.napi;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;

import kotlin.jvm.internal.Intrinsics;

/* No-op logger: checks its arguments and only reads the log flag. */
public final class DefaultLogger implements LoggerBridge {
  /**
   * Arguments are checked in the order module, tag, content, so when several are null the
   * exception names the first of them; logDebug, logInfo and logError keep the same order.
   */
  @Override
  public void logTrace(@NotNull String module, @NotNull String tag, @NotNull String content) {
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    // The flag is read only after validation, so a null argument throws before LogOptFlag is
    // touched.
    int i = LogOptFlag.logOptFlag;
  }

  @Override
  public void logDebug(@NotNull String module, @NotNull String tag, @NotNull String content) {
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }

  @Override
  public void logInfo(@NotNull String module, @NotNull String tag, @NotNull String content) {
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }

  @Override
  public void logError(@NotNull String module, @NotNull String tag, @NotNull String content) {
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }

  /**
   * The Direct variants check direct before module, tag and content; sync is a primitive boolean,
   * so it needs no null check.
   */
  @Override
  public void logTraceDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync) {
    Intrinsics.checkNotNullParameter(direct, "direct");
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }

  @Override
  public void logDebugDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync) {
    Intrinsics.checkNotNullParameter(direct, "direct");
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }

  @Override
  public void logInfoDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync) {
    Intrinsics.checkNotNullParameter(direct, "direct");
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }

  @Override
  public void logErrorDirect(@NotNull String direct, @NotNull String module, @NotNull String tag, @NotNull String content, boolean sync) {
    Intrinsics.checkNotNullParameter(direct, "direct");
    Intrinsics.checkNotNullParameter(module, "module");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(content, "content");
    int i = LogOptFlag.logOptFlag;
  }
}
