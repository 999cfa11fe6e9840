// Stands in for the PluginFactory of the maker's plugin library (com.smile.gifshow.annotation.plugin),
// which no registry serves. It makes the plugin of the given type: a concrete class is built with
// its no-argument constructor. A plugin interface whose implementation is not part of this build
// gets the "not installed" plugin: every method answers false, zero or null and does nothing.
package com.smile.gifshow.annotation.plugin;

import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class PluginFactory<T> extends Factory<T> {

    public final Class<T> pluginClass;

    public PluginFactory(Class<T> pluginClass) {
        this.pluginClass = pluginClass;
    }

    @Override
    public T newInstance() {
        if (pluginClass.isInterface()) {
            return pluginClass.cast(Proxy.newProxyInstance(pluginClass.getClassLoader(),
                    new Class<?>[] {pluginClass}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "equals":
                                return args != null && args.length == 1 && proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "toString":
                                return pluginClass.getName() + " (not installed)";
                            default:
                                return absentValue(method.getReturnType());
                        }
                    }));
        }
        if (Modifier.isAbstract(pluginClass.getModifiers())) {
            throw new IllegalStateException(pluginClass.getName() + " has no implementation here");
        }
        try {
            return pluginClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object absentValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return 0d;
    }
}
