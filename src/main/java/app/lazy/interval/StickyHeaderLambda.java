package app.lazy.interval;

import app.compose.sticky.StickyHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item body for a plain sticky header. It gives the header content the position captured when the
 * header was registered, not the item's own index.
 */
public final class StickyHeaderLambda implements Function3 {

    public final Function4<IccSegmentIdentifier, Integer, androidx.compose.runtime.Composer, Integer, Unit> content;

    public final int intervalIndex;

    public StickyHeaderLambda(Function4<? super IccSegmentIdentifier, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content, int intervalIndex) {
        this.content = (Function4<IccSegmentIdentifier, Integer, androidx.compose.runtime.Composer, Integer, Unit>) content;
        this.intervalIndex = intervalIndex;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((IccSegmentIdentifier) scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(IccSegmentIdentifier itemScope, androidx.compose.runtime.Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        // The mask 19 covers bits 0, 1 and 4. The test needs bits 1 and 4 set and bit 0 clear.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(374441239, dirty, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.stickyHeader.<anonymous> (LazyListIntervalContent.kt:84)");
        }
        // The header gets no modifier and a zero top margin; the margin variant passes its own
        // values.
        StickyHeaderKt.header((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1353507927, true, new StickyHeaderInnerLambda(this.content, itemScope, this.intervalIndex), composer, 54), null, 0.0f, composer, 6, 6);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
