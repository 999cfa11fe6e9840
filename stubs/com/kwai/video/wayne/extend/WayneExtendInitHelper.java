// Stands in for the start-up helper of the maker's Wayne player SDK extension
// (com.kwai.video.wayne.extend), which no registry serves. The player engine is not part of this
// build: it keeps the config manager and log it is given and records which init steps ran.
package com.kwai.video.wayne.extend;

import android.content.Context;

import com.kwai.video.wayne.extend.config.ISdkConfigManager;
import com.kwai.video.wayne.player.util.DebugLog;

public final class WayneExtendInitHelper {

    private static volatile ISdkConfigManager sdkConfigManager;
    private static volatile DebugLog.LogInterface logImpl;
    private static volatile Context context;
    private static volatile boolean initBeforeSoDownloadDone;
    private static volatile boolean initAfterSoDownloadDone;

    private WayneExtendInitHelper() {
    }

    public static void setSdkConfigManager(ISdkConfigManager manager) {
        sdkConfigManager = manager;
    }

    public static void setLogImpl(DebugLog.LogInterface log) {
        logImpl = log;
    }

    public static void initBeforeSoDowanload(Context appContext) {
        context = appContext;
        initBeforeSoDownloadDone = true;
    }

    public static void initAfterSoDowanload(Context appContext) {
        context = appContext;
        initAfterSoDownloadDone = true;
    }
}
