/*
 * Callable that runs one bridge function call. It first records the invoke context in the bridge
 * manager's context store so callbacks can be matched to it later, then hands the parameters to
 * the function and invokes it on the web view. Registration comes before invoke, so the context is
 * already in the store while the function runs. Returning Unit lets the call feed an RxJava chain
 * that only needs a completion value.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Objects;
import java.util.concurrent.Callable;

import bridgeapi.BridgeFunction;
import bridgefunction.YodaBridgeFunction;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeCallable<V>
implements Callable {
    public final ZenreVelPresenter bridgeManager;
    public final InvokeContext invokeContext;
    public final BridgeFunction function;
    public final YodaBaseWebView webView;

    public InvokeCallable(ZenreVelPresenter kwaiYodaBridgeManager, InvokeContext invokeContext, BridgeFunction bridgeFunction, YodaBaseWebView yodaBaseWebView) {
        this.bridgeManager = kwaiYodaBridgeManager;
        this.invokeContext = invokeContext;
        this.function = bridgeFunction;
        this.webView = yodaBaseWebView;
    }

    @Override
    public final Object call() throws Exception {
        ExifSegmentIdentifier exifSegmentIdentifier = this.bridgeManager.invokeContextStore;
        InvokeContext invokeContext = this.invokeContext;
        Objects.requireNonNull(exifSegmentIdentifier);
        Intrinsics.checkParameterIsNotNull(invokeContext, "invokeContext");
        // Register the context under each of its non-blank keys
        String string = invokeContext.getCallbackKey();
        if (string != null) {
            // A blank callback key is turned into null and so is not stored.
            if (StringsKt.isBlank(string) ? false : true) {
            } else {
                string = null;
            }
            if (string != null) {
                exifSegmentIdentifier.getContexts().put(string, invokeContext);
            }
        }
        // The callbackId is stored as a second key under the same rule, so one context may be
        // reachable through two entries.
        if ((string = invokeContext.callbackId) != null) {
            if (StringsKt.isBlank(string) ? false : true) {
            } else {
                string = null;
            }
            if (string != null) {
                exifSegmentIdentifier.getContexts().put(string, invokeContext);
            }
        }
        // The cast requires the function to be a YodaBridgeFunction; any other BridgeFunction
        // throws ClassCastException here, after the context was already stored.
        YodaBridgeFunction signedInvokeContext = (YodaBridgeFunction)this.function;
        invokeContext = this.invokeContext;
        // The params are set on the function as a field and also passed to invoke.
        signedInvokeContext.params = invokeContext.params;
        signedInvokeContext.invoke(this.webView, invokeContext.namespace, invokeContext.command, invokeContext.params, invokeContext.callbackId);
        return Unit.INSTANCE;
    }
}
