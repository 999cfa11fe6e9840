/*
 * Wraps the caller's LoadCallback for LazyBridgeModule.load(). A non-null loaded module is stored
 * in cachedModule under the module's lock, so later calls skip loading, and is then passed on; a
 * null module or a reported failure becomes onFailure.
 */
package app.bridge2;

import java.lang.reflect.InvocationTargetException;

public final class ModuleLoadCallback implements LazyBridgeModule.LoadCallback {
    public final LazyBridgeModule module;
    public final LazyBridgeModule.LoadCallback callback;

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onLoaded(Object loaded) throws IllegalAccessException, InvocationTargetException {
        BridgeModule bridgeModule = (BridgeModule) loaded;
        if (bridgeModule != null) {
            LazyBridgeModule lazyBridgeModule = module;
            synchronized (lazyBridgeModule) {
                lazyBridgeModule.cachedModule = bridgeModule;
            }
            // Forwarded outside the lock, so the method call it triggers does not hold the
            // module's monitor.
            callback.onLoaded(bridgeModule);
        } else {
            callback.onFailure();
        }
    }

    public ModuleLoadCallback(LazyBridgeModule lazyBridgeModule, LazyBridgeModule.LoadCallback loadCallback) {
        this.module = lazyBridgeModule;
        this.callback = loadCallback;
    }
}
