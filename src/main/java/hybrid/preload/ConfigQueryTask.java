/*
 * Runnable that clears the handler's state, then loads config for the given scene, then flushes
 * pending reports, in that order.
 */
package hybrid.preload;

import app.reporting.ReportManager;

import com.kwai.yoda.api.ekko.ConfigQueryScene;

public final class ConfigQueryTask implements Runnable {
    public final PreloadHandler callback;
    public final ConfigQueryScene scene;

    public ConfigQueryTask(PreloadHandler callback, ConfigQueryScene configQueryScene) {
        this.callback = callback;
        this.scene = configQueryScene;
    }

    @Override
    public final void run() {
        this.callback.clearState();
        this.callback.loadConfig(this.scene);
        ReportManager.INSTANCE.flush();
    }
}
