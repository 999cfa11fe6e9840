/*
 * Renders a full-width, clickable card from a VipUnLoginData: a leading icon with a title, a
 * description under them, and a small arrow at the trailing edge. ValmedexMineVipUnLoginUI
 * forwards its two arguments to VipUnLoginContent. VipUnLoginContent resolves the screen density
 * from the composition locals, emits the nested row, column and box nodes, and calls DescWithImgUI
 * when the data carries a descWithImg, otherwise a plain desc text. VipUnLoginContent keeps one
 * remembered integer state with a measured pixel height; a positioning callback writes it, and the
 * next composition converts it to dp to pick the vertical padding. Each function follows the
 * Compose restart-group protocol: change bits decide whether the body may be skipped, and a
 * restart lambda re-invokes the function with the same arguments when its scope is invalidated.
 */
package app.homedrawer.ui;

import scroll.state.LayoutCoordinates;
import scroll.state.MeasurePolicy;
import scroll.state.OnGloballyPositionedModifierKt;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;
import com.kwai.kcmp.compose.ui.platform.PlatformCompositionLocals;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.homedrawer.model.TextItem;
import app.homedrawer.model.TextWithImage;
import app.vip.model.VipUnLoginData;

import app.compose.ext.ComposeExtKt;
import app.compose.font.FontFamilyHolder;
import app.compose.image.ImageKt;
import app.compose.inspect.ModifierInspector;
import app.compose.layout.RowScope;
import app.compose.layout.RowScopeInstance;
import app.compose.resource.ImageResource;
import app.canvas2.Alignment;
import app.text.TextKt;

import androidx.compose.runtime.Applier;

import com.kwai.kcmp.compose.ui.unit.Density;
import com.kwai.kcmp.compose.ui.unit.DpUnits;
import com.kwai.kcmp.compose.ui.unit.IntSizeKt;
import com.kwai.kcmp.compose.ui.unit.TextSizeValue;
import com.kwai.kcmp.compose.ui.unit.TextUnitValue;
import com.kwai.kcmp.compose.ui.graphics.Color;
import com.kwai.kcmp.compose.ui.graphics.ColorFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.compose.Updaters;

/**
 * Holds the composable functions as static members; none of them keeps instance state, and the
 * only state they share is the integer remembered inside VipUnLoginContent.
 */
