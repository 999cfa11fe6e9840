// Stands in for the float tools SDK's starter (the debug float tools window); the SDK is not
// here, so it starts nothing.

package floattools;

import com.kwai.framework.init.InitModule;

public final class FloatToolsStarter {

    public FloatToolsStarter(InitModule module) {
    }
}
