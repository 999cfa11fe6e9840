package plugin;

import service.ServiceLocator;

/**
 * Hands out the plugins registered under their int ids; plugins share the ids and registry of
 * ServiceLocator.
 */
public final class PluginManager {

    private PluginManager() {
    }

    public static Object get(int id) {
        return ServiceLocator.get(id);
    }
}
