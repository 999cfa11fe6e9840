package app.album.loader;

import ph2.r_2;
import yi2.l_2;

/**
 * Behaves like PredicateFunctionAdapter; the function must return a non-null Boolean.
 */
public final class PredicateFunctionAdapterCopy implements r_2 {
    public final l_2 predicate;

    public PredicateFunctionAdapterCopy(l_2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }
}
