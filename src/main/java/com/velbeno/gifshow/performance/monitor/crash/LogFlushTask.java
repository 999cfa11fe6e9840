/*
 * Runnable singleton that looks up the ExceptionReporter service in ServiceLocator on each run and
 * flushes it.
 */
package com.velbeno.gifshow.performance.monitor.crash;

import com.velbeno.gifshow.log.utils.ExceptionReporter;

import service.ServiceLocator;

public final class LogFlushTask implements Runnable {

    public static final LogFlushTask INSTANCE = new LogFlushTask();

    @Override
    public final void run() {
        ((ExceptionReporter) ServiceLocator.get(-1513562766)).flush();
    }
}
