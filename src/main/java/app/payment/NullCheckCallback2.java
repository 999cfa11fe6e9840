/*
 * Implements BridgeMethodInvoker; invoke only requires KeyConfigStore.INSTANCE to be non-null,
 * throwing NullPointerException otherwise, and returns without touching the callback.
 */
package app.payment;

import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeMethodInvoker;

import java.util.Objects;

public final class NullCheckCallback2 implements BridgeMethodInvoker<Object> {
    @Override
    public void invoke(BridgeContext context, String methodName, BridgeCallback<Object> callback) {
        Objects.requireNonNull(KeyConfigStore.INSTANCE);
    }
}
