package com.kwai.framework.initmodule;

import app.kswitch.SwitchConfigRequester;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import io.reactivex.functions.Consumer;

/**
 * Requests the switch config again when what it depends on changes: the signed-in user (timing
 * LOGIN or LOGOUT) or the middleware's "switches" config.
 */
public final class SwitchConfigRefresher<T> implements Consumer<T> {
    public final RequestTiming timing;

    public SwitchConfigRefresher(RequestTiming timing) {
        this.timing = timing;
    }

    @Override
    public void accept(T value) {
        SwitchConfigRequester.INSTANCE.requestSwitchConfig(timing);
    }
}
