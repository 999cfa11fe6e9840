/*
 * Offers Log-style v, d, i, w and e entry points, plus a getter and setter for one shared static
 * level. The level is the only state, and every method checks it first.
 */
package com.solvetec.eid.utils;

import app.startup2.LogOptFlag;

/**
 * 日志输出已关闭：各方法仅在日志级别不为 0 时读取日志开关，不输出内容
 */
public class TMKeyLog {

    /**
     * The default 1 is nonzero, so each call reads the flag until setOutputLogLevel(0) is called.
     * Any nonzero value, including a negative one, behaves the same.
     */
    public static int outputLogLevel = 1;

    public static void v(String tag, String msg) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static void w(String tag, String msg) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static void i(String tag, String msg) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static void d(String tag, String msg) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static void e(String tag, String msg) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (outputLogLevel != 0) {
            int flag = LogOptFlag.logOptFlag;
        }
    }

    public static int getOutputLogLevel() {
        return outputLogLevel;
    }

    /**
     * The field is static, so a new level takes effect for every caller in the process, and 0
     * makes all methods return at once.
     */
    public static void setOutputLogLevel(int outputLogLevel) {
        TMKeyLog.outputLogLevel = outputLogLevel;
    }

}
