/*
 * Wraps an optional scroll listener as a one-argument function. The argument is cast to
 * ScrollEventParams, checked for null and passed to the listener if one is set, and then Unit is
 * returned.
 */
package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EventCallbackForwarder implements Function1 {
    public final Function1 listener;

    public EventCallbackForwarder(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = this.listener;
        // Any argument that is not a ScrollEventParams makes this cast throw before the listener
        // is reached.
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        Intrinsics.checkNotNullParameter(scrollEventParams, "it");
        if (callback != null) {
            callback.invoke(scrollEventParams);
        }
        return Unit.INSTANCE;
    }
}
