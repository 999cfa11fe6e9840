/*
 * Builds a status row for a feed item: a tag chosen by the item's status string, followed by a
 * second tag shown only while the status is "CONTRIBUTING". The row node is built in the same
 * steps as other hand-emitted layouts: open groups, create or reuse the node, then push the
 * policy, locals, key hash and modifier. Each status branch gets its own replaceable group key,
 * and an unknown or null status gets an empty group. The view model supplies the label texts. The
 * item supplies the status, the second tag's icon and its text. A restart lambda re-invokes the
 * function with the same item, view model and modifier.
 */
package app.activityfeed.ui;

import kotlin.collections.CollectionsKt;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.Updaters;

import jn0.FontFamilyHolder;

import app.imageurl.ImageUrls;

import ml0.ModifierInspector;

import app.compose.foundation.BackgroundKt;

import unit.DpUtils;
import nn0.TextSizeValue;
import nn0.TextUnitValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.canvas2.Alignment;

import qt0.TagLabel;

import sl0.ImageResource;

import fenvalio.model.ActivityFeedItem;

import um0.Color2;
import um0.ColorFactory;

import fenvalio.viewmodel.ActivityFeedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import app.compose.ext.GradientFactory;
import app.compose.ext.ServerTimeHolder;

@SourceDebugExtension("SMAP\nActivityFeedItemStatusRow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityFeedItemStatusRow.kt\ncom/kwai/kmp/feature/fenvalio/ui/ActivityFeedItemStatusRowKt\n+ 2 Row.kt\ncom/kwai/kcmp/compose/foundation/layout/RowKt\n+ 3 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 4 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 5 Composer.kt\nandroidx/compose/runtime/Updater\n+ 6 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n*L\n1#1,126:1\n95#2,6:127\n101#2:161\n105#2:166\n83#3,6:133\n90#3,4:148\n94#3,2:158\n98#3:165\n368#4,9:139\n377#4:160\n378#4,2:163\n4034#5,6:152\n149#6:162\n*S KotlinDebug\n*F\n+ 1 ActivityFeedItemStatusRow.kt\ncom/kwai/kmp/feature/fenvalio/ui/ActivityFeedItemStatusRowKt\n*L\n32#1:127,6\n32#1:161\n32#1:166\n32#1:133,6\n32#1:148,4\n32#1:158,2\n32#1:165\n32#1:139,9\n32#1:160\n32#1:163,2\n32#1:152,6\n110#1:162\n*E\n")
public final class ActivityFeedItemStatusRowKt {
    /**
     * Renders the tags for item's status; changed has three bits per parameter and defaults marks
     * which parameters fall back to defaults (bit 4 is the modifier).
     */
    public static final void ActivityFeedItemStatusRow(@NotNull ActivityFeedItem item, @NotNull ActivityFeedViewModel viewModel, @Nullable Modifier2 modifier, @Nullable Composer composer, int changed, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-1766974233);
        // A defaulted item gets 6. An item the caller left unknown is compared by the composer: 4
        // if changed, 2 if the same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The view model is compared by instance, so a new object counts as changed even when
            // it holds the same values.
            dirty |= restartComposer.changedInstance(viewModel) ? 32 : 16;
        }
        // The modifier's default bit is kept in a local because it is checked again after the skip
        // test.
        int modifierDefault = defaults & 4;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(currentModifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // Skip when nothing relevant changed
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            // 147 selects bit 0 and the "same" bit of each slot (2, 16, 128). With all three
            // unchanged and bit 0 clear, the result is 146 and the body is skipped.
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is filled in only when the body actually runs.
                currentModifier = Modifier2.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1766974233, dirty, -1, "com.kwai.kmp.feature.fenvalio.ui.ActivityFeedItemStatusRow (ActivityFeedItemStatusRow.kt:30)");
            }
            // Tags are packed from the start edge and centered vertically against each other.
            Alignment.VerticalAligner centerVertically = Alignment.companion.getCenterVertically();
            restartComposer.startReplaceableGroup(-1312640838);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Shifts the modifier's bits down to where the measure policy reads them, with fixed
            // bits for arrangement and alignment. For example, dirty 146 gives 146>>6=2,
            // 2|384=386, 386>>3=48, and 48&112|48&14 = 48.
            int rowFlags = (dirty >> 6 & 14 | 384) >> 3;
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, restartComposer, rowFlags & 112 | rowFlags & 14);
            restartComposer.startReplaceableGroup(529985912);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 rowModifier = ComposedModifierKt.materializeModifier(restartComposer, currentModifier);
            boolean rowVirtual = ModifierInspector.isVirtual(rowModifier);
            LayoutNode2.Companion layoutNodeCompanion = LayoutNode2.Companion;
            Function0 rowFactory = (Function0) layoutNodeCompanion.getConstructor().invoke(rowVirtual);
            // The row node needs an Applier; otherwise invalidApplier reports the error and the
            // throw ends this path.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            // A new node is created only on first insert; afterwards the existing one is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, rowPolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(restartComposer, rowLocals, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 rowSetKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value.
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), rowKeyHash)) {
                restartComposer.updateRememberedValue(rowKeyHash);
                restartComposer.apply(rowKeyHash, rowSetKeyHash);
            }
            Updaters.set(restartComposer, rowModifier, layoutNodeCompanion.getSetModifier());
            // A null status skips the switch entirely, because switching on a null String would
            // throw.
            String status = item.getStatus();
            if (status != null) {
                switch (status) {
                    case "AWARDED":
                        // Each status has its own group key, so a change of status swaps the tag's
                        // content instead of updating it in place.
                        restartComposer.startReplaceableGroup(819206761);
                        // "AWARDED" uses a gradient background, the gray trophy asset and the view
                        // model's awarded text at 10 sp in medium weight.
                        PostMaskPresenter.StatusTag(BackgroundKt.backgroundBrushDefault(Modifier2.Companion, GradientFactory.INSTANCE.createLinearGradient(147.61F, CollectionsKt.listOf(new Color2[]{Color2.box(ColorFactory.fromLong(4289444812L)), Color2.box(ColorFactory.fromLong(4294967295L))})), null, 0.0F, 6, null), ImageResource.Companion.fromAsset("valmedex_kcmp_trophy_fill_gray.png"), new TagLabel(viewModel.awardedText, 4284375654L, null, TextSizeValue.box(TextUnitValue.sp(10)), FontFamilyHolder.Companion.getMedium(), 4, null), restartComposer, ImageResource.$stable << 3 | TagLabel.$stable << 6);
                        restartComposer.endReplaceableGroup();
                        break;
                    case "WAITAWARDING":
                        restartComposer.startReplaceableGroup(818620489);
                        // "WAITAWARDING" shares its gradient and colored trophy with "AWARDING";
                        // only the label text differs.
                        PostMaskPresenter.StatusTag(BackgroundKt.backgroundBrushDefault(Modifier2.Companion, GradientFactory.INSTANCE.createLinearGradient(147.61F, CollectionsKt.listOf(new Color2[]{Color2.box(ColorFactory.fromLong(4294960301L)), Color2.box(ColorFactory.fromLong(4294965227L))})), null, 0.0F, 6, null), ImageResource.Companion.fromAsset("valmedex_kcmp_trophy_fill_color.png"), new TagLabel(viewModel.waitAwardingText, 4287192891L, null, TextSizeValue.box(TextUnitValue.sp(10)), FontFamilyHolder.Companion.getMedium(), 4, null), restartComposer, ImageResource.$stable << 3 | TagLabel.$stable << 6);
                        restartComposer.endReplaceableGroup();
                        break;
                    case "AWARDING":
                        restartComposer.startReplaceableGroup(818030218);
                        PostMaskPresenter.StatusTag(BackgroundKt.backgroundBrushDefault(Modifier2.Companion, GradientFactory.INSTANCE.createLinearGradient(147.61F, CollectionsKt.listOf(new Color2[]{Color2.box(ColorFactory.fromLong(4294960301L)), Color2.box(ColorFactory.fromLong(4294965227L))})), null, 0.0F, 6, null), ImageResource.Companion.fromAsset("valmedex_kcmp_trophy_fill_color.png"), new TagLabel(viewModel.awardingText, 4287192891L, null, TextSizeValue.box(TextUnitValue.sp(10)), FontFamilyHolder.Companion.getMedium(), 4, null), restartComposer, ImageResource.$stable << 3 | TagLabel.$stable << 6);
                        restartComposer.endReplaceableGroup();
                        break;
                    case "CONTRIBUTING":
                        restartComposer.startReplaceableGroup(817444907);
                        // "CONTRIBUTING" reads its label from a holder through getValue() and uses
                        // the hourglass asset with the same gradient as the waiting states.
                        PostMaskPresenter.StatusTag(BackgroundKt.backgroundBrushDefault(Modifier2.Companion, GradientFactory.INSTANCE.createLinearGradient(147.61F, CollectionsKt.listOf(new Color2[]{Color2.box(ColorFactory.fromLong(4294960301L)), Color2.box(ColorFactory.fromLong(4294965227L))})), null, 0.0F, 6, null), ImageResource.Companion.fromAsset("valmedex_kcmp_hourglass_fill.png"), new TagLabel((String) viewModel.contributingText.getValue(), 4287192891L, null, TextSizeValue.box(TextUnitValue.sp(10)), FontFamilyHolder.Companion.getMedium(), 4, null), restartComposer, ImageResource.$stable << 3 | TagLabel.$stable << 6);
                        restartComposer.endReplaceableGroup();
                        break;
                    default:
                        // Unknown statuses open and close an empty group, so nothing is drawn for
                        // them.
                        restartComposer.startReplaceableGroup(819748951);
                        restartComposer.endReplaceableGroup();
                        break;
                }
            } else {
                // The null case uses the same empty group key as the default branch, so null and
                // unknown statuses leave identical slot contents.
                restartComposer.startReplaceableGroup(819748951);
                restartComposer.endReplaceableGroup();
            }
            // The second tag is wrapped in its own group so it can appear or disappear as the
            // status changes without shifting the row's other slots.
            restartComposer.startReplaceableGroup(580633571);
            // Intrinsics.areEqual accepts a null status and simply returns false, so the extra tag
            // is hidden.
            if (Intrinsics.areEqual(item.getStatus(), "CONTRIBUTING")) {
                Modifier2.Companion modifierCompanion = Modifier2.Companion;
                float tagPadding = 4;
                DpUtils.constructorImpl(tagPadding);
                // Padding is applied before the background, so the 4 dp start gap stays outside
                // the tag's fill and separates it from the first tag.
                Modifier2 tagModifier = BackgroundKt.backgroundDefault(PaddingKt.padding$default(modifierCompanion, tagPadding, 0.0F, 0.0F, 0.0F, 14, null), ColorFactory.fromInt(1375731712), null, 2, null);
                // The icon URL is built for a 42 by 42 image from the item's showTagsIcon, with a
                // flag taken from ServerTimeHolder.
                ImageResource tagIcon = ImageResource.Companion.fromUrl(ImageUrls.INSTANCE.buildUrl(42, 42, item.showTagsIcon, !ServerTimeHolder.getCurrentTime$default(ServerTimeHolder.INSTANCE, false, 1, null)));
                String showTagsText = item.showTagsText;
                // A missing showTagsText is shown as an empty label rather than passing null to
                // TagLabel.
                String tagText = showTagsText == null ? "" : showTagsText;
                FontFamilyHolder tagWeight = FontFamilyHolder.Companion.getNormal();
                long tagFontSize = TextUnitValue.sp(12);
                TagLabel tagLabel = new TagLabel(tagText, 4294967295L, null, TextSizeValue.box(tagFontSize), tagWeight, 4, null);
                // The stability bits of ImageResource and TagLabel are placed in the second and
                // third parameter slots, and 6 is set in the modifier's slot.
                PostMaskPresenter.StatusTag(tagModifier, tagIcon, tagLabel, restartComposer, ImageResource.$stable << 3 | 6 | TagLabel.$stable << 6);
            }
            restartComposer.endReplaceableGroup();
            // Closes the row node and its two groups, matching the opens at the top of the body.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is non-null only when this function can be recomposed by itself.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable with the same arguments on recomposition
            final class StatusRowRestart extends Lambda implements Function2 {
                public final ActivityFeedItem $item;
                public final ActivityFeedViewModel $viewModel;
                public final Modifier2 $modifier;
                public final int $$changed;
                public final int $$default;

                public StatusRowRestart(ActivityFeedItem item, ActivityFeedViewModel viewModel, Modifier2 modifier, int changed, int defaults) {
                    super(2);
                    $item = item;
                    $viewModel = viewModel;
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
                    // Bit 0 is set so the restarted call fails the skip test and re-runs the body.
                    ActivityFeedItemStatusRowKt.ActivityFeedItemStatusRow($item, $viewModel, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                }
            }
            // The captured modifier is the resolved one; when defaults has bit 4, a restart again
            // replaces it with Modifier2.Companion.
            scope.updateScope(new StatusRowRestart(item, viewModel, currentModifier, changed, defaults));
        }
    }
}
