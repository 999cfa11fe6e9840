package app.kcmp.base;

import com.kwai.kcmp.core.base.Props;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A prop bound to a value function: each run reads the function and sets the prop to what it gives.
 */
public final class PropsRef implements Function0<Unit> {
    public final Function0<?> value;
    public final Props props;
    public final String key;

    public PropsRef(Object value, Props props, String key) {
        this.value = (Function0<?>) value;
        this.props = props;
        this.key = key;
    }

    @Override
    public Unit invoke() {
        Object current = value.invoke();
        if (current != null) {
            props.putPropValue(key, current);
        }
        return Unit.INSTANCE;
    }
}
