/*
 * Holds one registry entry: the host and factory used to create the module later, the module once
 * created, and the name and aliases read from the class's ExportModule annotation.
 */
package app.module;

import export.ExportModule;

public class ModuleHolder {
    public final RenderHost host;
    public final ModuleFactory factory;
    public ModuleMethodInvoker module;
    public volatile boolean initialized = false;
    public String name;
    public String[] aliases;

    public ModuleHolder(RenderHost host, Class<? extends ModuleMethodInvoker> moduleClass, ModuleFactory factory) {
        this.host = host;
        this.factory = factory;
        ExportModule annotation = moduleClass.getAnnotation(ExportModule.class);
        // Without the annotation, name and aliases stay null and registerModule files the holder
        // under no key.
        if (annotation != null) {
            this.name = annotation.name();
            this.aliases = annotation.names();
        }

    }
}
