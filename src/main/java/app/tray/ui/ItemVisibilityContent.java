/*
 * Item body for each data row of the tray's lazy list. It is called with the item scope, the row
 * index, the composer and the changed flags. It looks up the item at that index, reads whether the
 * row is fully on screen from the shared visibility-map State, and hands both to the caller's
 * itemContent inside a replaceable group. The visibility map is owned by
 * VerticalScrollableTrayUIKt, which rebuilds it when a new success state arrives.
 */
package app.tray.ui;

import lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nLazyDsl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyDsl.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyDslKt$itemsIndexed$4\n+ 2 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1\n*L\n1#1,219:1\n67#2,3:220\n*E\n")
public final class ItemVisibilityContent implements Function4 {
    public final List $items$inlined;
    public final Function4 $itemContent$inlined;
    public final State $itemVisibilityMap$inlined;

    public ItemVisibilityContent(List items, Function4 itemContent, State itemVisibilityMap) {
        this.$items$inlined = items;
        this.$itemContent$inlined = itemContent;
        this.$itemVisibilityMap$inlined = itemVisibilityMap;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope $receiver = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer $composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter($receiver, "$this$items");
        int dirty;
        // Bits 6 hold the receiver's change state: 4 means changed, 2 means the same. Bits 48 hold
        // the index's change state: 32 means changed, 16 means the same. A slot is queried from
        // the composer only when the caller left it unknown (zero).
        if (($changed & 6) == 0) {
            dirty = ($composer.changedInstance($receiver) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }
        // The row is skipped only when bit 0 is clear and every "same" bit in 146 is set. For
        // example, with $changed 0, a receiver that is the same gives 2, and a changed index adds
        // 32, so dirty is 34. Then 34 & 147 is 2, which is not 146, so the row is composed.
        if ((dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-850480009, dirty, -1, "com.kwai.kcmp.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:217)");
            }
            Object item = this.$items$inlined.get(index);
            // itemFlags keeps only the index and receiver bits, so it is below 128. Shifting it
            // right by 6 leaves at most bit 0, and masking with 14 clears that bit. As a result,
            // itemContent always receives 0 and checks its own inputs.
            int itemFlags = dirty & 112 | dirty & 14;
            $composer.startReplaceableGroup(1507837723);
            // Indices absent from the map count as not visible. The map only holds rows that are
            // currently laid out.
            Boolean bool = (Boolean) ((Map) this.$itemVisibilityMap$inlined.getValue()).get(index);
            boolean visible = bool != null ? bool.booleanValue() : false;
            this.$itemContent$inlined.invoke(item, visible, $composer, itemFlags >> 6 & 14);
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
