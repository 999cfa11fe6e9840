package appstate;

import com.kwai.framework.init.InitModule;

import plugin.Plugin;

/**
 * The plugin that follows the app between foreground and background; its init module starts it.
 */
public interface AppFrontBackPlugin extends Plugin {

    InitModule getInitModule();
}
