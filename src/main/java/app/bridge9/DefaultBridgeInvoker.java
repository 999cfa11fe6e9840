/*
 * Runs a bridge call synchronously on the calling thread, inside a trace started and finished
 * through TraceReporter. Failures from the bridge go through handleError to
 * BridgeErrorHandler.handle, which may call back with an error, report, or rethrow.
 */
package app.bridge9;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeMethodInvoker;
import app.bridge2.JavaBridgeMethod;

import app.bridge.context.BridgeContext;
import app.bridge.context.BridgeRequestContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.trace.TraceReporter;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultBridgeInvoker implements BridgeInvoker {
    @Override // app.bridge9.BridgeInvoker
    public <T> void handleError(@NotNull Exception e, @NotNull BridgeRequestContext bridgeRequestContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Intrinsics.checkParameterIsNotNull(bridgeRequestContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
        BridgeErrorHandler.handle(this, e, bridgeRequestContext, paramsStr, bridgeCallback);
    }

    @Override // app.bridge9.BridgeInvoker
    public <T> void invoke(@NotNull BridgeRequestContext bridgeRequestContext, @NotNull BridgeMethodInvoker<T> bridgeMethodInvoker, @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback) {
        Intrinsics.checkParameterIsNotNull(bridgeRequestContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(bridgeMethodInvoker, "bridge");
        Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
        TraceReporter traceReporter = TraceReporter.INSTANCE;
        traceReporter.startTrace(bridgeRequestContext);
        try {
            BridgeMethodInvoker<T> bridgeMethodInvoker2 = bridgeMethodInvoker;
            BridgeContext bridgeRequestContextUnwrap = bridgeRequestContext;
            // JavaBridgeMethod instances get the request context itself; every other invoker gets
            // the result of unwrap().
            if (!(bridgeMethodInvoker instanceof JavaBridgeMethod)) {
                bridgeRequestContextUnwrap = bridgeRequestContext.unwrap();
            }
            bridgeMethodInvoker2.invoke(bridgeRequestContextUnwrap, paramsStr, bridgeCallback);
        } catch (Exception e) {
            // Only Exception is caught, so Errors skip handleError and propagate directly.
            handleError(e, bridgeRequestContext, paramsStr, bridgeCallback);
        } finally {
            // finishTrace runs even when handleError rethrows or an Error escapes, so each
            // startTrace above is paired with a finish whatever the outcome.
            TraceReporter.INSTANCE.finishTrace(bridgeRequestContext);
        }
    }
}
