/*
 * Final footer row shown when the list has no more pages and no load error. It composes a
 * full-width box with vertical padding of 23 and centers the captured end-of-list text in it. The
 * box is built inline the same way as the error row: a reusable layout node is created or reused,
 * then its measure policy, composition locals, key hash and modifier are set before the text
 * child. Unlike the error row, it has no click handler.
 */
package app.tray.ui;

import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import androidx.compose.runtime.Applier;
import scroll.state.LayoutPolicy;
import lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.Updaters;
import app.text.TextKt;
import unit.DpUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nVerticalScrollableTrayUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1$3\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 3 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 4 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 5 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 6 Composer.kt\nandroidx/compose/runtime/Updater\n*L\n1#1,154:1\n149#2:155\n69#3,5:156\n74#3:189\n78#3:193\n83#4,6:161\n90#4,4:176\n94#4,2:186\n98#4:192\n368#5,9:167\n377#5:188\n378#5,2:190\n4034#6,6:180\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1$3\n*L\n108#1:155\n105#1:156,5\n105#1:189\n105#1:193\n105#1:161,6\n105#1:176,4\n105#1:186,2\n105#1:192\n105#1:167,9\n105#1:188\n105#1:190,2\n105#1:180,6\n*E\n")
public final class ReachTheEndTextItem extends Lambda implements Function3 {
    /**
     * This is the text supplied by the caller. VerticalScrollableTrayUIKt looks it up once and
     * remembers it.
     */
    public final String $reachTheEndText;

    public ReachTheEndTextItem(String reachTheEndText) {
        super(3);
        this.$reachTheEndText = reachTheEndText;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $receiver, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$item");
        // The skip test matches the error row's: mask 17 with 16 set and bit 0 clear, and only
        // when the composer allows skipping.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(193605891, $changed, -1, "com.kwai.kmp.component.tray.ui.VerticalScrollableTrayUI.<anonymous>.<anonymous>.<anonymous> (VerticalScrollableTrayUI.kt:104)");
            }
            Modifier2 fillModifier = SizeKt.fillMaxWidth$default(Modifier2.Companion, 0.0f, 1, null);
            float verticalPadding = 23;
            DpUtils.constructorImpl(verticalPadding);
            // The padding is 0 horizontally and 23 vertically, and the 1 marks the horizontal
            // argument as defaulted.
            Modifier2 paddedModifier = PaddingKt.paddingSymmetricDefault(fillModifier, 0.0f, verticalPadding, 1, null);
            Alignment contentAlignment = Alignment.companion.getCenter();
            String text = this.$reachTheEndText;
            // Inlined Box layout
            $composer.startReplaceableGroup(1169186009);
            // Box measuring uses center alignment and no minimum-size propagation from the
            // content.
            LayoutPolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            $composer.startReplaceableGroup(529985912);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier2 materializedModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            boolean nodeFlag = ml0.b_2.a(materializedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = (Function0) companion.getConstructor().invoke(nodeFlag);
            // Only an Applier-typed applier can host the node. Any other type aborts here.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // Inserting means this slot is new, so a node is created. Otherwise the node already
            // at this slot is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set($composer, measurePolicy, companion.getSetMeasurePolicy());
            Updaters.set($composer, localMap, companion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The hash is written only when it is new or differs from the one remembered in this
            // slot.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                $composer.updateRememberedValue(compositeKeyHash);
                $composer.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set($composer, materializedModifier, companion.getSetModifier());
            // Only the text and a fixed color constant are passed. The flags 390 and the defaults
            // mask leave every other text parameter at its default.
            TextKt.Text(text, null, um0.e_2.a(um0.f_2.c(4282928466L)), 0L, null, null, null, null, null, null, null, 0, false, 0, 0, null, null, $composer, 390, 0, 131066);
            // endNode closes the node opened by startReusableNode. Then the two groups close in
            // reverse order.
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
