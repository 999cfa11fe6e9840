/*
 * Compose-based page that shows a fixed demo layout. willInit sets left-to-right direction and
 * installs ContentBlock as content, and ContentBlock calls showDemo. showDemo emits a full-width
 * column, centered horizontally, holding a 200 spacer, a heading, a 32 spacer and a row of image,
 * spacer, plus sign, spacer, image. Its work sits in a restart group whose starts are all closed
 * in reverse order at the end, and it registers an UpdateScopeBlock so the runtime can call it
 * again on recomposition.
 */
package feature.home;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;
import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.Applier;
import kcmp.compose.scene.ComposeActivityBase;
import kcmp.compose.scene.KCMPContainerKt;

import app.compose.Updaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import font.FontFamilyHolder;

import font.FontStyleValue;

import unit.DpUnits;
import unit.TextUnitValue;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.layout.SpacerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import inspect.ModifierInspector;

import graphics.Color2;

import image.ImageResource;

import app.compose.image.ImageKt;

import app.text.TextKt;

import app.canvas2.Alignment;

@SourceDebugExtension("SMAP\nHomeDemo.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeDemo.kt\ncom/kwai/kmp/feature/home/HomeDemo\n+ 2 Column.kt\ncom/kwai/kcmp/compose/foundation/layout/ColumnKt\n+ 3 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 4 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 5 Composer.kt\nandroidx/compose/runtime/Updater\n+ 6 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 7 Row.kt\ncom/kwai/kcmp/compose/foundation/layout/RowKt\n*L\n1#1,86:1\n82#2,6:87\n88#2:121\n92#2:171\n83#3,6:93\n90#3,4:108\n94#3,2:118\n83#3,6:131\n90#3,4:146\n94#3,2:156\n98#3:166\n98#3:170\n368#4,9:99\n377#4:120\n368#4,9:137\n377#4:158\n378#4,2:164\n378#4,2:168\n4034#5,6:112\n4034#5,6:150\n149#6:122\n149#6:123\n149#6:160\n149#6:161\n149#6:162\n149#6:163\n94#7,7:124\n101#7:159\n105#7:167\n*S KotlinDebug\n*F\n+ 1 HomeDemo.kt\ncom/kwai/kmp/feature/home/HomeDemo\n*L\n42#1:87,6\n42#1:121\n42#1:171\n42#1:93,6\n42#1:108,4\n42#1:118,2\n58#1:131,6\n58#1:146,4\n58#1:156,2\n58#1:166\n42#1:170\n42#1:99,9\n42#1:120\n58#1:137,9\n58#1:158\n58#1:164,2\n42#1:168,2\n42#1:112,6\n58#1:150,6\n46#1:122\n56#1:123\n62#1:160\n66#1:161\n75#1:162\n78#1:163\n58#1:124,7\n58#1:159\n58#1:167\n*E\n")
public final class HomeDemoPage extends ComposeActivityBase {
    public static final int defaultFlag = 0;

    @Override
    public void willInit() {
        // Forces left-to-right layout for this page's content.
        setLayoutDirection(LayoutDirection.Ltr);
        // The lambda is created with key -241792950, the same key ContentBlock traces under.
        KCMPContainerKt.setContent(this, (Function2) ComposableLambdaKt.composableLambdaInstance(
                -241792950,
                true,
                new ContentBlock()
        ));
    }

