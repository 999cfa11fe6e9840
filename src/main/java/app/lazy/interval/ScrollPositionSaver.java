package app.lazy.interval;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionSaver implements Function2 {

    public static final ScrollPositionSaver INSTANCE = new ScrollPositionSaver();

    @Override
    public final Object invoke(Object scope, Object position) {
        r2.l_2 saverScope = (r2.l_2) scope;
        CommentContent listScrollPosition = (CommentContent) position;
        CommentContent.Companion companion = CommentContent.SAVER;
        Intrinsics.checkNotNullParameter(saverScope, "$this$listSaver");
        Intrinsics.checkNotNullParameter(listScrollPosition, "it");
        // Saved as [firstVisibleIndex, firstVisibleOffset]. ScrollPositionFromListLambda reads
        // these same two positions, so changing the order or length here breaks restore.
        return ci2.w_2.O(new Integer[]{listScrollPosition.getFirstVisibleIndex(), listScrollPosition.getFirstVisibleOffset()});
    }
}
