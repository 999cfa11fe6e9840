package appstate;

import com.kwai.framework.init.InitModule;

/**
 * The app's front/back plugin, which the init module list asks for its init module. The module
 * it hands out has no work of its own; the init modules still hear of foreground and background through ActivityContext.
 */
public final class AppFrontBackPluginImpl implements AppFrontBackPlugin {

    @Override
    public InitModule getInitModule() {
        return new InitModule() {
        };
    }
}
