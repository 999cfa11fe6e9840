/*
 * Route error listener, shared through one instance, that only logs the result code of a KRouter
 * navigation under the KRN log tag.
 */
package com.kwai.kds.krn.api.page.router;

import errors.RouteError;

import app.krn.bridge4.KrnApiHolder;

import krnlog.KrnLogTags;

import app.router3.RouteErrorListener;

public final class KrnRouterResultListener implements RouteErrorListener {
    public static final KrnRouterResultListener INSTANCE = new KrnRouterResultListener();

    @Override
    public final void onError(RouteError routeError) {
        KrnApiHolder.INSTANCE.info(KrnLogTags.KRN, "KRouter跳转结果为：" + routeError.code);
    }
}
