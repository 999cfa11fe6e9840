/*
 * A shared RouteErrorListener that DegradeHandler passes to KRouter when routing a non-network
 * degrade URL; it logs the route error code under the handler's tag.
 */
package app.krn.degrade;

import app.krn.bridge4.KrnApiHolder;
import app.router3.RouteErrorListener;

import errors.RouteError;

/**
 * 打印降级URL的KRouter跳转结果
 */
public final class KrouterResultLogger implements RouteErrorListener {

    public static final KrouterResultLogger INSTANCE = new KrouterResultLogger();

    public KrouterResultLogger() {
    }

    @Override
    public final void onError(RouteError routeResult) {
        KrnApiHolder.INSTANCE.info("KdsDegradeHandler", "KRouter跳转结果为：" + routeResult.code);
    }
}
