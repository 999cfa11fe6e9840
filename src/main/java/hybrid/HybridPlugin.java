package hybrid;

import com.kwai.framework.init.InitModule;

import plugin.Plugin;

/**
 * The hybrid (web and native pages) plugin; its initializer is the init module that starts it.
 */
public interface HybridPlugin extends Plugin {

    InitModule getInitializer();
}
