/*
 * Listener that turns each BlockMonitor block event into a BlockWarningReportTask built from the
 * cost time and message, and runs it through BackgroundTaskRunner.
 */
package com.velbeno.gifshow.performance.monitor.block;

import blockreport.BlockWarningReportTask;

import com.kwai.performance.fluency.block.monitor.BlockMonitor;

import common.BackgroundTaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class BlockMonitorWarningReporter implements BlockMonitor.BlockListener {
    @Override
    public void onBlock(long startTime, long costTime, String msg) {
        // A null message fails this check and throws, so no warning task is queued.
        Intrinsics.checkNotNullParameter(msg, "msg");
        BackgroundTaskRunner.executeWithDefaults(0L, new BlockWarningReportTask(costTime, msg), 1, null);
    }
}
