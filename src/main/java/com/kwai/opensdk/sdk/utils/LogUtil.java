package com.kwai.opensdk.sdk.utils;

/**
 * Every log method only reads the level and drops tag and msg. No output happens whatever level is
 * set.
 */
public class LogUtil {

    /**
     * Static and public, so one level is shared by all callers and can be written directly.
     */
    public static int mLogLevel;

    public static int getLogLevel() {
        return mLogLevel;
    }

    public static void setLogLevel(int level) {
        LogUtil.mLogLevel = level;
    }


    /**
     * 错误级别日志，当前只读取日志级别，不输出内容
     * @param tag 日志标志
     * @param msg 日志输出信息
     */
    public static void e(String tag, String msg) {
        getLogLevel();
    }

    /**
     * 警告级别日志，当前只读取日志级别，不输出内容
     * @param tag 日志标志
     * @param msg 日志输出信息
     */
    public static void w(String tag, String msg) {
        getLogLevel();
    }

    /**
     * 信息级别日志，当前只读取日志级别，不输出内容
     * @param tag 日志标志
     * @param msg 日志输出信息
     */
    public static void i(String tag, String msg) {
        getLogLevel();
    }

    /**
     * 调试级别日志，当前只读取日志级别，不输出内容
     * @param tag 日志标志
     * @param msg 日志输出信息
     */
    public static void d(String tag, String msg) {
        getLogLevel();
    }

    /**
     * 详细级别日志，当前只读取日志级别，不输出内容
     * @param tag 日志标志
     * @param msg 日志输出信息
     */
    public static void v(String tag, String msg) {
        getLogLevel();
    }
}
