package com.kwai.performance.stability.crash.monitor.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import app.crash.model.CrashInfo;

/**
 * Fills a CrashInfo for a reported exception (ExceptionHandlerImpl.reportException).
 */
public final class CrashInfoCollector {
    private CrashInfoCollector() {
    }

    /** Each live thread's name mapped to its state, e.g. "main" -> "RUNNABLE". */
    public static Map<String, String> getThreadStatus() {
        Map<String, String> status = new LinkedHashMap<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            status.put(thread.getName(), String.valueOf(thread.getState()));
        }
        return status;
    }

    /** Puts the throwable's description and stack trace into crashInfo. */
    public static void fillCrashInfo(Throwable e, CrashInfo crashInfo) {
        if (e == null || crashInfo == null) {
            return;
        }
        crashInfo.mExceptionMessage = e.toString();
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        crashInfo.mCrashDetail = writer.toString();
    }
}
