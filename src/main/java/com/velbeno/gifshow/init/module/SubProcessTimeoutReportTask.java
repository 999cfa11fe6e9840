package com.velbeno.gifshow.init.module;

public final class SubProcessTimeoutReportTask implements Runnable {
    public static final SubProcessTimeoutReportTask INSTANCE = new SubProcessTimeoutReportTask();

    @Override
    public final void run() {
        // Stage 1 marks the timeout; this does nothing if a report already ran.
        SubProcessStatInitModule.Companion.report("unknow", 0, 1, "", "");
    }
}
