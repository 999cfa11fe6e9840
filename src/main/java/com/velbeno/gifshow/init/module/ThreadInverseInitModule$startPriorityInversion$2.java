package com.velbeno.gifshow.init.module;

import logging.LoggerProvider;

/**
 * onComplete action. It uses the same tag string as ThreadInverseInitModule, spelled out.
 */
public final class ThreadInverseInitModule$startPriorityInversion$2 implements io.reactivex.functions.Action {
    public static final ThreadInverseInitModule$startPriorityInversion$2 INSTANCE = new ThreadInverseInitModule$startPriorityInversion$2();

    @Override
    public final void run() {
        LoggerProvider.getLogger().info("ThreadMonitorAnalyseInitModule", "onComplete");
    }
}
