/*
 * Maps module names and aliases to holders and creates each module the first time it is looked up.
 * registerModule files a holder under its aliases and then its name; getModule creates the module
 * through the holder's factory, builds its method map, and only then marks the holder initialized.
 */
package app.module;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleRegistry {
    public final ConcurrentHashMap<String, ModuleHolder> modules;
    public final RenderHost host;

    public ModuleMethodInvoker getModule(String name) {
        ModuleMethodInvoker module = null;
        // A null or empty name, or one never registered, gives null.
        if (name != null && name.length() != 0) {
            ModuleHolder holder = this.modules.get(name);
            if (holder != null) {
                // initialized is volatile and set only after the module and its method map are
                // ready, so a thread reading true without the lock gets a usable module.
                if (holder.initialized) {
                    module = holder.module;
                } else {
                    synchronized(holder) {
                        if (!holder.initialized) {
                            holder.module = holder.factory.createModule(holder.host);
                            holder.module.initMethodMap();
                            holder.initialized = true;
                        }
                    }

                    module = holder.module;
                }
            }
        }

        return module;
    }

    public void registerModule(Class<? extends ModuleMethodInvoker> moduleClass, ModuleFactory factory) {
        if (factory != null) {
            ModuleHolder holder = new ModuleHolder(this.host, moduleClass, factory);
            String[] aliases = holder.aliases;
            if (aliases != null) {
                for(String alias : aliases) {
                    // A key already taken keeps its first holder; a later module with the same
                    // name or alias is dropped for that key without notice.
                    if (!this.modules.containsKey(alias)) {
                        this.modules.put(alias, holder);
                    }
                }
            }

            if (holder.name != null && !this.modules.containsKey(holder.name)) {
                this.modules.put(holder.name, holder);
            }
        }

    }

    public ModuleRegistry(RenderHost host) {
        this.host = host;
        this.modules = new ConcurrentHashMap<>();
    }
}
