package app.host;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

/**
 * 日志管理。
 */
@Metadata
public interface AppLogger {

    /**
     * DEFAULT holds the Companion singleton. Companion declares no logging methods, so it does not
     * implement AppLogger and cannot be used as a logger. Parameters named args below are
     * Throwables, not format arguments.
     */
    Companion DEFAULT = Companion.INSTANCE;

    /**
     * wtf 日志。
     *
     * @param tag       TAG.
     * @param throwable 异常。
     */
    void wtf(@NotNull String tag, @Nullable Throwable throwable);

    /**
     * debug 日志。
     *
     * @param tag  TAG.
     * @param msg  日志信息。
     * @param args 异常。
     */
    void d(@NotNull String tag, @NotNull String msg, @Nullable Throwable args);

    /**
     * error 日志。
     *
     * @param tag  TAG.
     * @param msg  日志信息。
     * @param args 异常。
     */
    void e(@NotNull String tag, @NotNull String msg, @Nullable Throwable args);

    /**
     * error 日志。
     *
     * @param tag 日志 TAG。
     * @param msg 异常。
     */
    void e(@NotNull String tag, @Nullable Throwable msg);

    /**
     * critical 日志。
     *
     * @param tag       TAG.
     * @param throwable 异常。
     */
    void critical(@NotNull String tag, @Nullable Throwable throwable);

    /**
     * Severe 日志。
     *
     * @param tag       TAG.
     * @param throwable 异常。
     */
    void severe(@NotNull String tag, @Nullable Throwable throwable);

    /**
     * Info logger。
     *
     * @param tag  Tag.
     * @param msg  日志信息。
     * @param args 异常。
     */
    void i(@NotNull String tag, @NotNull String msg, @Nullable Throwable args);

    /**
     * verbose 日志。
     *
     * @param tag  TAG.
     * @param msg  日志信息。
     * @param args 异常。
     */
    void v(@NotNull String tag, @NotNull String msg, @Nullable Throwable args);

    /**
     * Warn 日志。
     *
     * @param tag  TAG.
     * @param msg  日志信息。
     * @param args 异常。
     */
    void w(@NotNull String tag, @NotNull String msg, @Nullable Throwable args);

    /**
     * Warn logger。
     *
     * @param tag       Tag.
     * @param throwable 异常。
     */
    void w(@NotNull String tag, @Nullable Throwable throwable);


    /**
     * 伴生对象。
     */
    public static final class Companion {

        /**
         * Single shared instance created at class load.
         */
        public static final Companion INSTANCE = new Companion();
    }
}
