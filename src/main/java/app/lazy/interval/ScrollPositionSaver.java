/*
 * The save half of a list saver: it turns a CommentContent into a two-element list of its first
 * visible index and offset, the order that ScrollPositionFromListLambda reads back.
 */
package app.lazy.interval;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionSaver implements Function2 {

    public static final ScrollPositionSaver INSTANCE = new ScrollPositionSaver();

    @Override
    public final Object invoke(Object scope, Object position) {
        androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope) scope;
        CommentContent listScrollPosition = (CommentContent) position;
        CommentContent.Companion companion = CommentContent.SAVER;
        Intrinsics.checkNotNullParameter(saverScope, "$this$listSaver");
        Intrinsics.checkNotNullParameter(listScrollPosition, "it");
        // Only these two ints are saved; on restore, all other state comes from the CommentContent
        // constructor.
        return kotlin.collections.CollectionsKt.listOf(new Integer[]{listScrollPosition.getFirstVisibleIndex(), listScrollPosition.getFirstVisibleOffset()});
    }
}
