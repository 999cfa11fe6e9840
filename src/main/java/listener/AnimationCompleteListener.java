package listener;

import com.kwai.kcmp.core.base.event.AnimationCompletionParams;
import com.kwai.kcmp.core.base.event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Hands the animation-completion event the native side sends (finish, attr and animationKey, as
 * JSON) to the view's animation handler.
 */
public final class AnimationCompleteListener implements Function1<Object, Unit> {
    public final Event event;

    public AnimationCompleteListener(Event event) {
        this.event = event;
    }

    @Override
    public Unit invoke(Object data) {
        Function1<? super AnimationCompletionParams, Unit> handler = event.animationHandler;
        if (handler != null) {
            JSONObject json = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            handler.invoke(new AnimationCompletionParams(json.optInt("finish"), json.optString("attr"),
                    json.optString("animationKey")));
        }
        return Unit.INSTANCE;
    }
}