@SourceDebugExtension("SMAP\nValmedexMineVipUnLoginUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmedexMineVipUnLoginUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexMineVipUnLoginUIKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 5 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 6 Row.kt\ncom/kwai/kcmp/compose/foundation/layout/RowKt\n+ 7 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 8 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 9 Composer.kt\nandroidx/compose/runtime/Updater\n+ 10 Column.kt\ncom/kwai/kcmp/compose/foundation/layout/ColumnKt\n+ 11 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 12 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,139:1\n77#2:140\n1225#3,6:141\n1225#3,6:151\n1225#3,6:157\n1#4:147\n149#5:148\n149#5:149\n149#5:150\n149#5:198\n149#5:233\n149#5:270\n149#5:275\n149#5:314\n95#6,6:163\n101#6:197\n94#6,7:234\n101#6:269\n105#6:274\n105#6:322\n94#6,7:323\n101#6:358\n105#6:362\n83#7,6:169\n90#7,4:184\n94#7,2:194\n83#7,6:204\n90#7,4:219\n94#7,2:229\n83#7,6:241\n90#7,4:256\n94#7,2:266\n98#7:273\n98#7:278\n83#7,6:285\n90#7,4:300\n94#7,2:310\n98#7:317\n98#7:321\n83#7,6:330\n90#7,4:345\n94#7,2:355\n98#7:361\n368#8,9:175\n377#8:196\n368#8,9:210\n377#8:231\n368#8,9:247\n377#8:268\n378#8,2:271\n378#8,2:276\n368#8,9:291\n377#8:312\n378#8,2:315\n378#8,2:319\n368#8,9:336\n377#8:357\n378#8,2:359\n4034#9,6:188\n4034#9,6:223\n4034#9,6:260\n4034#9,6:304\n4034#9,6:349\n83#10,5:199\n88#10:232\n92#10:279\n69#11,5:280\n74#11:313\n78#11:318\n81#12:363\n107#12,2:364\n*S KotlinDebug\n*F\n+ 1 ValmedexMineVipUnLoginUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexMineVipUnLoginUIKt\n*L\n53#1:140\n56#1:141,6\n66#1:151,6\n67#1:157,6\n57#1:148\n59#1:149\n65#1:150\n77#1:198\n80#1:233\n84#1:270\n99#1:275\n109#1:314\n61#1:163,6\n61#1:197\n78#1:234,7\n78#1:269\n78#1:274\n61#1:322\n118#1:323,7\n118#1:358\n118#1:362\n61#1:169,6\n61#1:184,4\n61#1:194,2\n75#1:204,6\n75#1:219,4\n75#1:229,2\n78#1:241,6\n78#1:256,4\n78#1:266,2\n78#1:273\n75#1:278\n108#1:285,6\n108#1:300,4\n108#1:310,2\n108#1:317\n61#1:321\n118#1:330,6\n118#1:345,4\n118#1:355,2\n118#1:361\n61#1:175,9\n61#1:196\n75#1:210,9\n75#1:231\n78#1:247,9\n78#1:268\n78#1:271,2\n75#1:276,2\n108#1:291,9\n108#1:312\n108#1:315,2\n61#1:319,2\n118#1:336,9\n118#1:357\n118#1:359,2\n61#1:188,6\n75#1:223,6\n78#1:260,6\n108#1:304,6\n118#1:349,6\n75#1:199,5\n75#1:232\n75#1:279\n108#1:280,5\n108#1:313\n108#1:318\n56#1:363\n56#1:364,2\n*E\n")
public final class ValmedexMineVipUnLoginUIKt {
    // Unwraps the remembered Integer. Reading it during composition subscribes the reading scope,
    // so a later setValue with a different height recomposes VipUnLoginContent.
    public static final int readIntState(MutableState<Integer> mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }

    // Entry point taking the data, the click callback, the composer and the change mask i. In i,
    // bit 0 forces recomposition, bits 1–3 describe unLoginData and bits 4–6 describe onClick.
    // Within a field, 1 means same, 2 changed, 3 static and 0 unknown, shifted to the field's
    // position; the field's top bit (8 for the first argument) marks a type not known to be
    // stable.
    public static final void ValmedexMineVipUnLoginUI(@NotNull final VipUnLoginData unLoginData, @NotNull final Function0<Unit> onClick, @Nullable Composer composer, final int i) {
        int i2;
        // Kotlin non-null checks: a null argument throws before any group is started, so the
        // composer's group stack is not left half-open.
        Intrinsics.checkNotNullParameter(unLoginData, "unLoginData");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerStartRestartGroup = composer.startRestartGroup(-500022239);
        // Unknown state for unLoginData, so the composer is asked. With bit 8 set the value is
        // compared by identity through changedInstance, otherwise by equals through changed; the
        // result is stored as 4 (changed) or 2 (same).
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerStartRestartGroup.changed(unLoginData) : composerStartRestartGroup.changedInstance(unLoginData)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same for onClick, whose field sits three bits higher: 32 for changed, 16 for same, with
        // the lambda compared by identity.
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // 19 keeps the force bit and the low bit of both argument fields; 18 means not forced and
        // both arguments same or static. Only then, and only while the composer is skipping, is
        // the previous output kept. Example: 2 | 16 = 18 skips, while 4 | 16 = 20 redraws because
        // unLoginData changed.
        if ((i2 & 19) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Tracing hooks run only while a composition trace is recorded; this start must pair
            // with the traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-500022239, i2, -1, "com.kwai.kmp.feature.home.homedrawer.ui.ValmedexMineVipUnLoginUI (ValmedexMineVipUnLoginUI.kt:37)");
            }
            composerStartRestartGroup.startReplaceableGroup(-246779556);
            // Passes null for density with default mask 4, so VipUnLoginContent reads density from
            // the composition locals. Both argument fields sit at the same bit positions in the
            // callee, so i2 & 14 and i2 & 112 forward the change state already computed here
            // instead of comparing again.
            VipUnLoginContent(unLoginData, onClick, null, composerStartRestartGroup, TextWithImage.CHANGED_FLAGS | i2 & 14 | i2 & 112, 4);
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this scope read state; otherwise the lambda
        // registered below is what the runtime calls to recompose this function alone.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ValmedexMineVipUnLoginUIRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                ValmedexMineVipUnLoginUIRestart() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i4) {
                    // Re-runs with the force bit set (i | 1), so the re-run cannot skip;
                    // updateChangedFlags adapts the remaining bits. The arguments are those
                    // captured from the last composition.
                    ValmedexMineVipUnLoginUIKt.ValmedexMineVipUnLoginUI(unLoginData, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            endRestartGroup.updateScope(new ValmedexMineVipUnLoginUIRestart());
        }
    }

