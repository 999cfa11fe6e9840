package app.album.loader;

import ph2.r_2;
import yi2.l_2;

/**
 * Adapts l_2 to r_2; the function must return a non-null Boolean.
 */
public final class PredicateFunctionAdapter implements r_2 {
    public final l_2 predicate;

    public PredicateFunctionAdapter(l_2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.predicate.invoke(obj)).booleanValue();
    }
}
