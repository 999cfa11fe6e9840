/*
 * Middle layer of a margin sticky header. Given the derived offset state from
 * StickyHeaderWithMarginTopLambda, it remembers a ScrollOffsetLambda for that state, builds an
 * OffsetModifier from it, and lays out the user content inside stickyHeaderLayout with that
 * modifier. The user content is wrapped in a remembered StickyHeaderMarginLambda that carries the
 * scope and the interval index. This method never reads the state's value itself; the value is
 * read only when ScrollOffsetLambda runs.
 */
package app.lazy.interval;

import lazy.LazyItemScope;

import app.compose.layout.OffsetInspector;
import app.compose.layout.OffsetModifier;
import app.compose.sticky.StickyHeaderLayoutKt;

import com.kwai.kcmp.compose.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLazyListIntervalContent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyListIntervalContent.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListIntervalContent$stickyHeaderWithMarginTop$1$1\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n*L\n1#1,157:1\n1225#2,6:158\n*S KotlinDebug\n*F\n+ 1 LazyListIntervalContent.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListIntervalContent$stickyHeaderWithMarginTop$1$1\n*L\n138#1:158,6\n*E\n")
public final class StickyHeaderMarginContent implements Function2 {

    public final androidx.compose.runtime.State<Integer> offsetState;

    public final Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, Unit> content;

    public final LazyItemScope itemScope;

    public final int intervalIndex;

    public StickyHeaderMarginContent(androidx.compose.runtime.State<Integer> offsetState, Function4<? super LazyItemScope, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content, LazyItemScope itemScope, int intervalIndex) {
        this.offsetState = offsetState;
        this.content = (Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, Unit>) content;
        this.itemScope = itemScope;
        this.intervalIndex = intervalIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips when the flags have bit 2 set and bit 1 clear and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-64357651, changed, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.stickyHeaderWithMarginTop.<anonymous>.<anonymous> (LazyListIntervalContent.kt:135)");
        }
        Modifier2.Companion modifierCompanion = Modifier2.Companion;
        // The replaceable group brackets the remember step, so its slot in the composer stays in
        // the same place on every pass.
        composer.startReplaceableGroup(523293518);
        boolean stateChanged = composer.changed(this.offsetState);
        androidx.compose.runtime.State<Integer> state = this.offsetState;
        Object remembered = composer.rememberedValue();
        // A new ScrollOffsetLambda is made only on the first composition or when a different state
        // object arrives, not when the state's value changes.
        if (stateChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new ScrollOffsetLambda(state);
            composer.updateRememberedValue(remembered);
        }
        Function1 offset = (Function1) remembered;
        composer.endReplaceableGroup();
        Intrinsics.checkNotNullParameter(modifierCompanion, "<this>");
        Intrinsics.checkNotNullParameter(offset, "offset");
        // The inspector gets the same offset function as the modifier, and true is passed as the
        // modifier's second argument.
        OffsetModifier offsetModifier = new OffsetModifier(offset, true, new OffsetInspector(offset));
        modifierCompanion.then(offsetModifier);
        // The content lambda is remembered under the same key as StickyHeaderMarginLambda's trace
        // event, so it is reused across recompositions; 48 is passed as the flags.
        StickyHeaderLayoutKt.stickyHeaderLayout(offsetModifier, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1819693015, true, new StickyHeaderMarginLambda(this.content, this.itemScope, this.intervalIndex), composer, 54), composer, 48);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
