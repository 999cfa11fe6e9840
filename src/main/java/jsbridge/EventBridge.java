/*
 * Declares the "event" bridge module, whose single method dispatchGlobalEvent takes a type, a data
 * string, a supportOldWeb flag and a callback name, each keyed by @BridgeParam.
 */
package jsbridge;

import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

public interface EventBridge extends BridgeModule {

    @Override
    default String getModuleName() {
        return "event";
    }

    @BridgeMethod("dispatchGlobalEvent")
    void dispatchGlobalEvent(@BridgeParam("type") String type, @BridgeParam("data") String data, @BridgeParam("supportOldWeb") boolean supportOldWeb, @BridgeParam("callback") String callback);
}
