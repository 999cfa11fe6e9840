/*
 * Forwards tagged log messages at four levels to one application logger, fetched once from the log
 * host when the class initializes. Each level method rejects a null tag or message through
 * Kotlin's parameter checks before delegating, while the throwable may be null. The static
 * $default helpers serve calls that omit the throwable argument.
 */
package log;

import app.host.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;

public final class Log2 {
    @NotNull
    public static final Log2 INSTANCE = new Log2();

    /**
     * Looked up once at class initialization, and every level method shares this instance.
     */
    @NotNull
    public static final AppLogger logger
            = loghost.LogHost.instance.get().logger();

    @JvmOverloads
    public final void error(
        @NotNull String tag,
        @NotNull String msg,
        @Nullable Throwable e) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.e(tag, msg, e);
    }

    @JvmOverloads
    public final void warn(
            @NotNull String tag,
            @NotNull String msg,
            @Nullable Throwable e) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.w(tag, msg, e);
    }

    @JvmOverloads
    public final void info(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.i(tag, msg, e);
    }

    @JvmOverloads
    public final void debug(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.d(tag, msg, e);
    }

    // Used when the throwable argument is omitted.
    public static void info$default(Log2 log, String tag, String msg, Throwable e, int mask, Object marker) {
        // Bit 4 marks the throwable as omitted, so null is passed; otherwise the given throwable
        // is kept.
        log.info(tag, msg, (mask & 4) != 0 ? null : e);
    }

    // Used when the throwable argument is omitted.
    public static void debug$default(Log2 log, String tag, String msg, Throwable e, int mask, Object marker) {
        log.debug(tag, msg, (mask & 4) != 0 ? null : e);
    }

    // Used when the throwable argument is omitted.
    public static void error$default(
        Log2 log,
        String tag,
        String msg,
        Throwable e,
        int mask,
        Object marker) {
        // Unlike the info and debug helpers, this ignores the mask and passes null in every case,
        // so no throwable reaches the logger.
        log.error(tag, msg, null);
    }

    // Used when the throwable argument is omitted.
    public static void warn$default(
        Log2 log,
        String tag,
        String msg,
        Throwable e,
        int mask,
        Object marker) {
        // Likewise passes null whatever the mask or throwable argument.
        log.warn(tag, msg, null);
    }
}
