/*
 * Implements the host's intercept callback by switching the held bridge interceptor into its
 * intercepted state.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.BridgeInterceptor;

public class BridgeSwitch implements DetailFeedPageHost {
    public final BridgeInterceptor interceptor;

    public BridgeSwitch(BridgeInterceptor bridgeInterceptor) {
        this.interceptor = bridgeInterceptor;
    }

    @Override
    public void intercept() {
        this.interceptor.setIntercepted(true);
    }
}
