/*
 * RxJava filter that passes its argument, cast to List, only when CollectionUtils.isEmpty reports
 * it is not empty.
 */
package emotion.cache;

import io.reactivex.functions.Predicate;

import java.util.List;

import util.CollectionUtils;

public final class NonEmptyListPredicate implements Predicate {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public final boolean test(Object obj) {
        List list = (List) obj;
        ScrollPositionCache instance = ScrollPositionCache.instance;
        return !CollectionUtils.isEmpty(list);
    }
}
