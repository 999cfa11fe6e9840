/*
 * Evaluates the stored callback on a payload built from the stored builder, with no result set;
 * FlywheelBridge posts it to the main thread when a bridge call reports an error.
 */
package app.flywheel2;

import rpn.ConditionPayload;
import rpn.ConditionPayloadBuilder;

public final class BridgeCallbackRunnable implements Runnable {
    public final ConditionPayloadBuilder result;
    public final ConditionPayload callback;

    public BridgeCallbackRunnable(ConditionPayloadBuilder result, ConditionPayload callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.evaluate(new ConditionPayloadBuilder.Builder(result).build(), "bridgeSuccessCallback");
    }
}
