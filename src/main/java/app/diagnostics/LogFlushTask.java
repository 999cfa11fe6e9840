/*
 * Stateless shared Runnable that flushes cached stream logs each time it runs.
 */
package app.diagnostics;

public final class LogFlushTask implements Runnable {

    public static final LogFlushTask instance = new LogFlushTask();

    @Override
    public final void run() {
        SwitchStreamLogImpl.INSTANCE.flushCachedLogs();
    }
}
