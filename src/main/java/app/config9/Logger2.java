/*
 * Logging contract with tagged and untagged methods for debug, info, warn and error. LoggerUtils
 * turns an untagged call into a tagged one with the fixed tag "kxb". Its *Default helpers fill
 * omitted arguments by dropping the throwable. Implementations such as LoggerImpl route their
 * untagged methods through LoggerUtils, so the tagged overloads decide what is finally written.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface Logger2 {

    /**
     * Shared constant that points at the LoggerDefaults singleton, whose only member is INSTANCE.
     */
    LoggerDefaults defaults = LoggerDefaults.INSTANCE;

    void info(@NotNull String msg, @Nullable Throwable throwable);

    public final class LoggerDefaults {
        public static final LoggerDefaults INSTANCE = new LoggerDefaults();
    }

    /**
     * Static helpers shared by all implementations. Each of the four tagged helpers checks msg for
     * null, then forwards to the tagged overload with tag "kxb" and the caller's throwable.
     */
    public static final class LoggerUtils {
        public static void debug(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable throwable) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            logger.debug("kxb", msg, throwable);
        }

        public static void error(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable throwable) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            logger.error("kxb", msg, throwable);
        }

        public static void info(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable throwable) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            logger.info("kxb", msg, throwable);
        }

        public static void warn(@NotNull Logger2 logger, @NotNull String msg, @Nullable Throwable throwable) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            logger.warn("kxb", msg, throwable);
        }

        /**
         * Ignores throwable, mask and obj, and logs msg alone through the untagged info. Callers
         * in this package pass mask 2 to mark the throwable as omitted.
         */
        public static void infoDefault(Logger2 logger, String msg, Throwable throwable, int mask, Object obj) {
            logger.info(msg, (Throwable) null);
        }

        /**
         * Behaves like infoDefault but at debug level: the throwable, mask and obj are not used.
         */
        public static void debugDefault(Logger2 logger, String msg, Throwable throwable, int mask, Object obj) {
            logger.debug(msg, (Throwable) null);
        }

        /**
         * Behaves like infoDefault but at error level: the throwable, mask and obj are not used.
         */
        public static void errorDefault(Logger2 logger, String msg, Throwable throwable, int mask, Object obj) {
            logger.error(msg, (Throwable) null);
        }

        /**
         * Same pattern at warn level: a supplied throwable is dropped.
         */
        public static void warnDefault(Logger2 logger, String msg, Throwable throwable, int mask, Object obj) {
            logger.warn(msg, (Throwable) null);
        }
    }

    void debug(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable);

    void debug(@NotNull String msg, @Nullable Throwable throwable);

    void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable);

    void error(@NotNull String msg, @Nullable Throwable throwable);

    void info(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable);

    void warn(@NotNull String tag, @NotNull String msg, @Nullable Throwable throwable);

    void warn(@NotNull String msg, @Nullable Throwable throwable);
}
