package app.lazy.interval;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Innermost body of the margin header. Like StickyHeaderInnerLambda, it calls the content with the
 * registered header position and zero flags.
 */
public final class StickyHeaderMarginLambda implements Function2 {

    public final Function4<IccSegmentIdentifier, Integer, i2.m_2, Integer, Unit> content;

    public final IccSegmentIdentifier itemScope;

    public final int intervalIndex;

    public StickyHeaderMarginLambda(Function4<? super IccSegmentIdentifier, ? super Integer, ? super i2.m_2, ? super Integer, Unit> content, IccSegmentIdentifier itemScope, int intervalIndex) {
        this.content = (Function4<IccSegmentIdentifier, Integer, i2.m_2, Integer, Unit>) content;
        this.itemScope = itemScope;
        this.intervalIndex = intervalIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((i2.m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i2.m_2 composer, int changed) {
        // Bit 1 set with bit 0 clear is the only combination that takes the early return.
        if ((changed & 3) == 2 && composer.e()) {
            composer.t();
            return;
        }
        if (i2.o_2.y()) {
            i2.o_2.H(-1819693015, changed, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.stickyHeaderWithMarginTop.<anonymous>.<anonymous>.<anonymous> (LazyListIntervalContent.kt:141)");
        }
        this.content.invoke(this.itemScope, Integer.valueOf(this.intervalIndex), composer, 0);
        if (i2.o_2.y()) {
            i2.o_2.G();
        }
    }
}
