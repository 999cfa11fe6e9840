/*
 * Builds a feed item's content as a row holding a text column and a pill-shaped button, emitting
 * layout nodes by hand through the Composer. The row, the column and the button box each follow
 * the same steps: open groups, create or reuse a layout node, then push its measure policy,
 * composition locals, key hash and modifier into that node. The groups and nodes must close in
 * reverse order of opening. The closing closes of the column and box must come before the row's
 * own closes. Per-parameter change bits gathered at the top decide whether the whole body can be
 * skipped. They are also forwarded to each Text call. When the composer returns a restart scope,
 * it is given a lambda that calls this function again with the same arguments.
 */
package app.activityfeed.ui;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import em0.SizeCalculator;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.Updaters;

import java.util.Objects;

import font.FontFamilyHolder;

import ml0.ModifierInspector;

import mn0.TextOverflow;

import app.compose.foundation.BackgroundKt;

import unit.DpUtils;
import nn0.TextSizeValue;
import nn0.TextUnitValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.canvas2.Alignment;

import ui.shadow.PaddingModifiers;

import graphics.Color2;
import um0.ColorFactory;

import app.text.TextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.layout.RowScope;
import app.compose.layout.RowScopeInstance;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nActivityFeedItemContent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityFeedItemContent.kt\ncom/kwai/kmp/feature/fenvalio/ui/ActivityFeedItemContentKt\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 3 Row.kt\ncom/kwai/kcmp/compose/foundation/layout/RowKt\n+ 4 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 5 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 6 Composer.kt\nandroidx/compose/runtime/Updater\n+ 7 Column.kt\ncom/kwai/kcmp/compose/foundation/layout/ColumnKt\n+ 8 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n*L\n1#1,77:1\n149#2:78\n149#2:110\n149#2:149\n149#2:150\n149#2:151\n99#3,2:79\n101#3:109\n105#3:193\n83#4,6:81\n90#4,4:96\n94#4,2:106\n83#4,6:116\n90#4,4:131\n94#4,2:141\n98#4:147\n83#4,6:157\n90#4,4:172\n94#4,2:182\n98#4:188\n98#4:192\n368#5,9:87\n377#5:108\n368#5,9:122\n377#5:143\n378#5,2:145\n368#5,9:163\n377#5:184\n378#5,2:186\n378#5,2:190\n4034#6,6:100\n4034#6,6:135\n4034#6,6:176\n83#7,5:111\n88#7:144\n92#7:148\n69#8,5:152\n74#8:185\n78#8:189\n*S KotlinDebug\n*F\n+ 1 ActivityFeedItemContent.kt\ncom/kwai/kmp/feature/fenvalio/ui/ActivityFeedItemContentKt\n*L\n32#1:78\n36#1:110\n62#1:149\n63#1:150\n65#1:151\n29#1:79,2\n29#1:109\n29#1:193\n29#1:81,6\n29#1:96,4\n29#1:106,2\n34#1:116,6\n34#1:131,4\n34#1:141,2\n34#1:147\n60#1:157,6\n60#1:172,4\n60#1:182,2\n60#1:188\n29#1:192\n29#1:87,9\n29#1:108\n34#1:122,9\n34#1:143\n34#1:145,2\n60#1:163,9\n60#1:184\n60#1:186,2\n29#1:190,2\n29#1:100,6\n34#1:135,6\n60#1:176,6\n34#1:111,5\n34#1:144\n34#1:148\n60#1:152,5\n60#1:185\n60#1:189\n*E\n")
public final class ActivityFeedItemContentKt {
    // Draws the title, an optional subtitle and a button label; changed carries the caller's
    // change bits, three per parameter, and defaults has one bit per parameter whose default
    // should be used (bit 8 is the modifier).
    public static final void ActivityFeedItemContent(@NotNull String title, @NotNull String subtitle, @NotNull String buttonText, @Nullable Modifier2 modifier, @Nullable Composer composer, int changed, int defaults) {
        // Starts from the caller's bits and only fills in slots the caller left unknown, so work
        // already done by the caller is not repeated.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Composer restartComposer = composer.startRestartGroup(1522290090);
        // A defaulted parameter gets both bits (6); otherwise, if its slot is empty, the composer
        // is asked: 4 means the value differs from the last composition, 2 means it is the same.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(title) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(subtitle) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(buttonText) ? 256 : 128;
        }
        Modifier2 currentModifier = modifier;
        // The modifier's slot sits nine bits up, so its constants are 6, 2 and 1 shifted left by
        // nine: 3072, 2048 and 1024.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        }
        // Skip when nothing relevant changed
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            // 1171 selects bit 0 plus the "same" bit of each slot (2, 16, 128, 1024). With all
            // four unchanged and bit 0 clear, dirty & 1171 is 1170 and the body is skipped; a
            // 4-type "changed" bit or bit 0 breaks the match.
            restartComposer.skipToGroupEnd();
        } else {
            if ((defaults & 8) != 0) {
                // The default modifier is filled in only here, after the skip test, so a skipped
                // call never needs it.
                currentModifier = Modifier2.Companion;
            }
            // Trace events are emitted only while a trace is running, and each start is matched by
            // the end near the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1522290090, dirty, -1, "com.kwai.kmp.feature.fenvalio.ui.ActivityFeedItemContent (ActivityFeedItemContent.kt:27)");
            }
            Alignment.Companion alignmentCompanion = Alignment.companion;
            Objects.requireNonNull(alignmentCompanion);
            // Bottom alignment lines the button up with the bottom of the text column when the
            // title wraps.
            Alignment.VerticalAligner bottom = Alignment.Companion.bottom;
            Arrangement arrangement = Arrangement.INSTANCE;
            float rowSpacing = 4;
            DpUtils.constructorImpl(rowSpacing);
            // Children of the row are placed 4 dp apart.
            Arrangement.HorizontalOrVertical rowArrangement = arrangement.spacedBy(rowSpacing);
            restartComposer.startReplaceableGroup(-1312640838);
            // Moves the modifier's bits down into the slot the measure policy reads and ORs in
            // fixed bits for the arrangement and alignment. For example, dirty 1170 gives
            // 1170>>9=2, 2&14|432=434, 434>>3=54, and 54&112|54&14 = 48|6 = 54.
            int rowFlags = (dirty >> 9 & 14 | 432) >> 3;
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, bottom, restartComposer, rowFlags & 112 | rowFlags & 14);
            restartComposer.startReplaceableGroup(529985912);
            // The key hash, the current locals and the materialized modifier are read before the
            // node is opened, because they describe this position in the composition.
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 rowModifier = ComposedModifierKt.materializeModifier(restartComposer, currentModifier);
            boolean rowVirtual = ModifierInspector.isVirtual(rowModifier);
            LayoutNode2.Companion layoutNodeCompanion = LayoutNode2.Companion;
            // The constructor factory depends on whether the materialized modifier is virtual, so
            // it is chosen after materializing.
            Function0 rowFactory = (Function0) layoutNodeCompanion.getConstructor().invoke(rowVirtual);
            // The nodes built here need the composer's applier to be an Applier; otherwise
            // invalidApplier reports the error and the following throw stops this path.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            // On first composition a new node is created; on later passes the existing node at
            // this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            // Measure policy and locals are pushed through Updaters.set.
            Updaters.set(restartComposer, rowPolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(restartComposer, rowLocals, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 rowSetKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the stored value differs, so an
            // unchanged row does not re-run the setter.
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), rowKeyHash)) {
                restartComposer.updateRememberedValue(rowKeyHash);
                restartComposer.apply(rowKeyHash, rowSetKeyHash);
            }
            // The modifier is set after the policy, locals and hash, matching the order used for
            // the column and the box.
            Updaters.set(restartComposer, rowModifier, layoutNodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier2.Companion modifierCompanion = Modifier2.Companion;
            // Weight 1 lets the text column take the row width left over after the button and the
            // 4 dp gap.
            Modifier2 weightedModifier = RowScope.DefaultImpls.weightDefault(rowScope, modifierCompanion, 1.0F, false, 2, null);
            float columnSpacing = 2;
            DpUtils.constructorImpl(columnSpacing);
            // Title and subtitle are stacked 2 dp apart and aligned to the start edge.
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.spacedBy(columnSpacing);
            restartComposer.startReplaceableGroup(905889064);
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignmentCompanion.getStart(), restartComposer, 6);
            restartComposer.startReplaceableGroup(529985912);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 columnModifier = ComposedModifierKt.materializeModifier(restartComposer, weightedModifier);
            boolean columnVirtual = ModifierInspector.isVirtual(columnModifier);
            Function0 columnFactory = (Function0) layoutNodeCompanion.getConstructor().invoke(columnVirtual);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, columnPolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(restartComposer, columnLocals, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 columnSetKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), columnKeyHash)) {
                restartComposer.updateRememberedValue(columnKeyHash);
                restartComposer.apply(columnKeyHash, columnSetKeyHash);
            }
            Updaters.set(restartComposer, columnModifier, layoutNodeCompanion.getSetModifier());
            FontFamilyHolder.Companion fontWeights = FontFamilyHolder.Companion;
            FontFamilyHolder titleWeight = fontWeights.getMedium();
            long titleColor = Color2.Companion.getWhite();
            long titleLineHeight = TextUnitValue.sp(22);
            long titleFontSize = TextUnitValue.sp(14);
            TextOverflow.Companion overflows = TextOverflow.Companion;
            int titleOverflow = overflows.getEllipsis();
            // The title's bits (dirty & 14) go into the first slot of Text's flags, so Text can
            // skip when only the subtitle or button label changed.
            TextKt.Text(title, null, Color2.box(titleColor), titleFontSize, null, titleWeight, null, null, null, null, TextSizeValue.box(titleLineHeight), titleOverflow, false, 2, 0, null, null, restartComposer, dirty & 14 | 200064, 3126, 119762);
            // The subtitle sits in its own replaceable group, so the slot table stays consistent
            // whether the subtitle is emitted or not.
            restartComposer.startReplaceableGroup(153191245);
            // An empty subtitle emits no text at all, so the column then holds only the title.
            if (subtitle.length() > 0) {
                // dirty >> 3 & 14 moves the subtitle's slot down into Text's first slot.
                TextKt.Text(subtitle, null, Color2.box(ColorFactory.fromLong(3355443199L)), TextUnitValue.sp(12), null, fontWeights.getNormal(), null, null, null, null, TextSizeValue.box(TextUnitValue.sp(18)), overflows.getEllipsis(), false, 2, 0, null, null, restartComposer, dirty >> 3 & 14 | 200064, 3126, 119762);
            }
            restartComposer.endReplaceableGroup();
            // Closes the column node and its two groups before the button is built, so the button
            // becomes the row's second child rather than part of the column.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            float buttonHeight = 28;
            DpUtils.constructorImpl(buttonHeight);
            // The button is a fixed 28 dp tall.
            Modifier2 heightModifier = SizeKt.height(modifierCompanion, buttonHeight);
            float cornerRadius = 100;
            DpUtils.constructorImpl(cornerRadius);
            // Clipping comes before the background so the fill is drawn inside the rounded shape.
            // A 100 dp radius is far more than half the 28 dp height, so the ends become fully
            // round.
            Modifier2 backgroundModifier = BackgroundKt.backgroundDefault(PaddingModifiers.clip(heightModifier, SizeCalculator.roundedCorner(cornerRadius)), ColorFactory.fromInt(536870911), null, 2, null);
            float horizontalPadding = 12;
            DpUtils.constructorImpl(horizontalPadding);
            // Padding added after the background adds 12 dp on the left and right inside the
            // filled pill.
            Modifier2 buttonModifier = PaddingKt.paddingSymmetricDefault(backgroundModifier, horizontalPadding, 0.0F, 2, null);
            Alignment center = alignmentCompanion.getCenter();
            restartComposer.startReplaceableGroup(1169186009);
            // The box centers its single child, the label, inside the pill.
            LayoutPolicy boxPolicy = BoxKt.boxMeasurePolicy(center, false);
            restartComposer.startReplaceableGroup(529985912);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 boxModifier = ComposedModifierKt.materializeModifier(restartComposer, buttonModifier);
            boolean boxVirtual = ModifierInspector.isVirtual(boxModifier);
            Function0 boxFactory = (Function0) layoutNodeCompanion.getConstructor().invoke(boxVirtual);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, boxPolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(restartComposer, boxLocals, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 boxSetKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), boxKeyHash)) {
                restartComposer.updateRememberedValue(boxKeyHash);
                restartComposer.apply(boxKeyHash, boxSetKeyHash);
            }
            Updaters.set(restartComposer, boxModifier, layoutNodeCompanion.getSetModifier());
            // dirty >> 6 & 14 hands the button label's change bits to Text.
            TextKt.Text(buttonText, null, Color2.box(ColorFactory.fromLong(4294573052L)), TextUnitValue.sp(12), null, null, null, null, null, null, null, 0, false, 0, 0, null, null, restartComposer, dirty >> 6 & 14 | 3456, 0, 131058);
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // Closes the row node and its two groups, the last ones still open from the top of the
            // body.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is non-null only when this function can be recomposed on its own, and it needs
        // a way to call back in.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable with the same arguments on recomposition
            final class ContentRestart extends Lambda implements Function2 {
                public final String $title;
                public final String $subtitle;
                public final String $buttonText;
                public final Modifier2 $modifier;
                /**
                 * Holds the caller's original change bits rather than dirty, so a restart asks the
                 * composer about each argument again.
                 */
                public final int $$changed;
                public final int $$default;

                public ContentRestart(String title, String subtitle, String buttonText, Modifier2 modifier, int changed, int defaults) {
                    super(2);
                    $title = title;
                    $subtitle = subtitle;
                    $buttonText = buttonText;
                    $modifier = modifier;
                    $$changed = changed;
                    $$default = defaults;
                }

                @Override
                public Object invoke(Object composer, Object changedValue) {
                    invoke((Composer) composer, ((Number) changedValue).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changedValue) {
                    // Setting bit 0 before updateChangedFlags makes the skip test fail, so a
                    // restart always runs the body.
                    ActivityFeedItemContentKt.ActivityFeedItemContent($title, $subtitle, $buttonText, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                }
            }
            // The resolved modifier is captured, but defaults still has bit 8 when it was
            // defaulted, so a restart replaces it with Modifier2.Companion again.
            scope.updateScope(new ContentRestart(title, subtitle, buttonText, currentModifier, changed, defaults));
        }
    }
}
