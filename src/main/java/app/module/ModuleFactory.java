/*
 * Creates the module behind a registry entry for the given render host.
 */
package app.module;

public interface ModuleFactory {
    ModuleMethodInvoker createModule(RenderHost host);
}
