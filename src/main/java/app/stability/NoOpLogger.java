/*
 * Implements d_2.c_2 with two methods that only check their arguments; each throws if a non-null
 * parameter is null.
 */
package app.stability;

import com.kwai.performance.stability.hack.d_2;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both calls check their arguments and read LogOptFlag.logOptFlag, but neither writes anything out.
 */
public final class NoOpLogger implements d_2.c_2 {
    @Override
    public void b(@NotNull String tag, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // getMessage is called only when the flag is nonzero, and its result is discarded.
        if (LogOptFlag.logOptFlag != 0) {
            throwable.getMessage();
        }
    }

    @Override
    public void a(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        int n = LogOptFlag.logOptFlag;
    }
}
