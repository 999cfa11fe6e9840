package app.lazy.interval;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Calls the header content with the stored header position as its index and zero flags.
 */
public final class StickyHeaderInnerLambda implements Function2 {

    public final Function4<IccSegmentIdentifier, Integer, androidx.compose.runtime.Composer, Integer, Unit> content;

    public final IccSegmentIdentifier itemScope;

    public final int intervalIndex;

    public StickyHeaderInnerLambda(Function4<? super IccSegmentIdentifier, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content, IccSegmentIdentifier itemScope, int intervalIndex) {
        this.content = (Function4<IccSegmentIdentifier, Integer, androidx.compose.runtime.Composer, Integer, Unit>) content;
        this.itemScope = itemScope;
        this.intervalIndex = intervalIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Only bits 0 and 1 are tested; the early return needs bit 1 set and bit 0 clear.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1353507927, changed, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.stickyHeader.<anonymous>.<anonymous> (LazyListIntervalContent.kt:85)");
        }
        this.content.invoke(this.itemScope, Integer.valueOf(this.intervalIndex), composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
