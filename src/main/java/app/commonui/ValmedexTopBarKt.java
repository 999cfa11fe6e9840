/*
 * Composes a full-width, 44 dp tall top bar with 12 dp horizontal padding. The bar holds a 24 dp
 * back icon that runs the back click, the title centred in a box, and a 24 dp trailing slot.
 * topBar follows the Compose restart-group protocol: it folds the caller's changed flags and the
 * defaults mask into a dirty mask and skips the body when nothing changed. Otherwise it emits a
 * row node and a nested box node by hand. At the end it registers a lambda that calls topBar again
 * with the same arguments, so the runtime can recompose just this bar.
 */
package app.commonui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.Updaters;

import app.compose.ext.ComposeExtKt;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import app.compose.image.ImageKt;
import app.text.TextKt;
import unit.DpUtils;
import com.kwai.kcmp.compose.ui.unit.TextUnitKt;


import jn0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compose.layout.c1_2;
import app.compose.layout.x0_2;
import app.compose.layout.y0_2;

public final class ValmedexTopBarKt {
    /**
     * In changed, bit 0 forces recomposition and each parameter then takes a slot starting at bit
     * 1. In defaults, bits 1, 2 and 4 mark title, modifier and onBackClick as omitted by the
     * caller. composer is dereferenced at once, so it must not be null.
     */
    public static final void topBar(@NotNull final String title, @Nullable Modifier2 modifier, @Nullable Function0<Unit> onBackClick, @Nullable Composer composer, final int changed, final int defaults) {
        Modifier2 currentModifier;
        Function0<Unit> currentOnBackClick;
        Intrinsics.checkNotNullParameter(title, "title");
        // The key here must match endRestartGroup at the end, and every group or node started in
        // the body has to be closed before that call.
        Composer restartComposer = composer.startRestartGroup(-1913348488);
        int dirty;
        // For title's slot, 6 marks the value as needing no check, 4 means the composer saw a
        // different value and 2 the same value. When the caller already filled the slot (changed &
        // 6 non-zero), its state is kept as given.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // modifier uses the next slot with the same scheme: 48 when omitted, 32 if changed, 16 if
        // equal.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // onBackClick uses the slot at 384. changedInstance compares by identity, so a new lambda
        // instance on each call counts as a change (256).
        int onBackClickDefault = defaults & 4;
        if (onBackClickDefault != 0) {
            dirty |= 384;
            currentOnBackClick = onBackClick;
        } else if ((changed & 384) == 0) {
            currentOnBackClick = onBackClick;
            dirty |= restartComposer.changedInstance(onBackClick) ? 256 : 128;
        } else {
            currentOnBackClick = onBackClick;
        }
        // 147 selects the force bit and the low bit of each slot. The body is skipped only if the
        // result is 146 (2 + 16 + 128: every argument same or static, no force) and the composer
        // allows skipping. Example: unchanged title (2), unchanged modifier (16) and a new back
        // lambda (256) give 274 & 147 = 18, so the bar is composed again.
        if ((dirty & 147) != 146 || !restartComposer.getSkipping()) {
            // Omitted arguments are replaced here by the empty Modifier2.Companion and the shared
            // NoOpBackClick instance.
            Modifier2 appliedModifier = modifierDefault != 0 ? Modifier2.Companion : currentModifier;
            Function0<Unit> backClick = onBackClickDefault != 0 ? NoOpBackClick.INSTANCE : currentOnBackClick;
            // traceEventStart and traceEventEnd are both guarded by isTraceInProgress, so they are
            // called in pairs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1913348488, dirty, -1, "com.kwai.kmp.module.commonui.ValmedexTopBar (ValmedexTopBar.kt:33)");
            }
            // Modifiers chain in order: the caller's modifier, then full width, then the 44 dp
            // height, then 12 dp horizontal padding. Vertical padding is zero, so the padding only
            // narrows the content inside the bar.
            Modifier2 fillMaxWidth = SizeKt.fillMaxWidth$default(appliedModifier, 0.0f, 1, null);
            float barHeight = 44;
            DpUtils.constructorImpl(barHeight);
            Modifier2 heightModifier = SizeKt.height(fillMaxWidth, barHeight);
            float horizontalPadding = 12;
            DpUtils.constructorImpl(horizontalPadding);
            Modifier2 rowModifier = PaddingKt.paddingSymmetricDefault(heightModifier, horizontalPadding, 0.0f, 2, null);
            Alignment.Companion alignment = Alignment.companion;
            Alignment.VerticalAligner centerVertically = alignment.getCenterVertically();
            restartComposer.startReplaceableGroup(-1312640838);
            // The row places children from the start and centres them vertically. Its two group
            // keys are closed by the last two endReplaceableGroup calls.
            LayoutPolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, restartComposer, 48);
            restartComposer.startReplaceableGroup(529985912);
            // Key hash, composition locals and the materialized modifier are read before the node
            // starts, because they belong to the row's place in the composition.
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposedModifierKt.materialize(restartComposer, rowModifier);
            boolean rowNodeFlag = ml0.b_2.a(rowMaterialized);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 rowFactory = (Function0) uiNode.getConstructor().invoke(rowNodeFlag);
            // invalidApplier is reached only when the current applier is not a Compose Applier.
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a node is created from rowFactory. On recomposition the
            // existing node is reused and only the updates below touch it.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updaters.set(restartComposer, rowLocalMap, uiNode.getSetCompositionLocalMap());
            Function2 setRowKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value. The remembered value is updated first, so the next pass compares against the
            // new hash.
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), rowKeyHash)) {
                restartComposer.updateRememberedValue(rowKeyHash);
                restartComposer.apply(rowKeyHash, setRowKeyHash);
            }
            Updaters.set(restartComposer, rowMaterialized, uiNode.getSetModifier());
            y0_2 rowScope = y0_2.a;
            sl0.a_2 backIcon = sl0.a_2.c.a("valmedex_kcmp_go_back.png");
            Modifier2.Companion modifierCompanion = Modifier2.Companion;
            float iconSize = 24;
            DpUtils.constructorImpl(iconSize);
            // The icon has a fixed 24 dp size, and clickOnUI receives that sized modifier together
            // with backClick.
            ImageKt.Image(backIcon, ComposeExtKt.clickOnUI(SizeKt.size(modifierCompanion, iconSize), backClick), null, null, null, 0.0d, null, false, false, false, null, null, null, null, null, null, null, null, restartComposer, sl0.a_2.d, 0, 262140);
            Modifier2 weightModifier = x0_2.a_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null);
            Alignment center = alignment.getCenter();
            restartComposer.startReplaceableGroup(1169186009);
            // The box centres its content, and its node is emitted with the same sequence of steps
            // as the row.
            LayoutPolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(center, false);
            restartComposer.startReplaceableGroup(529985912);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 boxMaterialized = ComposedModifierKt.materialize(restartComposer, weightModifier);
            boolean boxNodeFlag = ml0.b_2.a(boxMaterialized);
            Function0 boxFactory = (Function0) uiNode.getConstructor().invoke(boxNodeFlag);
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updaters.set(restartComposer, boxLocalMap, uiNode.getSetCompositionLocalMap());
            Function2 setBoxKeyHash = uiNode.getSetCompositeKeyHash();
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), boxKeyHash)) {
                restartComposer.updateRememberedValue(boxKeyHash);
                restartComposer.apply(boxKeyHash, setBoxKeyHash);
            }
            Updaters.set(restartComposer, boxMaterialized, uiNode.getSetModifier());
            um0.e_2 titleColor = um0.e_2.a(um0.f_2.c(4294573052L));
            long titleSize = TextUnitKt.getSp(18);
            // (dirty & 14) passes title's change bits on to Text, so Text can skip when the title
            // is unchanged. The title is drawn at 18 sp with the fixed color built above.
            TextKt.Text(title, null, titleColor, titleSize, null, g_2.r, null, null, null, null, null, 0, false, 1, 0, null, null, restartComposer, (dirty & 14) | 0x30d80, 3072, 122834);
            // The box node and its two groups are closed before the trailing slot is emitted, so
            // that slot becomes a child of the row and not of the box.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // A trailing spacer as wide as the back icon keeps the title centred.
            DpUtils.constructorImpl(iconSize);
            c1_2.a(SizeKt.size(modifierCompanion, iconSize), restartComposer, 6);
            // These close the row node and its groups in reverse of the order they were opened.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // The resolved values are stored so the restart lambda captures what this pass
            // actually used.
            currentModifier = appliedModifier;
            currentOnBackClick = backClick;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentModifier = modifier;
            currentOnBackClick = onBackClick;
            // skipToGroupEnd keeps the previously composed bar without running the body.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime needs no restart scope, and then nothing
        // is registered.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier2 restartModifier = currentModifier;
            final Function0<Unit> restartOnBackClick = currentOnBackClick;
            // On restart, topBar is called with the captured title, modifier and back click.
            // updateChangedFlags(changed | 1) sets the force bit so that call does not skip.
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer nextComposer, Integer force) {
                    // Unboxes the Integer from the Function2 signature and forwards it to the int
                    // overload.
                    invoke(nextComposer, force.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    ValmedexTopBarKt.topBar(title, restartModifier, restartOnBackClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }
}
