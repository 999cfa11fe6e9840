/*
 * Item content that stickyHeaderWithMarginTop registers. It remembers a derived State holding the
 * header's top offset, computed by StickyHeaderOffsetLambda from the list state, the pixel margin
 * and the interval index. That state goes to a remembered StickyHeaderMarginContent, which applies
 * it as an offset, and the result is drawn through StickyHeaderKt.header with a zIndex of 1000 and
 * the dp margin. The two margins travel side by side: marginPx feeds the offset computation, and
 * marginTop goes to header.
 */
package app.lazy.interval;

import lazy.LazyItemScope;

import app.compose.modifier.ModifierExtensions;
import app.compose.sticky.StickyHeaderKt;

import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.ZIndexModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLazyListIntervalContent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyListIntervalContent.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListIntervalContent$stickyHeaderWithMarginTop$1\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,157:1\n1225#2,6:158\n295#3,2:164\n81#4:166\n*S KotlinDebug\n*F\n+ 1 LazyListIntervalContent.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListIntervalContent$stickyHeaderWithMarginTop$1\n*L\n102#1:158,6\n108#1:164,2\n102#1:166\n*E\n")
public final class StickyHeaderWithMarginTopLambda implements Function3 {

    public final CommentContent listState;

    /**
     * The dp margin, passed unchanged to header.
     */
    public final float marginTop;

    /**
     * Rounded once in stickyHeaderWithMarginTop with the density at that moment and never
     * refreshed here; it is the starting value that StickyHeaderOffsetLambda shrinks.
     */
    public final int marginPx;

    /**
     * This header's interval index, compared in StickyHeaderOffsetLambda with the index of the
     * first visible item.
     */
    public final int intervalIndex;

    public final Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, Unit> content;

    public StickyHeaderWithMarginTopLambda(int marginPx, CommentContent listState, float marginTop, int intervalIndex, Function4<? super LazyItemScope, ? super Integer, ? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
        this.marginPx = marginPx;
        this.listState = listState;
        this.marginTop = marginTop;
        this.intervalIndex = intervalIndex;
        this.content = (Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, Unit>) content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, androidx.compose.runtime.Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // If the caller gave no scope bits, the composer is asked and 4 (changed) or 2 (unchanged)
        // is recorded.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        // Skips only when bits 2 and 16 are set, bit 1 is clear and skipping is allowed; for
        // example, dirty 18 skips, while 20 composes.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1650218715, dirty, -1, "com.kwai.kcmp.compose.foundation.lazy.LazyListIntervalContent.stickyHeaderWithMarginTop.<anonymous> (LazyListIntervalContent.kt:101)");
        }
        composer.startReplaceableGroup(1757471642);
        // A bitwise | is used so all checks always run, in the same order, on every pass.
        boolean invalid = composer.changed(this.marginPx) | composer.changed(this.listState) | composer.changed(this.intervalIndex);
        CommentContent state = this.listState;
        int offset = this.marginPx;
        int targetIndex = this.intervalIndex;
        Object remembered = composer.rememberedValue();
        // the header offset is derived state, recreated only when the margin, the list state or the index changes
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new StickyHeaderOffsetLambda(state, offset, targetIndex));
            composer.updateRememberedValue(remembered);
        }
        androidx.compose.runtime.State offsetState = (androidx.compose.runtime.State) remembered;
        composer.endReplaceableGroup();
        // Remembered under the same key as StickyHeaderMarginContent's trace event; it captures
        // the derived state object, not its current value.
        androidx.compose.runtime.internal.ComposableLambda header = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-64357651, true, new StickyHeaderMarginContent(offsetState, this.content, itemScope, this.intervalIndex), composer, 54);
        Modifier2.Companion modifierCompanion = Modifier2.Companion;
        Intrinsics.checkNotNullParameter(modifierCompanion, "<this>");
        // The modifier is tagged zIndex for inspection through named and carries a ZIndexModifier
        // of 1000, which places the header above items with a lower zIndex; the flags 54 and 0 are
        // passed through as given.
        StickyHeaderKt.header((Function2) header, ModifierExtensions.named(modifierCompanion, "zIndex", 1000.0f).then(new ZIndexModifier(1000.0f)), this.marginTop, composer, 54, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
