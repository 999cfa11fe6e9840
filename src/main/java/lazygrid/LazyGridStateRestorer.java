/*
 * Rebuilds a DetailFeedPageHost from a saved list, passing elements 0 and 1 as ints in the order
 * LazyGridStateSaver writes the first visible index and offset. A list with fewer than two items
 * throws.
 */
package lazygrid;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyGridStateRestorer implements Function1 {
    public static final LazyGridStateRestorer INSTANCE = new LazyGridStateRestorer();

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        int intValue = ((Number) list.get(0)).intValue();
        int intValue2 = ((Number) list.get(1)).intValue();
        return new DetailFeedPageHost(intValue, intValue2);
    }
}
