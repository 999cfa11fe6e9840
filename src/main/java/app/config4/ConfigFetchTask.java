/*
 * Runnable that starts a config fetch. On its first run it also wires lifecycle events, observed
 * on the main-thread scheduler, to the foreground refresh consumer, with errors going to the error
 * reporter.
 */
package app.config4;

import app.velvara.schedulers.VelvaraSchedulers;
import appconfig.AppConfigHolder;

public final class ConfigFetchTask implements Runnable {
    public final SdkConfigManager loader;

    public ConfigFetchTask(SdkConfigManager manager) {
        this.loader = manager;
    }

    @Override
    public final void run() {
        SdkConfigManager manager = this.loader;
        boolean z = manager.started;
        if (!z) {
            AppConfigHolder.getLifecycle()
                    .observeOn(VelvaraSchedulers.getMainThreadScheduler())
                    .subscribe(new ForegroundRefreshConsumer<>(manager), ErrorLogConsumer.INSTANCE);
            // Set after subscribing so later runs skip the subscription and add no duplicates; the
            // fetch below still runs every time.
            manager.started = true;
        }
        this.loader.requestSdkConfig();
    }
}
