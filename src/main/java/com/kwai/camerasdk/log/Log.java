/*
 * Routes tagged log messages at four severity levels to native code, and also forwards log
 * parameters and a memory log level to the native side.
 */
package com.kwai.camerasdk.log;

import androidx.annotation.Keep;

import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.models.MemoryLogLevel;

import app.camera2.NativeLibraryLoader;

@Keep
public class Log {
    /**
     * Severity codes passed as the first argument of nativeLog by the d, i, w and e methods.
     */
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int ERROR = 3;
    static {
        NativeLibraryLoader.loadNativeLibraries();
    }

    public static native void nativeLog(int severity, String msg);

    public static native void nativeSetMemoryLogLevel(int level);

    public static native void nativeSetLogParam(Daenerys.LogParam param);

    public static void setLogParam(Daenerys.LogParam param) {
        nativeSetLogParam(param);
    }

    public static void setMemoryLogLevel(MemoryLogLevel level) {
        // Only the level's number crosses to native code, not the enum itself.
        nativeSetMemoryLogLevel(level.getNumber());
    }

    public static void d(String tag, String msg) {
        nativeLog(DEBUG, getMsg(tag, msg));
    }

    public static void i(String tag, String msg) {
        nativeLog(INFO, getMsg(tag, msg));
    }

    public static void w(String tag, String msg) {
        nativeLog(WARN, getMsg(tag, msg));
    }

    public static void e(String tag, String msg) {
        nativeLog(ERROR, getMsg(tag, msg));
    }

    public static void d(String tag, String msg, Throwable e) {
        nativeLog(DEBUG, getMsg(tag, msg, e));
    }

    public static void i(String tag, String msg, Throwable e) {
        nativeLog(INFO, getMsg(tag, msg, e));
    }

    public static void w(String tag, String msg, Throwable e) {
        nativeLog(WARN, getMsg(tag, msg, e));
    }

    public static void e(String tag, String msg, Throwable e) {
        nativeLog(ERROR, getMsg(tag, msg, e));
    }

    /**
     * Joins tag and message with a bar and a space: tag Cam and msg open give "Cam| open".
     */
    public static String getMsg(String tag, String msg) {
        return tag + "| " + msg;
    }

    /**
     * Appends a space and the throwable's message. String concatenation prints it as "null" when
     * the message is absent. e itself must not be null, or getMessage throws.
     */
    public static String getMsg(String tag, String msg, Throwable e) {
        return tag + "| " + msg + " " + e.getMessage();
    }

}
