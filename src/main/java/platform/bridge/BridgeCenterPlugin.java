/*
 * Connects the bridge center to app startup: it always reports itself available, and each
 * getInitializer call logs the call and returns a new BridgeCenterInitModule.
 */
package platform.bridge;

import app.bridge2.BridgeInitializer;
import com.kwai.bridge.common.BridgeCenterInitModule;
import com.kwai.framework.init.InitModule;

public class BridgeCenterPlugin implements BridgeInitializer {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public InitModule getInitializer() {
        CommonBridgeLogger.getInstance().log("BridgeCenterPluginImpl", "getInitModule");
        return new BridgeCenterInitModule();
    }
}
