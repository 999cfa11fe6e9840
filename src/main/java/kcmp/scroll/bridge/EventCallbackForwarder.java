package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Forwards scroll events unchanged. Unlike ScrollEventHandler, it updates no view offsets or
 * container.
 */
public final class EventCallbackForwarder implements l_2 {
    public final l_2 listener;

    public EventCallbackForwarder(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        l_2 callback = this.listener;
        // Any other input type throws ClassCastException.
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        l0_2.p(scrollEventParams, "it");
        if (callback != null) {
            callback.invoke(scrollEventParams);
        }
        return b2_2.a;
    }
}
