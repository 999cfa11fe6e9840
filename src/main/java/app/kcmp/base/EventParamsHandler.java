/*
 * Routes animation completion events to per-key callbacks held in a shared map keyed by animation
 * key.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.event.AnimationCompletionParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventParamsHandler implements Function1 {
    public final HashMap handlers;

    public EventParamsHandler(HashMap hashMap) {
        this.handlers = hashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap hashMap = this.handlers;
        AnimationCompletionParams params = (AnimationCompletionParams)obj;
        Intrinsics.checkNotNullParameter(params, "params");
        // An unknown key is ignored. A nonzero finish value reaches the callback as true and zero
        // as false.
        Function1 callback = (Function1)hashMap.get(params.animationKey);
        if (callback != null) {
            callback.invoke(params.finish != 0);
        }
        return Unit.INSTANCE;
    }
}
