/*
 * Continuation for a JavaBridgeMethod call whose target is a LazyBridgeModule; it holds the
 * prepared arguments until a module is available. On success it marks the trace as successful and
 * calls the method on the loaded module through JavaBridgeMethod.invokeMethod. On failure it marks
 * the trace as failed and sends error 301 naming the lazy target's class.
 */
package app.bridge2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.bridge.context.BridgeRequestContext;
import app.bridge.trace.TraceReporter;
import kotlin.jvm.internal.Intrinsics;

public final class LazyInvokeCallback implements LazyBridgeModule.LoadCallback {
    public final JavaBridgeMethod this$0;
    public final BridgeRequestContext $bridgeContext;
    public final Method $method;
    public final Object[] $params;
    public final BridgeCallback $callback;

    @Override
    public void onLoaded(Object loaded) throws IllegalAccessException, InvocationTargetException {
        BridgeModule bridgeModule = (BridgeModule) loaded;
        TraceReporter.INSTANCE.completeTrace($bridgeContext, true);
        JavaBridgeMethod javaBridgeMethod = this.this$0;
        // ModuleLoadCallback forwards only non-null modules, but a direct null would throw here
        // after the trace was already completed as successful.
        if (bridgeModule == null) {
            Intrinsics.throwNpe();
        }
        javaBridgeMethod.invokeMethod(bridgeModule, $method, $params, $callback);
    }

    @Override
    public void onFailure() {
        TraceReporter.INSTANCE.completeTrace($bridgeContext, false);
        BridgeCallback callback = this.$callback;
        if (callback != null) {
            // The message ends with Class.toString of the wrapper, for example "lazyBridgeModule
            // loadError: class FooModule"; the error bundle is always null.
            callback.onError(301, "lazyBridgeModule loadError: " + this.this$0.target.getClass(), null);
        }
    }

    public LazyInvokeCallback(JavaBridgeMethod javaBridgeMethod, BridgeRequestContext $bridgeContext, Method $method, Object[] $params, BridgeCallback $callback) {
        this.this$0 = javaBridgeMethod;
        this.$bridgeContext = $bridgeContext;
        this.$method = $method;
        this.$params = $params;
        this.$callback = $callback;
    }
}
