package app.livephoto.preview;

import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Adapts a Function1 to an Rx Function. The mapper must return an Observable, or the cast throws
 * ClassCastException.
 */
public final class ResultMapperK implements Function {
    public final Function1 mapper;

    public ResultMapperK(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return (Observable) this.mapper.invoke(obj);
    }
}
