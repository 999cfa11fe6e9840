// Stands in for the usage-log SDK's config update (logservice), which is not here: the log
// service keeps the new log control config, applies it and saves it for the next start, where the
// service's InitTask reads it back.
package logservice;

import kanasconfig.EvmeroConfigHolder;

public final class UpdateConfigTask implements Runnable {
    public final LogManager manager;
    public final String config;

    public UpdateConfigTask(LogManager manager, String config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        manager.logControlConfig = config;
        manager.getLogControl().applyConfig(config);
        EvmeroConfigHolder.getInstance().getPreferences().edit().putString("log_control_config", config).apply();
    }
}
