/*
 * Defers a bridge call as a Runnable. It captures a bridge and its ReadableMap parameters when it
 * is built, and when run it passes both to KrnBasicBridge.runWithParams.
 */
package krn.bridge;

import com.facebook.react.bridge.ReadableMap;
import com.kuaishou.krn.bridges.basic.KrnBasicBridge;

public final class BridgeCallTask implements Runnable {

    public final KrnBasicBridge bridge;
    public final ReadableMap params;

    public BridgeCallTask(KrnBasicBridge bridge, ReadableMap params) {
        this.bridge = bridge;
        this.params = params;
    }
    @Override
    public final void run() {
        KrnBasicBridge.runWithParams(bridge, params);
    }
}
