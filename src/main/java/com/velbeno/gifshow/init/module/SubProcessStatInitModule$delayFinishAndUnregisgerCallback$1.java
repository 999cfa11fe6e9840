package com.velbeno.gifshow.init.module;

public final class SubProcessStatInitModule$delayFinishAndUnregisgerCallback$1 implements Runnable {
    public static final SubProcessStatInitModule$delayFinishAndUnregisgerCallback$1 INSTANCE = new SubProcessStatInitModule$delayFinishAndUnregisgerCallback$1();

    @Override
    public final void run() {
        // Stage 1 marks the timeout; this does nothing if a report already ran.
        SubProcessStatInitModule.Companion.report("unknow", 0, 1, "", "");
    }
}
