package extension;

import com.kwai.framework.init.InitModule;

import plugin.Plugin;

/**
 * The extension plugin; its init module starts it.
 */
public interface ExtensionPlugin extends Plugin {

    InitModule getInitModule();
}
