package app.lazy.interval;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a three-argument item body to the four-argument interval form. The index argument is
 * dropped.
 */
public final class ItemContentLambda implements Function4 {

    public final Function3<IccSegmentIdentifier, androidx.compose.runtime.Composer, Integer, Unit> content;

    public ItemContentLambda(Function3<? super IccSegmentIdentifier, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
        this.content = (Function3<IccSegmentIdentifier, androidx.compose.runtime.Composer, Integer, Unit>) content;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((IccSegmentIdentifier) scope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(IccSegmentIdentifier itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(itemScope, "$this$LazyListInterval");
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        // The mask 131 covers bits 0, 1 and 7. The test holds only when bits 1 and 7 are set and
        // bit 0 is clear.
        if ((dirty & 131) == 130 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1190014000, dirty, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:69)");
        }
        // Only bits 1 to 3 of the flags (mask 14) are passed on to the content.
        this.content.invoke(itemScope, composer, Integer.valueOf(dirty & 14));
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
