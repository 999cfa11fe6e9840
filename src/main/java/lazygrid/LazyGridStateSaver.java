/*
 * Saves a DetailFeedPageHost for a Compose listSaver as a two-item list: the first visible item
 * index, then its scroll offset. Both arguments are null-checked. LazyGridStateRestorer reads them
 * back by position, so the order must match.
 */
package lazygrid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LazyGridStateSaver implements Function2 {
    public static final LazyGridStateSaver INSTANCE = new LazyGridStateSaver();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        DetailFeedPageHost detailFeedPageHost = (DetailFeedPageHost) obj2;
        Intrinsics.checkNotNullParameter(saverScope, "$this$listSaver");
        Intrinsics.checkNotNullParameter(detailFeedPageHost, "it");
        return CollectionsKt.listOf(new Integer[]{Integer.valueOf(detailFeedPageHost.getFirstVisibleItemIndex()), Integer.valueOf(detailFeedPageHost.getFirstVisibleItemScrollOffset())});
    }
}
