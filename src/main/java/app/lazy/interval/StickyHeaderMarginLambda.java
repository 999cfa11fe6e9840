package app.lazy.interval;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Innermost body of the margin header. Like StickyHeaderInnerLambda, it calls the content with the
 * registered header position and zero flags.
 */
public final class StickyHeaderMarginLambda implements Function2 {

    public final Function4<IccSegmentIdentifier, Integer, androidx.compose.runtime.Composer, Integer, Unit> content;

    public final IccSegmentIdentifier itemScope;

    public final int intervalIndex;

    public StickyHeaderMarginLambda(Function4<? super IccSegmentIdentifier, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content, IccSegmentIdentifier itemScope, int intervalIndex) {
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
        // Bit 1 set with bit 0 clear is the only combination that takes the early return.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1819693015, changed, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.stickyHeaderWithMarginTop.<anonymous>.<anonymous>.<anonymous> (LazyListIntervalContent.kt:141)");
        }
        this.content.invoke(this.itemScope, Integer.valueOf(this.intervalIndex), composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
