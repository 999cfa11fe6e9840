/*
 * The restore half of a list saver: it rebuilds a CommentContent from a saved list whose first two
 * elements are the index and the offset, in the order ScrollPositionSaver writes them.
 */
package app.lazy.interval;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionFromListLambda implements Function1 {

    public static final ScrollPositionFromListLambda INSTANCE = new ScrollPositionFromListLambda();

    @Override
    public final Object invoke(Object value) {
        List it = (List) value;
        CommentContent.Companion companion = CommentContent.SAVER;
        Intrinsics.checkNotNullParameter(it, "it");
        // A list with fewer than two elements makes get throw IndexOutOfBoundsException.
        return new CommentContent(((Number) it.get(0)).intValue(), ((Number) it.get(1)).intValue());
    }
}
