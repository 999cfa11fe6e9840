package app.startup.modules;

import com.kwai.framework.init.InitModule;

import java.util.Collection;

/**
 * Lists the init modules the start-up runner takes, in the order they are to be built.
 */
public abstract class InitModuleProvider {

    public abstract Collection<InitModule> createModules();
}
