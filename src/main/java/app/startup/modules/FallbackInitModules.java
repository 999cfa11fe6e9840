/*
 * Supplies init modules by returning whatever the base class's getFallbackModules yields.
 */
package app.startup.modules;

import com.kwai.framework.init.InitModule;

import java.util.Collection;

public class FallbackInitModules extends InitModuleProvider {

    @Override
    public Collection<InitModule> createModules() {
        return getFallbackModules();
    }
}
