package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Objects;
import java.util.concurrent.Callable;

import bridgeapi.BridgeFunction;
import bridgefunction.YodaBridgeFunction;

import nj2.c0_2;

import zh2.b2_2;

import zi2.l0_2;

public final class InvokeCallable<V>
implements Callable {
    public final ZenreVelPresenter bridgeManager;
    public final ActivityTagIcon invokeContext;
    public final BridgeFunction function;
    public final YodaBaseWebView webView;

    public InvokeCallable(ZenreVelPresenter kwaiYodaBridgeManager, ActivityTagIcon invokeContext, BridgeFunction bridgeFunction, YodaBaseWebView yodaBaseWebView) {
        this.bridgeManager = kwaiYodaBridgeManager;
        this.invokeContext = invokeContext;
        this.function = bridgeFunction;
        this.webView = yodaBaseWebView;
    }

    @Override
    public final Object call() throws Exception {
        ExifSegmentIdentifier exifSegmentIdentifier = this.bridgeManager.invokeContextStore;
        ActivityTagIcon invokeContext = this.invokeContext;
        Objects.requireNonNull(exifSegmentIdentifier);
        l0_2.q(invokeContext, "invokeContext");
        // Register the context under each of its non-blank keys
        String string = invokeContext.getCallbackKey();
        if (string != null) {
            if (c0_2.w3(string) ? false : true) {
            } else {
                string = null;
            }
            if (string != null) {
                exifSegmentIdentifier.getContexts().put(string, invokeContext);
            }
        }
        if ((string = invokeContext.callbackId) != null) {
            if (c0_2.w3(string) ? false : true) {
            } else {
                string = null;
            }
            if (string != null) {
                exifSegmentIdentifier.getContexts().put(string, invokeContext);
            }
        }
        YodaBridgeFunction signedInvokeContext = (YodaBridgeFunction)this.function;
        invokeContext = this.invokeContext;
        signedInvokeContext.params = invokeContext.params;
        signedInvokeContext.invoke(this.webView, invokeContext.namespace, invokeContext.command, invokeContext.params, invokeContext.callbackId);
        return b2_2.a;
    }
}
