package webbridge;

import app.bridge.context.BridgeContext;

/** The bridge context of a web page's call. */
public interface WebViewBridgeContext extends BridgeContext {
}
