/*
 * RxJava Predicate backed by a Function1; test casts the result to Boolean, so a null or
 * non-Boolean result throws.
 */
package app.album.loader;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class PredicateFunctionAdapterCopy implements Predicate {
    public final Function1 predicate;

    public PredicateFunctionAdapterCopy(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }
}
