package com.velbeno.gateway.pay.api;

/**
 * Stand-in for the pay gateway SDK's page-bus listener, which no registry serves: receives the
 * data of an event it subscribed to through KwaiPayConfig.addSpbGlobalSubscriber.
 */
public interface IListener {
    void call(String data);
}
