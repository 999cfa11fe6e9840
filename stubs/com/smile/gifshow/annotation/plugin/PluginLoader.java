// Stands in for the PluginLoader of the maker's plugin library (com.smile.gifshow.annotation.plugin),
// which no registry serves. It loads the plugin of the given type once, through PluginFactory,
// and hands out that one instance.
package com.smile.gifshow.annotation.plugin;

public class PluginLoader<T> {

    private final PluginFactory<T> factory;
    private T instance;

    public PluginLoader(Class<T> pluginClass) {
        this.factory = new PluginFactory<>(pluginClass);
    }

    public synchronized T getInstance() {
        if (instance == null) {
            instance = factory.newInstance();
        }
        return instance;
    }
}