    // Builds the card. The default mask i2 has bit 1 for vipUnLoginData, bit 2 for function0 and
    // bit 4 for density; a set bit means the caller left that argument at its default. The change
    // mask i uses 3-bit fields as in the entry point, with density in bits 7–9.
    public static final void VipUnLoginContent(final VipUnLoginData vipUnLoginData, final Function0<Unit> function0, Density density, Composer composer, final int i, final int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(-202652262);
        // Defaulted arguments are marked static (6 for the first field, 48 for the second), so no
        // comparison is made for them.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? composerStartRestartGroup.changed(vipUnLoginData) : composerStartRestartGroup.changedInstance(vipUnLoginData)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        Density density2 = density;
        // A defaulted density is recorded as same (128), because its real value is resolved from
        // the local in the defaults section; a passed density is compared through changed and
        // gives 256 or 128.
        if ((i & 384) == 0) {
            i3 |= ((i2 & 4) == 0 && composerStartRestartGroup.changed(density)) ? 256 : 128;
        }
        // 147 is the force bit plus the low bit of each of the three fields; 146 means all three
        // are same or static and nothing forces the run, so the previous output can be kept.
        if ((i3 & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults section. On a first run, or when defaults are invalid, a defaulted density
            // is read from LocalDensity. On a forced re-run with valid defaults, the section's
            // earlier result is kept. In both defaulted cases, -897 clears bits 7–9 so the
            // density's change state is not carried further.
            composerStartRestartGroup.startDefaults();
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    i3 &= -897;
                }
            } else if ((i2 & 4) != 0) {
                density2 = composerStartRestartGroup.consume(PlatformCompositionLocals.getLocalDensity());
                i3 &= -897;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-202652262, i3, -1, "com.kwai.kmp.feature.home.homedrawer.ui.VipUnLoginContent (ValmedexMineVipUnLoginUI.kt:53)");
            }
            // The height state is keyed on the desc string. When desc changes, a fresh state
            // starting at 0 replaces the old one, so the first frame with new text uses the 16 dp
            // padding until the callback measures again.
            String desc = vipUnLoginData.getDesc();
            composerStartRestartGroup.startReplaceableGroup(-610247664);
            boolean descChanged = composerStartRestartGroup.changed(desc);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (descChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            final MutableState<Integer> mutableState = (MutableState<Integer>) objRememberedValue;
            composerStartRestartGroup.endReplaceableGroup();
            // Tall descriptions get a smaller vertical padding
            float descHeight = density2.toDp(readIntState(mutableState));
            // The stored pixel height is converted to dp with the resolved density and compared
            // with 52 dp; only a strictly greater value selects 14 dp, otherwise 16 dp. Example at
            // density 3: 180 px is 60 dp, giving 14; 150 px is 50 dp, giving 16; exactly 52 dp
            // keeps 16.
            float maxDescHeight = 52;
            DpUnits.dp(maxDescHeight);
            float verticalPadding;
            if (DpUnits.compare(descHeight, maxDescHeight) > 0) {
                verticalPadding = 14;
            } else {
                verticalPadding = 16;
            }
            DpUnits.dp(verticalPadding);
            Modifier2.Companion companion = Modifier2.Companion;
            // Order of the chain: full width and card style first, then 16 dp horizontal and the
            // chosen vertical padding, then the click handler, and last the positioning callback.
            // Because the callback comes after the padding, it reports the size of the area inside
            // the padding.
            Modifier2 modifierCardStyle = VipCardStyleKt.vipCardStyle(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null));
            float horizontalPadding = 16;
            DpUnits.dp(horizontalPadding);
            Modifier2 modifierSymmetricPadding = PaddingKt.padding(modifierCardStyle, horizontalPadding, verticalPadding);
            composerStartRestartGroup.startReplaceableGroup(-610236563);
            // The click wrapper is rebuilt only when onClick's field reads changed (32). For same
            // (16) or static (48) the remembered instance is reused, still holding the function0
            // it captured when it was built.
            boolean z = (i3 & 112) == 32;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (z || objRememberedValue2 == Composer.Companion.getEmpty()) {
                final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
                    ClickAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        invokeOnClick();
                        return Unit.INSTANCE;
                    }

