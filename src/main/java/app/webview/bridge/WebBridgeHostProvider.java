/*
 * Lifecycle callback that also supplies a WebBridgeHost.
 */
package app.webview.bridge;

import app.lifecycle.BaseLifecycleCallback;

public interface WebBridgeHostProvider extends BaseLifecycleCallback {
    WebBridgeHost getWebBridgeHost();
}
