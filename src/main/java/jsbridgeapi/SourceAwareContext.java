package jsbridgeapi;

import app.bridge.context.BridgeContext;

/** A bridge context that knows whether the call came from the host page (not an embedded one). */
public interface SourceAwareContext extends BridgeContext {
    boolean isFromHost();
}
