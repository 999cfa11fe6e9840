/*
 * Builds a composable error screen: a centered, full-width column whose children are spaced 24
 * apart. The children are an 80-unit image, the looked-up error text in size 12, and a 96 by 34
 * clickable box that centers the looked-up retry text in size 14 and calls onRetry when clicked.
 * The changed and defaults bitmasks let the composer skip the whole body when neither argument
 * changed. The two strings are cached in composer slots, and each layout node is emitted through
 * matched start and end calls. After the body, RecomposeLambda is registered so the composer can
 * call showNetworkError again with the same arguments.
 */
package app.commonui;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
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
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jn0.FontFamilyHolder;

import ml0.ModifierInspector;

import mn0.LineHeight;

import hostservices.StringLookupHolder;

import app.compose.foundation.ClickableModifiers;
import app.compose.foundation.FeedItemComponent;

import unit.DpUtils;
import nn0.TextUnitValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.canvas2.Alignment;

import ui.shadow.PaddingModifiers;

import sl0.ImageResource;

import app.compose.image.ImageKt;

import um0.Color2;
import um0.ColorFactory;

import app.text.TextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Updaters;

public final class ValmedexErrorUIKt {

    /**
     * Shows the network error image and message with a retry button below them.
     */
    public static final void showNetworkError(@NotNull final Function0<Unit> onRetry, @Nullable Modifier2 modifier, @Nullable Composer composer, final int changed, final int defaults) {
        Modifier2 fillWidth;
        Intrinsics.checkNotNullParameter(onRetry, "onRetry");
        // Opens the restart group keyed 987179801. The same key goes to the trace call below, and
        // the group is paired with endRestartGroup() at the end.
        Composer restartComposer = composer.startRestartGroup(987179801);
        // dirty keeps a 2-bit slot per parameter: mask 6 for onRetry and mask 48 for modifier. A
        // slot is set fully when that argument is defaulted. Otherwise, if the caller gave no
        // information for it, the composer's comparison fills it in. Example: both defaulted gives
        // 6 | 48 = 54, and 54 & 19 = 18, so the body can be skipped.
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            // The composer only compares onRetry with the instance stored at the last composition
            // when the caller's slot is empty. The result is 4 if it differs and 2 if it is the
            // same.
            dirty |= restartComposer.changedInstance(onRetry) ? 4 : 2;
        }
        // The result is kept in dirty2 so the later branch knows to replace modifier with
        // Modifier2.Companion.
        int dirty2 = defaults & 2;
        if (dirty2 != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // modifier is compared with its stored value. It sets 32 when different and 16 when
            // the same.
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18 and getSkipping() allows skipping. That means
        // onRetry is the same (2), modifier is the same (16) and the value-1 bit is clear.
        // Example: dirty 20 (onRetry changed) gives 20 & 19 = 16, so the body runs.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (dirty2 != 0) {
                // Bit 2 of defaults means the caller omitted modifier, so it falls back to
                // Modifier2.Companion.
                modifier = Modifier2.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(987179801, dirty, -1, "com.kwai.kmp.module.commonui.ValmedexErrorUI (ValmedexErrorUI.kt:38)");
            }
            // Both texts are looked up once and remembered across recompositions.
            restartComposer.startReplaceableGroup(1453937806);
            Object rememberedError = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // getEmpty() means this slot has nothing stored yet, as on the first composition of
            // the group. Later passes reuse the stored string without calling lookupString again.
            if (rememberedError == composerCompanion.getEmpty()) {
                rememberedError = StringLookupHolder.INSTANCE.lookupString("kl_network_error");
                restartComposer.updateRememberedValue(rememberedError);
            }
            final String networkErrorTxt = (String) rememberedError;
            restartComposer.endReplaceableGroup();
            // A separate group key gives the retry text its own remembered slot, apart from the
            // error text.
            restartComposer.startReplaceableGroup(1453940423);
            Object rememberedRetry = restartComposer.rememberedValue();
            if (rememberedRetry == composerCompanion.getEmpty()) {
                rememberedRetry = StringLookupHolder.INSTANCE.lookupString("try-again");
                restartComposer.updateRememberedValue(rememberedRetry);
            }
            final String retry = (String) rememberedRetry;
            restartComposer.endReplaceableGroup();
            // In the Kotlin $default call, mask 1 marks the fill fraction as defaulted, so the
            // 0.0f passed here is only a placeholder.
            fillWidth = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null);
            Alignment.HorizontalAligner horizontalAligner = Alignment.companion.getCenterHorizontally();
            Arrangement arrangement = Arrangement.INSTANCE;
            float spaceBy = 24;
            DpUtils.constructorImpl(spaceBy);
            Arrangement.HorizontalOrVertical topSpace = arrangement.spacedBy(spaceBy);
            restartComposer.startReplaceableGroup(905889064);
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(topSpace, horizontalAligner, restartComposer, 54);
            restartComposer.startReplaceableGroup(529985912);
            // The composite key hash and the current composition locals are captured for the
            // column node before it is created or reused.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            // materialize resolves composed modifier elements against this composer before they
            // are set on the node.
            Modifier2 layoutModifier = ComposedModifierKt.materialize(restartComposer, fillWidth);
            boolean applierInstance = ModifierInspector.a(layoutModifier);
            LayoutNode2.Companion layoutNodeCompanion = LayoutNode2.Companion;
            Function0<LayoutNode2> nodeFactory = (Function0) layoutNodeCompanion.getConstructor().invoke(Boolean.valueOf(applierInstance));
            // If the applier has the wrong type, composition stops here by throwing, so no node is
            // emitted into an applier of another kind.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode must be matched by the column's endNode. When inserting, the
            // factory builds a new node; otherwise the node already at this slot is reused.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, columnPolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(restartComposer, localMap, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = layoutNodeCompanion.getSetCompositeKeyHash();
            // The key hash is written when the node is new or the remembered hash differs.
            // Recompositions with the same hash do not call apply again.
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), compositeKeyHash)) {
                restartComposer.updateRememberedValue(compositeKeyHash);
                restartComposer.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(restartComposer, layoutModifier, layoutNodeCompanion.getSetModifier());
            ImageResource failImage = ImageResource.c.a("valmedex_kcmp_img_work_fail.png");
            float imageSize = 80;
            DpUtils.constructorImpl(imageSize);
            // Only the image resource and an 80 by 80 size are given. The remaining null and false
            // arguments are placeholders that the trailing masks tell Image to replace with its
            // defaults.
            ImageKt.Image(failImage, SizeKt.size(Modifier2.Companion, imageSize), null, null, null, 0.0d, null, false, false, false, null, null, null, null, null, null, null, null, restartComposer, ImageResource.d | 48, 0, 262140);
            Color2 color2 = Color2.a(ColorFactory.c(4284375654L));
            long fontSize = TextUnitValue.a(12);
            FontFamilyHolder fontFamilyHolder = FontFamilyHolder.c.b();
            LineHeight.Companion lineHeight = LineHeight.b;
            // The error line uses a fixed color from ColorFactory.c, the font from
            // FontFamilyHolder.c.b() and the line height from LineHeight.b.a().
            TextKt.Text(networkErrorTxt, null, color2, fontSize, null, fontFamilyHolder, null, null, null, LineHeight.a(lineHeight.a()), null, 0, false, 0, 0, null, null, restartComposer, 200070, 0, 130514);
            float buttonWidth = 96;
            DpUtils.constructorImpl(buttonWidth);
            Modifier2 modifier2 = SizeKt.width(Modifier2.Companion, buttonWidth);
            float buttonHeight = 34;
            DpUtils.constructorImpl(buttonHeight);
            Modifier2 layoutModifier2 = SizeKt.height(modifier2, buttonHeight);
            float cornerRadius = 100;
            DpUtils.constructorImpl(cornerRadius);
            // The modifiers apply in chain order. The first two set the width to 96 and the height
            // to 34. PaddingModifiers.a then applies SizeCalculator.b(100), and
            // FeedItemComponent.b applies a fixed color. ClickableModifiers.a comes last and
            // attaches onRetry, so a click anywhere on that sized area calls it.
            Modifier2 clickModifier = ClickableModifiers.a(FeedItemComponent.b(PaddingModifiers.a(layoutModifier2, SizeCalculator.b(cornerRadius)), ColorFactory.b(352321535), null, 2, null), false, null, null, onRetry, 7, null);
            Alignment center = Alignment.companion.getCenter();
            restartComposer.startReplaceableGroup(1169186009);
            // The box places its single child, the retry label, at the center of the 96 by 34
            // area.
            LayoutPolicy boxPolicy = BoxKt.boxMeasurePolicy(center, false);
            restartComposer.startReplaceableGroup(529985912);
            // The same capture as for the column is repeated for the box. Because the column node
            // has not been ended yet, the box becomes one of its children.
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap2 = restartComposer.getCurrentCompositionLocalMap();
            Modifier2 layoutModifier4 = ComposedModifierKt.materialize(restartComposer, clickModifier);
            boolean applierInstance2 = ModifierInspector.a(layoutModifier4);
            Function0<LayoutNode2> nodeFactory2 = (Function0) layoutNodeCompanion.getConstructor().invoke(Boolean.valueOf(applierInstance2));
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // This node start is matched by the first endNode below, which closes the box before
            // the column.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory2);
            } else {
                restartComposer.useNode();
            }
            Updaters.set(restartComposer, boxPolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(restartComposer, localMap2, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash2 = layoutNodeCompanion.getSetCompositeKeyHash();
            // This is the same hash check as for the column, against the box's own remembered
            // slot.
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), compositeKeyHash2)) {
                restartComposer.updateRememberedValue(compositeKeyHash2);
                restartComposer.apply(compositeKeyHash2, setCompositeKeyHash2);
            }
            Updaters.set(restartComposer, layoutModifier4, layoutNodeCompanion.getSetModifier());
            long fontSize2 = TextUnitValue.a(14);
            FontFamilyHolder fontFamilyHolder2 = FontFamilyHolder.c.b();
            long textColor = ColorFactory.c(4294573052L);
            int lineHeight2 = lineHeight.a();
            // The retry label differs from the error text only in size 14 and its own fixed color.
            // It also sits inside the clickable box.
            TextKt.Text(retry, null, Color2.a(textColor), fontSize2, null, fontFamilyHolder2, null, null, null, LineHeight.a(lineHeight2), null, 0, false, 0, 0, null, null, restartComposer, 200070, 0, 130514);
            // Closing calls must stay in reverse order of the opens: node end (endNode), then its two
            // groups (endReplaceableGroup, endReplaceableGroup). The box closes first, then the column.
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // The trace end is called only if tracing is still in progress, and it pairs with the
            // traceEventStart above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the nodes emitted last time are left in place unchanged.
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope receives a lambda that reruns this function with the original flags
        // when the scope is invalidated. modifier may already hold Modifier2.Companion here, and
        // because defaults is passed on unchanged, the default bit assigns it again anyway.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new RecomposeLambda(onRetry, modifier, changed, defaults));
        }
    }

    /**
     * Holds the four arguments of one call so that recomposition can repeat it. super(2) declares
     * the lambda as taking two parameters.
     */
    private static final class RecomposeLambda extends Lambda implements Function2<Composer, Integer, Unit> {
        public final Modifier2 $modifier;
        public final Function0<Unit> $onRetry;
        public final int $$changed;
        public final int $$default;

        public RecomposeLambda(Function0<Unit> onRetry, Modifier2 modifier, int changed, int defaults) {
            super(2);
            this.$onRetry = onRetry;
            this.$modifier = modifier;
            this.$$changed = changed;
            this.$$default = defaults;
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(@Nullable Composer composer, int flags) {
            // Sets the value-1 bit of changed before passing it through RecomposeScopeImplKt.updateChangedFlags.
            // Defaults pass through unchanged.
            ValmedexErrorUIKt.showNetworkError(this.$onRetry, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        }
    }
}
