/*
 * Listener that turns each BlockMonitor block event into a BlockReportTask carrying the cost time
 * and message, and hands the task to BackgroundTaskRunner.
 */
package com.velbeno.gifshow.performance.monitor.block;

import blockreport.BlockReportTask;

import com.kwai.performance.fluency.block.monitor.BlockMonitor;

import common.BackgroundTaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class BlockMonitorReporter implements BlockMonitor.BlockListener {
    @Override
    public void onBlock(long startTime, long costTime, String msg) {
        // A null message throws here, before any task is created.
        Intrinsics.checkNotNullParameter(msg, "msg");
        BackgroundTaskRunner.executeWithDefaults(0L, new BlockReportTask(costTime, msg), 1, null);
    }
}
