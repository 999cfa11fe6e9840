package app.album.loader;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to a Predicate; the function must return a non-null Boolean.
 */
public final class PredicateFunctionAdapter implements Predicate {
    public final Function1 predicate;

    public PredicateFunctionAdapter(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }
}
