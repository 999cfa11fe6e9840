package app.style;

import com.kwai.kcmp.core.base.event.AnimationCompletionParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls, once, the completion callback kept under the finished animation's key, with whether the
 * animation ran to its end.
 */
public final class BoolEventForwarder implements Function1<AnimationCompletionParams, Unit> {
    public final Map<String, Function1<Boolean, Unit>> callbacks;

    public BoolEventForwarder(Map<String, Function1<Boolean, Unit>> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public Unit invoke(AnimationCompletionParams params) {
        Function1<Boolean, Unit> callback = callbacks.remove(params.animationKey);
        if (callback != null) {
            callback.invoke(params.finish == 1);
        }
        return Unit.INSTANCE;
    }
}
