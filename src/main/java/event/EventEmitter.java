package event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kwui.props.KwuiBaseProps;

/**
 * The events of one kwui node: the script callbacks its props register, called when the node
 * emits.
 */
public class EventEmitter extends app.layout3.EventEmitter {
    public final KwuiBaseProps props;

    public EventEmitter(KwuiBaseProps props) {
        this.props = props;
    }

    public final <T> void emit(String event, T data) {
        dispatch(event, data);
    }

    public final void on(String event, Function1<Object, Unit> callback) {
        addListener(event, callback);
    }

    public final boolean hasListener(String event) {
        return hasListeners(event);
    }
}
