/*
 * Shared stateless Function1 that ignores its argument and always returns an empty list.
 */
package lazygrid;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class LazyGridEmptyLayoutProvider implements Function1 {
    public static final LazyGridEmptyLayoutProvider INSTANCE = new LazyGridEmptyLayoutProvider();

    @Override
    public final Object invoke(Object obj) {
        return CollectionsKt.emptyList();
    }
}
