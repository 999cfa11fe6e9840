/*
 * Runnable that clears the handler's state, runs its degraded path instead of loading config, then
 * flushes pending reports.
 */
package hybrid.preload;

import app.reporting.ReportManager;

public final class ConfigReloadTask implements Runnable {
    public final PreloadHandler callback;

    public ConfigReloadTask(PreloadHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.clearState();
        this.callback.onDegraded();
        ReportManager.INSTANCE.flush();
    }
}
