/*
 * An Rx zip combiner that ignores both upstream values, runs the stored action with the holder and
 * returns Unit, so it fires only once both sources have emitted.
 */
package app.rn.memory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.functions.BiFunction;

public final class ZipAction<T1, T2, R> implements BiFunction {
    public final Function1 action;

    public final ActivityTagIcon holder;

    public ZipAction(final Function1 action, final ActivityTagIcon holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object apply(final Object t1, final Object t2) {
        this.action.invoke(this.holder);
        return Unit.INSTANCE;
    }
}
