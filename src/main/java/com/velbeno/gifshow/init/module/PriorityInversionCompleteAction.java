/*
 * A shared, stateless Action that logs "onComplete" under the same log tag ThreadInverseInitModule
 * uses, once the polling timer's stream completes.
 */
package com.velbeno.gifshow.init.module;

import logging.LoggerProvider;

public final class PriorityInversionCompleteAction implements io.reactivex.functions.Action {
    public static final PriorityInversionCompleteAction INSTANCE = new PriorityInversionCompleteAction();

    @Override
    public final void run() {
        LoggerProvider.getLogger().info("ThreadMonitorAnalyseInitModule", "onComplete");
    }
}