    /**
     * Builds the demo tree through the given composer; changed is the runtime's change bitmask,
     * and only its bit 0 is tested here to force the body.
     */
    public final void showDemo(@Nullable Composer composer, int changed) {
        // Opens the restart group that endRestartGroup below closes on both branches; the skip
        // path needs it too.
        final Composer composer2 = composer.startRestartGroup(-2138084753);
        // The body runs when bit 0 of changed is set, as UpdateScopeBlock always does, or when
        // composer2.getSkipping() is false. Otherwise the else branch is taken.
        if ((changed & 1) != 0 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the one passed to composer2.R above. Trace start and end
                // both run only while ComposerKt.isTraceInProgress() is true.
                ComposerKt.traceEventStart(-2138084753, changed, -1, "com.kwai.kmp.feature.home.HomeDemo.Demo (HomeDemo.kt:40)");
            }
            // The mask 1 makes the default-argument helper ignore the 0.0f and use fillMaxWidth's
            // default fraction.
            final Modifier2 modifier = SizeKt.fillMaxWidth$default(Modifier2.Companion, 0.0f, 1, null);

            final LayoutPolicy column;

            final Alignment.HorizontalAligner centerHorizontally = Alignment.Companion.getCenterHorizontally();

            // Group 905889064 wraps the whole column and is the last one closed.
            composer2.startReplaceableGroup(905889064);
            // Top arrangement with horizontal centering, so each column child is centered across
            // the column's full width.
            column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer2, 48);
            composer2.startReplaceableGroup(529985912);
            // Key hash, composition locals and materialized modifier are read before the node
            // starts and are written into it by the setters below.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier2 modifier2 = ComposedModifierKt.materialize(composer2, modifier);
            boolean columnInspectable = ModifierInspector.isInspectable(modifier2);
            LayoutNode2.Companion nodeCompanion = LayoutNode2.Companion;
            // The constructor is chosen by the inspectable flag; the factory it returns is used
            // only on the insert path below.
            final Function0 factory = (Function0) nodeCompanion.getConstructor().invoke(columnInspectable);
            // invalidApplier reports a wrong applier type; the throw null after it ends the branch
            // and would raise NullPointerException if reached.
            if (!(composer2.getApplier() instanceof Applier)) {

                ComposablesKt.invalidApplier();
                throw null;

            }
            // Reusable layout node: create it while inserting, otherwise reuse the existing one
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }


            // Each Updaters.set call writes one value into the current node through the setter
            // taken from the node companion.
            Updaters.set(composer2, column, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composer2, compositionLocalMap, nodeCompanion.getSetCompositionLocalMap());
            final Function2 setBlock = nodeCompanion.getSetCompositeKeyHash();

            // Writes the key hash on first insertion or when it differs from the remembered one;
            // for example, a recomposition whose hash still equals the stored value skips both
            // calls.
            if ((composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash))) {
                composer2.updateRememberedValue(columnKeyHash);
                composer2.apply(columnKeyHash, setBlock);
            }

            // The modifier is written after the key hash, completing the column node's setup
            // before its children.
            Updaters.set(composer2, modifier2, nodeCompanion.getSetModifier());
            float dp = 200;
            DpUnits.dp(dp);
            // First column child: a 200-high spacer above the heading.
            SpacerKt.Spacer(SizeKt.height(Modifier2.Companion, dp), composer2, 6);
            Color2 headingColor = Color2.of(Color2.Companion.getHeading());
            long headingSize = TextUnitValue.of(24);
            FontStyleValue headingStyle = FontStyleValue.of(FontStyleValue.Companion.getDefault());
            FontFamilyHolder headingFamily = FontFamilyHolder.Companion.getDefault();
            // From here composer and composer2 name the same object, so the remaining children go
            // into the group opened above.
            composer = composer2;
            // Heading text at size 24 with the heading color and default style and family; the
            // trailing mask selects which null or zero arguments fall back to defaults.
            TextKt.Text("Hello Home", null, headingColor, headingSize, headingStyle, headingFamily, null, null, null, null, null, 0, false, 0, 0, null, null, composer, 200070, 0, 131010);
            float gap = 32;
            DpUnits.dp(gap);
            // 32-high gap between the heading and the row.
            SpacerKt.Spacer(SizeKt.height(Modifier2.Companion, gap), composer, 6);
            final Alignment.VerticalAligner centerVertically = Alignment.Companion.getCenterVertically();

            // The row repeats the column's node steps under its own group keys, nested inside the
            // still-open column node.
            composer.startReplaceableGroup(-1312640838);
            // Start arrangement with vertical centering, so the images and plus sign share one
            // center line.
            LayoutPolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            composer.startReplaceableGroup(529985912);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            compositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Unlike the column, the row gets no size modifier.
            Modifier2 rowModifier = ComposedModifierKt.materialize(composer, Modifier2.Companion);
            boolean rowInspectable = ModifierInspector.isInspectable(rowModifier);
            Function0 rowFactory = (Function0) nodeCompanion.getConstructor().invoke(rowInspectable);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;

            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }

            Updaters.set(composer, row, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(composer, compositionLocalMap, nodeCompanion.getSetCompositionLocalMap());
            Function2 rowSetBlock = nodeCompanion.getSetCompositeKeyHash();


            // Same insert-or-changed check as the column, against the row's own hash.
            if ((composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash))) {

                composer.updateRememberedValue(rowKeyHash);
                composer.apply(rowKeyHash, rowSetBlock);

            }

            Updaters.set(composer, rowModifier, nodeCompanion.getSetModifier());
            // Row children run left to right: 60 image, 32 gap, plus sign, 32 gap, 60 image.
            float imageSize = 60.0f;
            DpUnits.dp(imageSize);
            Modifier2 imageModifier = SizeKt.size(Modifier2.Companion, imageSize);
            // Both images are loaded from remote URLs through ImageResource.fromUrl, each with its
            // own 60-sized modifier.
            ImageResource kdsImage = ImageResource.Companion.fromUrl("https://cdn.example/kc/files/a/kds-keep-build/kds.png");

            ImageKt.Image(kdsImage, imageModifier, null, null, null, 0.0, null, false, false, false, null, null, null,
                    null, null, null, null, null,
                    composer, ImageResource.STABLE | 48, 0, 262140);
            DpUnits.dp(gap);
            SpacerKt.Spacer(SizeKt.width(Modifier2.Companion, gap), composer, 6);
            // The plus sign passes null for style where the heading passed one, and its mask
            // 131026 exceeds the heading's 131010 by 16, bit 4, marking that style argument as
            // defaulted.
            long plusSize = TextUnitValue.of(24);

            FontFamilyHolder plusFamily = FontFamilyHolder.Companion.getDefault();
            Color2 plusColor = Color2.of(Color2.Companion.getSymbol());

            TextKt.Text("+", null, plusColor, plusSize, null, plusFamily, null, null, null, null,
                    null, 0, false, 0, 0, null, null,
                    composer, 200070, 0, 131026);
            DpUnits.dp(gap);
            SpacerKt.Spacer(SizeKt.width(Modifier2.Companion, gap), composer, 6);
            DpUnits.dp(imageSize);
            imageModifier = SizeKt.size(Modifier2.Companion, imageSize);
            ImageResource composeImage = ImageResource.Companion.fromUrl("https://cdn.example/kc/files/a/kds-keep-build/compose.png");

            ImageKt.Image(composeImage, imageModifier, null, null, null, 0.0, null, false, false, false, null, null, null,
                    null, null, null, null, null,
                    composer, ImageResource.STABLE | 48, 0, 262140);
            // Closes the row node and its two groups, then the column node and its two groups,
            // mirroring the starts innermost first.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Ends the trace event opened at the top of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when neither bit 0 of changed nor a false composer2.getSkipping() forced the body.
            composer2.skipToGroupEnd();
        }


        // endRestartGroup() may return null, and then no re-run block is registered.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The block keeps this page and the original changed value, so a restart rebuilds the
            // same tree.
            final Function2 block = new UpdateScopeBlock(this, changed);
            scope.updateScope(block);
        }
    }

    // 内容块
    final class ContentBlock extends Lambda implements Function2 {
        /**
         * Arity 2 matches Function2: a composer and a changed mask.
         */
        ContentBlock() {
            super(2);
        }

        public final void invoke(Composer composer, int changed) {
            // Skips only when the low two bits of changed equal 2 and composer.getSkipping() is true.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-241792950, changed, -1, "com.kwai.kmp.feature.home.HomeDemo.willInit.<anonymous> (HomeDemo.kt:35)");
            }
            // Passes changed 0, so bit 0 is clear and showDemo runs its body only when the
            // composer is not skipping.
            showDemo(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Bridge for the generic Function2 call: unboxes the mask via Number and returns Unit.
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart callback registered by showDemo; the runtime invokes it to re-run showDemo for this
     * page.
     */
    final class UpdateScopeBlock extends Lambda implements Function2 {
        public final HomeDemoPage receiver;
        public final int changed;
        UpdateScopeBlock(HomeDemoPage receiver, int changed) {
            super(2);
            this.receiver = receiver;
            this.changed = changed;
        }

        /**
         * Ignores the runtime's changedFlags and passes the stored changed with bit 0 set through
         * updateChangedFlags; for example, a stored 0 goes in as 1.
         */
        public void invoke(Composer composer, int changedFlags) {
            this.receiver.showDemo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Generic entry point, with the same unboxing as ContentBlock's bridge.
            this.invoke((Composer)p1, ((Number)p2).intValue());
            return Unit.INSTANCE;
        }

    }
}
