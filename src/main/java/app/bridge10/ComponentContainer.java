/*
 * Resolves a service object for a (class, name) pair through the strategy registry. An entry that
 * is not enabled is built by reflection from its resolved class. An enabled entry is run by the
 * KVM engine, using an operation id found in a shared op registry. Every failure logs a message
 * and returns null, so callers must treat null as "not found".
 */
package app.bridge10;

import android.content.Context;
import android.util.Pair;

import app.core.ServiceLocator;
import app.kvm.KvmEngine;
import app.kvm.KvmOpRegistry;
import app.log.Logger;
import app.plugin.strategy.StrategyEntry;
import app.plugin.strategy.StrategyRegistry;

import java.util.Map;

public class ComponentContainer implements ServiceLocator {

    public String tag = "";
    public String errorFormat = "";
    public String createStartFormat = "";
    public String createSuccessFormat = "";

    public ComponentContainer() {
        tag = "init.ComponentContainer";
        errorFormat = "class: %s, origin class: %s, viper: %s";
        createStartFormat = "start to create component instance for: %s";
        createSuccessFormat = "success to create component instance for: %s";
    }

    @Override
    public <T> T resolveService(Context context, Class<T> paramClass, String paramString) {
        Object jianImpl = null;

        if (context == null || paramClass == null || paramString == null) {
            Logger.log("iip");
            return null;
        }

        Pair<Class, String> pair = new Pair<>(paramClass, paramString);

        Pair<Class, String> key = new Pair<>((Class) pair.first, (String) pair.second);
        // Lookups use the (class, name) pair as the key, so the same name under another class is a
        // separate entry.
        StrategyEntry strategyEntry = StrategyRegistry.registry.get(key);

        String message;
        if (strategyEntry == null) {
            message = String.format("no v ci: %s, %s", ((Class) pair.first).getName(), pair.second);
        } else {
            boolean isAtom = strategyEntry.enabled;
            String jianImplInfo;
            try {
                // A class that cannot be resolved is logged here and the method returns null,
                // like the other failures.
                jianImplInfo = String.format("c: %s, oc: %s %s", strategyEntry.resolveClass().getName(), strategyEntry.className, Boolean.valueOf(isAtom));
            } catch (ClassNotFoundException e) {
                Logger.log("ftccif: " + strategyEntry.className + " " + e.getMessage());
                return (T) jianImpl;
            }
            try {
                if (!isAtom) {
                    // The resolved class is built through its no-argument constructor; any
                    // exception thrown here is caught below and logged together with the entry
                    // details.
                    return (T) strategyEntry.resolveClass().newInstance();
                }

                // Implementations run in the KVM are looked up in the default registry
                Map<String, KvmOpRegistry> registries = KvmOpRegistry.registries;
                KvmOpRegistry kvmProvider;
                // Locking the shared map makes the get-or-create step atomic, so two calls here
                // cannot both create and store a registry for the key.
                synchronized (registries) {
                    kvmProvider = registries.get("");
                    if (kvmProvider == null) {
                        kvmProvider = new KvmOpRegistry("");
                        registries.put("", kvmProvider);
                    }
                }

                // The op id is found with the same (class, name) pair. When there is no mapping,
                // the method returns null without logging anything.
                Integer kvmOpId = kvmProvider.opIds.get(new Pair<>((Class) pair.first, (String) pair.second));

                if (kvmOpId == null) return (T) jianImpl;

                // The engine receives no arguments, and its return value is cast to T without a
                // check.
                return (T) KvmEngine.getInstance().invoke(context, context.getClassLoader(),
                        kvmProvider.path, kvmOpId, null);
            } catch (Exception e) {
                message = "ftccif: " + jianImplInfo + " " + e.getMessage();
            }
        }

        Logger.log(message);
        return (T) jianImpl;
    }
}
