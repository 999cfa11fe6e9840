/*
 * Logger2 implementation that outputs nothing: each of its five methods returns without passing
 * tag, message or throwable anywhere. Assigning one to LogDelegate.delegate silences all
 * LogDelegate output, because the delegate is tried before the config logger and the fallback is
 * skipped whenever it is set.
 */
package logging2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.startup2.LogOptFlag;

/**
 * 不输出任何内容的日志实现
 */
public final class NoOpLogger implements Logger2  {

    @Override
    public void debug(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        int logOptFlag = LogOptFlag.logOptFlag;
    }
    @Override
    public void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        int logOptFlag = LogOptFlag.logOptFlag;
    }
    @Override
    public void info(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        int logOptFlag = LogOptFlag.logOptFlag;
    }
    @Override
    public void verbose(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        int logOptFlag = LogOptFlag.logOptFlag;
    }
    @Override
    public void warn(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        int logOptFlag = LogOptFlag.logOptFlag;
    }
}
