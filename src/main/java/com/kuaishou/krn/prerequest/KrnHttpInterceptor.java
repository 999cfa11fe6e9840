/*
 * Every OkHttp call gets headers added first. The call is then offered to the network optimizer
 * singleton's proxyThroughKlink. If that gives no response or throws, the request proceeds down
 * the chain as usual. Otherwise the ready response is returned without proceeding.
 */
package com.kuaishou.krn.prerequest;

import app.request.RequestHelper;

import java.io.IOException;
import java.util.Arrays;

import app.flags.FeatureFlags;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import logging.KrnLogger;

/**
 * KrnHttpInterceptor
 * <p>
 * Returns the response supplied by KrnNetworkOptimizer when there is one, otherwise proceeds with the chain.
 */
public class KrnHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Both the proxy and the fallback proceed receive this header-stamped request, not the
        // original chain.request().
        Request request = RequestHelper.addHeaders(chain.request(), FeatureFlags.getApiSuccessLogRatio());
        Response response = null;
        try {
            response = KrnNetworkOptimizer.getInstance().proxyThroughKlink(request, chain);
        } catch (Exception e) {
            // The error is logged and swallowed, and the null response then falls through to
            // chain.proceed.
            KrnLogger.error("KrnNetwork", "intercept Exception: " + Arrays.toString(e.getStackTrace()), null);
        }
        if (response == null) {
            return chain.proceed(request);
        }
        // The chain is not proceeded, so callEnd is fired here by hand. Only a
        // RealInterceptorChain exposes its listener and call, so other chain types skip this.
        if (chain instanceof RealInterceptorChain) {
            EventListener listener = ((RealInterceptorChain) chain).eventListener();
            if (listener != null) {
                listener.callEnd(((RealInterceptorChain) chain).call());
            }
        }
        return response;
    }
}
