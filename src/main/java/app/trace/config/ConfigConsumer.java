/*
 * Adapts a ConfigHandler to an RxJava Consumer by passing each emitted value unchanged to
 * handleConfig; the value must be of the type that handler casts it to.
 */
package app.trace.config;

import io.reactivex.functions.Consumer;

public final class ConfigConsumer implements Consumer {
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
