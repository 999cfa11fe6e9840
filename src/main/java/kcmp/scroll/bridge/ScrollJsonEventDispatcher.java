/*
 * Normalizes a scroll event before dispatch: a JsonObject is first parsed into ScrollEventParams,
 * an existing ScrollEventParams is passed through, and the result goes to the listener.
 */
package kcmp.scroll.bridge;

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScrollJsonEventDispatcher implements Function1 {
    public final Function1 listener;

    public ScrollJsonEventDispatcher(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike the optional listeners elsewhere, this one is called without a check and must not
        // be null.
        Function1 callback = this.listener;
        if (obj instanceof JsonObject) {
            callback.invoke(ScrollEventParams.Companion2.fromJson(obj));
        } else if (obj instanceof ScrollEventParams) {
            callback.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
