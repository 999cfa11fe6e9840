/*
 * Logger2 implementation whose untagged methods check msg and delegate to LoggerUtils, which
 * re-enters the tagged overloads of this object with tag "kxb". Each tagged overload checks tag
 * and msg for null, reads LogOptFlag.logOptFlag into a local, and returns.
 */
package app.config9;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LoggerImpl implements Logger2 {
    @Override
    public void info(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // LoggerUtils.info calls back into info(tag, msg, throwable) on this object with tag "kxb"
        // and keeps the throwable.
        LoggerUtils.info(this, msg, throwable);
    }

    @Override
    public void error(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoggerUtils.error(this, msg, throwable);
    }

    @Override
    public void debug(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoggerUtils.debug(this, msg, throwable);
    }

    @Override
    public void warn(@NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The caller's throwable is kept here, unlike LoggerUtils.warnDefault, which drops it.
        LoggerUtils.warn(this, msg, throwable);
    }

    /**
     * Every untagged debug call ends here; when it arrives through LoggerUtils, tag is "kxb".
     */
    @Override
    public void debug(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int logOptFlag = LogOptFlag.logOptFlag;
    }

    @Override
    public void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int logOptFlag = LogOptFlag.logOptFlag;
    }

    @Override
    public void info(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int logOptFlag = LogOptFlag.logOptFlag;
    }

    @Override
    public void warn(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int logOptFlag = LogOptFlag.logOptFlag;
    }
}
