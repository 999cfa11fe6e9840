package com.velbeno.gateway.pay.api;

import android.app.Activity;

/**
 * Stand-in for the pay gateway SDK's host configuration, which no registry serves: what the host
 * app gives the SDK (links, sampling, routing, the page-bus subscribers). PayManager's stand-in
 * holds none, so only a test provides one.
 */
public interface KwaiPayConfig {
    long getLoadingTimeout();

    boolean enableAggregateLog();

    boolean enableReportPaySuccessLog();

    float getBridgeSamplingRate(String namespace, String bridgeCommand);

    String getVerifyPwLink();

    String getSetPwLink();

    void startRouter(Activity activity, String url);

    /** Returns the subscriber id to remove it with. */
    String addSpbGlobalSubscriber(String event, IListener listener);

    void removeSpbSubscriber(String subscriberId);
}