                    public final void invokeOnClick() {
                        // Calls the callback captured when this wrapper was created.
                        function0.invoke();
                    }
                }
                objRememberedValue2 = new ClickAction();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function0<Unit> function02 = (Function0<Unit>) objRememberedValue2;
            composerStartRestartGroup.endReplaceableGroup();
            Modifier2 modifierClickOnUI = ComposeExtKt.clickOnUI(modifierSymmetricPadding, function02);
            composerStartRestartGroup.startReplaceableGroup(-610234930);
            // Rebuilt whenever the state object itself changes, which happens each time desc
            // changes, so the callback always writes into the state that the padding logic reads.
            boolean stateChanged = composerStartRestartGroup.changed(mutableState);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (stateChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                final class DescHeightUpdater extends Lambda<Unit> implements Function1<LayoutCoordinates, Unit> {
                    DescHeightUpdater() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(LayoutCoordinates layoutCoordinates) {
                        onPositioned(layoutCoordinates);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Called after layout with the content's pixel size. It writes only when the
                     * height differs from the stored value, so repeated layout passes at the same
                     * height leave the state untouched. A new height triggers recomposition, and
                     * the padding is chosen again from it.
                     */
                    public final void onPositioned(@NotNull LayoutCoordinates coordinates) {
                        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                        int height = IntSizeKt.getHeight(coordinates.getSize());
                        if (ValmedexMineVipUnLoginUIKt.readIntState(mutableState) != height) {
                            mutableState.setValue(Integer.valueOf(height));
                        }
                    }
                }
                objRememberedValue3 = new DescHeightUpdater();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            Function1<LayoutCoordinates, Unit> function1 = (Function1<LayoutCoordinates, Unit>) objRememberedValue3;
            composerStartRestartGroup.endReplaceableGroup();
            // The outer row's modifier chain is now complete: card style, padding, click and
            // measurement.
            Modifier2 modifierOnGloballyPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifierClickOnUI, function1);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical centerVertically = alignmentCompanion.getCenterVertically();
            composerStartRestartGroup.startReplaceableGroup(-1312640838);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Outer row policy: children arranged from the start and centred vertically. It is
            // created before the node so it can be pushed into it.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(529985912);
            // The emission steps repeat for every layout node in this file. Read the key hash and
            // locals, materialize the modifier and check the applier. Then create the node on
            // first composition or reuse the existing one, and push measure policy, locals, key
            // hash and modifier into it.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionContext = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 modifierMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, modifierOnGloballyPositioned);
            boolean z2 = ModifierInspector.isInspectable(modifierMaterialize);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> vc = nodeCompanion.getConstructor().invoke(z2);
            // Nodes may only be emitted through the expected applier type; any other makes
            // invalidApplier throw, so the throw null line is not reached.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            // getInserting is true when this group is composed for the first time; later
            // compositions reuse the node already in the tree.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(vc);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updaters.set(composerStartRestartGroup, measurePolicyRowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composerStartRestartGroup, compositionContext, nodeCompanion.getSetCompositionLocalMap());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is remembered in the slot table and applied to the node only when
            // inserting or when it differs, so an unchanged hash costs no node update.
            if (composerStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerStartRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composerStartRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            // The materialized outer chain becomes this row's modifier, which makes the padded,
            // clickable, measured area the whole card.
            Updaters.set(composerStartRestartGroup, modifierMaterialize, nodeCompanion.getSetModifier());
            // The column gets weight 1 with fill left at its default, so it takes the width that
            // remains after the unweighted arrow box is measured.
            Modifier2 modifierWeight$default = RowScope.DefaultImpls.weight$default(RowScopeInstance.INSTANCE, companion, 1.0f, false, 2, null);
            float columnSpacing = 2;
            DpUnits.dp(columnSpacing);
            // Column children are stacked start-aligned with 2 dp between the title row and the
            // description.
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.spacedBy(columnSpacing);
            composerStartRestartGroup.startReplaceableGroup(905889064);
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignmentCompanion.getStart(), composerStartRestartGroup, 6);
            composerStartRestartGroup.startReplaceableGroup(529985912);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionContext2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 modifierMaterialize2 = ComposedModifierKt.materialize(composerStartRestartGroup, modifierWeight$default);
            boolean z3 = ModifierInspector.isInspectable(modifierMaterialize2);
            Function0<ComposeUiNode> vc2 = nodeCompanion.getConstructor().invoke(z3);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(vc2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updaters.set(composerStartRestartGroup, measurePolicyColumnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composerStartRestartGroup, compositionContext2, nodeCompanion.getSetCompositionLocalMap());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (composerStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                composerStartRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                composerStartRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updaters.set(composerStartRestartGroup, modifierMaterialize2, nodeCompanion.getSetModifier());
            Alignment.Vertical centerVertically2 = alignmentCompanion.getCenterVertically();
            float rowSpacing = 8;
            DpUnits.dp(rowSpacing);
            // Inner row: icon and title 8 dp apart and centred vertically. Its modifier is the
            // empty companion, so it wraps its content.
            Arrangement.HorizontalOrVertical rowArrangement = arrangement.spacedBy(rowSpacing);
            composerStartRestartGroup.startReplaceableGroup(-1312640838);
            MeasurePolicy measurePolicyRowMeasurePolicy3 = RowKt.rowMeasurePolicy(rowArrangement, centerVertically2, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(529985912);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionContext3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 modifierMaterialize3 = ComposedModifierKt.materialize(composerStartRestartGroup, companion);
            boolean z4 = ModifierInspector.isInspectable(modifierMaterialize3);
            Function0<ComposeUiNode> vc3 = nodeCompanion.getConstructor().invoke(z4);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(vc3);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updaters.set(composerStartRestartGroup, measurePolicyRowMeasurePolicy3, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composerStartRestartGroup, compositionContext3, nodeCompanion.getSetCompositionLocalMap());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
            if (composerStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                composerStartRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
                composerStartRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
            }
            Updaters.set(composerStartRestartGroup, modifierMaterialize3, nodeCompanion.getSetModifier());
            // The data's image names the icon resource, drawn as a fixed 22 dp square.
            ImageResource icon = ImageResource.Factory.create(vipUnLoginData.image);
            float iconSize = 22;
            DpUnits.dp(iconSize);
            Modifier2 iconModifier = SizeKt.size(companion, iconSize);
            int imageChangedFlags = ImageResource.CHANGED_FLAGS;
            ImageKt.Image(icon, iconModifier, null, null, null, 0.0f, null, false, false, false, null, null, null, null, null, null, null, null, composerStartRestartGroup, imageChangedFlags | 48, 0, 262140);
            // Title from the data in bold at 16 sp with a 26 sp line height; its colour is left
            // Unspecified for the Text to resolve.
            TextKt.Text(vipUnLoginData.title, null, Color.of(Color.Companion.getUnspecified()), TextUnitValue.sp(16), null, FontFamilyHolder.Companion.getBold(), null, null, null, null, TextSizeValue.fromTextUnit(TextUnitValue.sp(26)), 0, false, 1, 0, null, null, composerStartRestartGroup, 200064, 3078, 121810);
            // Closes the inner row. endNode pairs with the startReusableNode above, and the two
            // endReplaceableGroup calls close the groups opened before its measure policy.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // descWithImg selects the description form. Non-null renders DescWithImgUI and sets
            // descWithImgShown to Unit; null leaves it null. The next group draws the plain text
            // only in that null case, so exactly one form appears.
            TextWithImage descWithImg = vipUnLoginData.descWithImg;
            composerStartRestartGroup.startReplaceableGroup(493557861);
            Unit descWithImgShown;
            if (descWithImg == null) {
                descWithImgShown = null;
            } else {
                DescWithImgUI(descWithImg, composerStartRestartGroup, TextWithImage.CHANGED_FLAGS);
                descWithImgShown = Unit.INSTANCE;
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.startReplaceableGroup(493557362);
            if (descWithImgShown == null) {
                // 30 dp equals the 22 dp icon plus the 8 dp row spacing, so the plain description
                // starts under the title rather than under the icon. The text is regular weight at
                // 12 sp with a 20 sp line height and a fixed colour.
                float descStartPadding = 30;
                DpUnits.dp(descStartPadding);
                TextKt.Text(vipUnLoginData.getDesc(), PaddingKt.padding$default(companion, descStartPadding, 0.0f, 0.0f, 0.0f, 14, null), Color.of(ColorFactory.color(4279308820L)), TextUnitValue.sp(12), null, FontFamilyHolder.Companion.getRegular(), null, null, null, null, TextSizeValue.fromTextUnit(TextUnitValue.sp(20)), 0, false, 0, 0, null, null, composerStartRestartGroup, 200112, 6, 130000);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Closes the column and its groups; the box that follows becomes the outer row's
            // second child.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            Modifier2 fillWholeSize = companion;
            companion.then(fillWholeSize);
            // Box aligning its content centre-end, with false passed for min-constraint
            // propagation and no modifier beyond the empty companion.
            Alignment centerEnd = alignmentCompanion.getCenterEnd();
            composerStartRestartGroup.startReplaceableGroup(1169186009);
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.boxMeasurePolicy(centerEnd, false);
            composerStartRestartGroup.startReplaceableGroup(529985912);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionContext4 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 modifierMaterialize4 = ComposedModifierKt.materialize(composerStartRestartGroup, fillWholeSize);
            boolean z5 = ModifierInspector.isInspectable(modifierMaterialize4);
            Function0<ComposeUiNode> vc4 = nodeCompanion.getConstructor().invoke(z5);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(vc4);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updaters.set(composerStartRestartGroup, measurePolicyBoxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composerStartRestartGroup, compositionContext4, nodeCompanion.getSetCompositionLocalMap());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash4 = nodeCompanion.getSetCompositeKeyHash();
            if (composerStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                composerStartRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash4));
                composerStartRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash4), setCompositeKeyHash4);
            }
            Updaters.set(composerStartRestartGroup, modifierMaterialize4, nodeCompanion.getSetModifier());
            // Fixed trailing arrow resource drawn as a 12 dp square, using the same image flags as
            // the icon.
            ImageResource arrow = ImageResource.Factory.create("valmedex_kcmp_vip_right_arrow.png");
            float arrowSize = 12;
            DpUnits.dp(arrowSize);
            ImageKt.Image(arrow, SizeKt.size(companion, arrowSize), null, null, null, 0.0f, null, false, false, false, null, null, null, null, null, null, null, null, composerStartRestartGroup, imageChangedFlags | 48, 0, 262140);
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Closes the outer row, the last node this function emits, and the groups opened
            // around its measure policy.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The density in effect for this run, whether passed in or read from the local, is
        // captured for the restart lambda.
        final Density density3 = density2;
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class VipUnLoginContentRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                VipUnLoginContentRestart() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer5, Integer num) {
                    invoke(composer5, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable Composer composer5, int i10) {
                    // Re-runs with the force bit set, the unchanged default mask i2 and the
                    // captured density3, so a restart sees the same inputs as the last
                    // composition.
                    ValmedexMineVipUnLoginUIKt.VipUnLoginContent(vipUnLoginData, function0, density3, composer5, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }
            }
            endRestartGroup.updateScope(new VipUnLoginContentRestart());
        }
    }

    // One row, centred vertically, holding an optional top text, an image and an optional bottom
    // text. With a single argument, the change mask has one field in bits 1–3, compared by equals
    // or by identity depending on bit 8.
    public static final void DescWithImgUI(final TextWithImage textWithImage, Composer composer, final int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(1143725414);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerStartRestartGroup.changed(textWithImage) : composerStartRestartGroup.changedInstance(textWithImage)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // 3 keeps the force bit and the low bit of the only field; 2 means same and not forced, so
        // the body is skipped while the composer allows it.
        if ((i2 & 3) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1143725414, i2, -1, "com.kwai.kmp.feature.home.homedrawer.ui.DescWithImgUI (ValmedexMineVipUnLoginUI.kt:116)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerStartRestartGroup.startReplaceableGroup(-1312640838);
            Modifier2.Companion companion2 = Modifier2.Companion;
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(529985912);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionContext = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 modifierMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, companion2);
            boolean z = ModifierInspector.isInspectable(modifierMaterialize);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> vc = nodeCompanion.getConstructor().invoke(z);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(vc);
            } else {
                composerStartRestartGroup.useNode();
            }
            Updaters.set(composerStartRestartGroup, measurePolicyRowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composerStartRestartGroup, compositionContext, nodeCompanion.getSetCompositionLocalMap());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (composerStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerStartRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composerStartRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updaters.set(composerStartRestartGroup, modifierMaterialize, nodeCompanion.getSetModifier());
            // Each optional text sits in its own replaceable group. The group exists whether or
            // not the text is present, which keeps the image after it at a stable slot position.
            TextItem topText = textWithImage.topText;
            composerStartRestartGroup.startReplaceableGroup(-289803081);
            if (topText != null) {
                // Top text at 12 sp in the same fixed colour as the plain description; the Text's
                // other parameters keep their defaults.
                TextKt.Text(topText.getText(), null, Color.of(ColorFactory.color(4279308820L)), TextUnitValue.sp(12), null, null, null, null, null, null, null, 0, false, 0, 0, null, null, composerStartRestartGroup, 3456, 0, 131058);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // The image's resource name and its square size both come from the data's image; the
            // size is used as given.
            ImageKt.Image(ImageResource.Factory.create(textWithImage.getImage().resourceName), SizeKt.size(companion2, textWithImage.getImage().imageSize), null, null, null, 0.0f, null, false, false, false, null, null, null, null, null, null, null, null, composerStartRestartGroup, ImageResource.CHANGED_FLAGS, 0, 262140);
            TextItem bottomText = textWithImage.bottomText;
            composerStartRestartGroup.startReplaceableGroup(-289793449);
            if (bottomText != null) {
                // Bottom text mirrors the top text and is left out when absent.
                TextKt.Text(bottomText.getText(), null, Color.of(ColorFactory.color(4279308820L)), TextUnitValue.sp(12), null, null, null, null, null, null, null, 0, false, 0, 0, null, null, composerStartRestartGroup, 3456, 0, 131058);
            }
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class DescWithImgUIRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                DescWithImgUIRestart() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer3, Integer num) {
                    invoke(composer3, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable Composer composer3, int i3) {
                    // Restarts with the force bit set and the captured textWithImage.
                    ValmedexMineVipUnLoginUIKt.DescWithImgUI(textWithImage, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            endRestartGroup.updateScope(new DescWithImgUIRestart());
        }
    }
}
