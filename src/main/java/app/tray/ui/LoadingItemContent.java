/*
 * Footer row shown when the current success state carries a load-more error. It composes a
 * full-width, 40-high, clickable box that centers the error text. Clicking the box runs
 * LoadNextPageOnEnd for the captured view model. The box is composed inline: a reusable layout
 * node is created or reused, then its measure policy, composition locals, composite key hash and
 * modifier are set before the text child is emitted and the node is closed.
 */
package app.tray.ui;

import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import androidx.compose.runtime.Applier;
import font.FontWeight;
import foundation.ClickableKt;
import scroll.state.LayoutPolicy;
import lazy.LazyItemScope;
import app.tank.paging.LoadResult;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.Updaters;
import app.text.TextKt;
import unit.DpUtils;
import unit.TextUnitKt;
import app.tray.viewmodel.TrayViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nVerticalScrollableTrayUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1$2\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 3 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 4 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 5 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 6 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 7 Composer.kt\nandroidx/compose/runtime/Updater\n*L\n1#1,154:1\n149#2:155\n1225#3,6:156\n69#4,5:162\n74#4:195\n78#4:199\n83#5,6:167\n90#5,4:182\n94#5,2:192\n98#5:198\n368#6,9:173\n377#6:194\n378#6,2:196\n4034#7,6:186\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/VerticalScrollableTrayUIKt$VerticalScrollableTrayUI$1$1$2\n*L\n76#1:155\n77#1:156,6\n73#1:162,5\n73#1:195\n73#1:199\n73#1:167,6\n73#1:182,4\n73#1:192,2\n73#1:198\n73#1:173,9\n73#1:194\n73#1:196,2\n73#1:186,6\n*E\n")
public final class LoadingItemContent extends Lambda implements Function3 {
    /**
     * The click handler is built from this view model.
     */
    public final TrayViewModel $viewModel;
    /**
     * This is the state whose getLoadMoreError() supplies the displayed text.
     */
    public final LoadResult.Success $state;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $receiver, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$item");
        // Mask 17 covers bit 0 (force) and bit 16. The body is skipped only when 16 is set, bit 0
        // is clear and the composer allows skipping. For example, 16 skips but 17 recomposes.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(285279866, $changed, -1, "com.kwai.kmp.component.tray.ui.VerticalScrollableTrayUI.<anonymous>.<anonymous>.<anonymous> (VerticalScrollableTrayUI.kt:72)");
            }
            Modifier2 fillModifier = SizeKt.fillMaxWidth$default(Modifier2.Companion, 0.0f, 1, null);
            float height = 40;
            DpUtils.constructorImpl(height);
            // The width and height modifiers are chained, so the box spans the width and is 40
            // high before the click modifier wraps it.
            Modifier2 sizedModifier = SizeKt.height(fillModifier, height);
            $composer.startReplaceableGroup(1711219329);
            boolean changedInstance = $composer.changedInstance($viewModel);
            TrayViewModel trayViewModel = $viewModel;
            Object rememberedValue = $composer.rememberedValue();
            // The handler is rebuilt only when the view model instance changes or nothing was
            // remembered yet. This keeps the same lambda across recompositions, so the click
            // modifier sees an equal argument.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LoadNextPageOnEnd(trayViewModel);
                $composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            $composer.endReplaceableGroup();
            // The 7 marks the three arguments before onClick as defaults, so only onClick is
            // supplied explicitly.
            Modifier2 clickableModifier = ClickableKt.a(sizedModifier, false, null, null, onClick, 7, null);
            Alignment contentAlignment = Alignment.companion.getCenter();
            LoadResult.Success state = $state;
            // Inlined Box layout
            $composer.startReplaceableGroup(1169186009);
            // The measure policy centers the single child and is looked up for this alignment
            // rather than built on every pass.
            LayoutPolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            $composer.startReplaceableGroup(529985912);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier2 materializedModifier = ComposedModifierKt.materializeModifier($composer, clickableModifier);
            boolean nodeFlag = ml0.b_2.a(materializedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = (Function0) companion.getConstructor().invoke(nodeFlag);
            // Any applier of another type aborts composition here, before a node is emitted.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // On first insertion a new node comes from the factory. On recomposition the existing
            // node at this slot is reused and only its properties are updated below.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set($composer, measurePolicy, companion.getSetMeasurePolicy());
            Updaters.set($composer, localMap, companion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered hash, which avoids a setter call on every recomposition.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                $composer.updateRememberedValue(compositeKeyHash);
                $composer.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set($composer, materializedModifier, companion.getSetModifier());
            // The color and size come from fixed constants. The text is the load-more error, which
            // LazyColumnContent checked as non-null before adding this row.
            TextKt.Text(state.getLoadMoreError(), null, um0.e_2.a(um0.f_2.c(4284375654L)), TextUnitKt.a(14), null, FontWeight.Companion.b(), null, null, null, null, null, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
            // The node and both groups must close in the reverse order of their start calls, or
            // the composer's slot table goes out of step.
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * The arity of 3 matches the scope, composer and changed-flags arguments of invoke.
     */
    public LoadingItemContent(TrayViewModel viewModel, LoadResult.Success success) {
        super(3);
        this.$viewModel = viewModel;
        this.$state = success;
    }
}
