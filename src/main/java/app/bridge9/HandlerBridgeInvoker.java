/*
 * Runs a bridge call on the Android main thread: inline when already there, otherwise posted
 * through a Handler bound to the main Looper. The posted work mirrors DefaultBridgeInvoker. It
 * traces the call with TraceReporter and routes failures through handleError to
 * BridgeErrorHandler.handle.
 */
package app.bridge9;

import android.os.Handler;
import android.os.Looper;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeMethodInvoker;
import app.bridge2.JavaBridgeMethod;

import app.bridge.context.BridgeRequestContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.trace.TraceReporter;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerBridgeInvoker implements BridgeInvoker {

    /**
     * Bound to the main Looper at construction, so posted runnables execute on the main thread
     * whichever thread builds this invoker.
     */
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public <T> void handleError(@NotNull Exception e, @NotNull BridgeRequestContext bridgeRequestContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Intrinsics.checkParameterIsNotNull(bridgeRequestContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
        BridgeErrorHandler.handle(this, e, bridgeRequestContext, paramsStr, bridgeCallback);
    }

    @Override
    public <T> void invoke(@NotNull final BridgeRequestContext bridgeRequestContext, @NotNull final BridgeMethodInvoker<T> bridgeMethodInvoker, @NotNull final String paramsStr, @Nullable final BridgeCallback<T> bridgeCallback) {
        Intrinsics.checkParameterIsNotNull(bridgeRequestContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(bridgeMethodInvoker, "bridge");
        Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
        // Captures all arguments so the call can still run after invoke has returned, which
        // happens whenever it is posted.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                TraceReporter traceReporter = TraceReporter.INSTANCE;
                traceReporter.startTrace(bridgeRequestContext);
                try {
                    // As in DefaultBridgeInvoker, Java bridge methods receive the context as
                    // given; every other kind receives its unwrapped form.
                    bridgeMethodInvoker.invoke(bridgeMethodInvoker instanceof JavaBridgeMethod ? bridgeRequestContext : bridgeRequestContext.unwrap(), paramsStr, bridgeCallback);
                } catch (Exception exception) {
                    // When this runs from a posted message, anything handleError rethrows surfaces
                    // in the main thread's message loop, not in the thread that called invoke.
                    HandlerBridgeInvoker.this.handleError(exception, bridgeRequestContext, paramsStr, bridgeCallback);
                } finally {
                    TraceReporter.INSTANCE.finishTrace(bridgeRequestContext);
                }
            }
        };
        // Comparing loopers detects the main thread. A thread with no Looper gets null from
        // myLooper and so takes the posting branch.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
        } else {
            // Posting returns at once, so any callback fires later from the main thread. In that
            // case invoke gives its caller no sign of success or failure.
            this.mainHandler.post(runnable);
        }
    }
}
