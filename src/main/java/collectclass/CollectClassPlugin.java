package collectclass;

import com.kwai.framework.init.InitModule;

import plugin.Plugin;

/**
 * The plugin that collects the classes loaded at start-up (feature "CollectClass"); its init module starts it.
 */
public interface CollectClassPlugin extends Plugin {

    InitModule getInitModule();
}
