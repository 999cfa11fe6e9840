package app.trace.config;

import ph2.g_2;

/**
 * Passes each value unchanged to handler.handleConfig.
 */
public final class ConfigConsumer implements g_2 {
    public final ConfigHandler handler;

    @Override
    public final void accept(Object obj) {
        ConfigHandler configHandler = this.handler;
        configHandler.handleConfig(obj);
    }

    public ConfigConsumer(ConfigHandler configHandler) {
        this.handler = configHandler;
    }
}
