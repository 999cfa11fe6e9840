/*
 * Lifecycle callback that also supplies the InitModule for the bridge through getInitializer().
 */
package app.bridge2;

import app.lifecycle.BaseLifecycleCallback;

import com.kwai.framework.init.InitModule;

public interface BridgeInitializer extends BaseLifecycleCallback {
    InitModule getInitializer();
}
