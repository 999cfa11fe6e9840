// Stands in for the plugin hub SDK, which loads plugins downloaded at run time. None are loaded
// here, so it has no init module to give.

package pluginhub;

import com.kwai.framework.init.InitModule;

public final class PluginHub {

    private static final PluginHub INSTANCE = new PluginHub();

    public static PluginHub get() {
        return INSTANCE;
    }

    public InitModule getInitModule() {
        return null;
    }
}
