package events;

import com.kwai.kcmp.core.base.event.ClickParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Hands a click the native side sends (x, y, pageX, pageY and its params, as JSON) to the view's
 * click handler as ClickParams.
 */
public final class ClickHandlerAdapter implements Function1<Object, Unit> {
    public final Function1<? super ClickParams, Unit> handler;

    public ClickHandlerAdapter(Function1<? super ClickParams, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(Object data) {
        JSONObject json = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
        handler.invoke(new ClickParams((float) json.optDouble("x"), (float) json.optDouble("y"),
                (float) json.optDouble("pageX"), (float) json.optDouble("pageY"), json.opt("params")));
        return Unit.INSTANCE;
    }
}
