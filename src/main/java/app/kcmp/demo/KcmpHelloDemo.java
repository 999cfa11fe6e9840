/*
 * Builds a composed screen. D1 sets a left-to-right layout direction and gives setContent a lambda
 * that calls demo. demo emits a full-width column, centered horizontally, that holds a c1_2.a call
 * with a height-200 modifier, a title text, a height-32 child and a row; the row holds an image, a
 * width-32 child, a "+" text, another width-32 child and a second image. Column and row each
 * follow the same node steps on $composer2: read the key hash, locals and materialized modifier;
 * create or reuse the node; apply the setters; emit the children; then close the node and its
 * groups in reverse order.
 */
package app.kcmp.demo;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import app.compose.image.ImageKt;
import app.text.TextKt;
import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import kcmp.compose.scene.ComposeActivityBase;
import kcmp.compose.scene.KCMPContainerKt;

import app.compose.Updaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import jn0.g_2;

import unit.DpUtils;
import nn0.t_2;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.compose.layout.c1_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * All content is built in demo; D1 only sets the direction and registers the root lambda.
 */
public final class KcmpHelloDemo extends ComposeActivityBase {
    public static final int $stable = 0;

    /**
     * v2 is called with LayoutDirection.Ltr before setContent, so the direction is set before the
     * content lambda is installed.
     */
    @Override
    public void D1() {
        v2(LayoutDirection.Ltr);
        // Root content, a Function2 that takes the Composer and the change flags in the shape the
        // runtime uses to call composable lambdas.
        final class ContentLambda extends Lambda implements Function2 {
            public ContentLambda() {
                super(2);
            }

            /**
             * Trace start and trace end each run only while isTraceInProgress is true, so nothing
             * is traced when tracing is off; demo does all the emitting.
             */
            public final void invoke(Composer $composer, int $changed) {
                // The skipToGroupEnd() branch runs only when bits 0 and 1 of $changed equal 2 and $composer.getSkipping()
                // is true.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Key 713469854 matches the one given to ComposableLambdaKt.composableLambdaInstance below; change both
                        // together.
                        ComposerKt.traceEventStart(713469854, $changed, -1, "com.kwai.kmp.kcmp.KcmpHelloDemo.willInit.<anonymous> (KcmpHelloDemo.kt:34)");
                    }
                    // With 0 flags, demo's own branch depends only on $composer2.getSkipping().
                    KcmpHelloDemo.this.demo($composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                // Unboxes the Number flags and always returns Unit.INSTANCE.
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // The lambda is wrapped once per D1 call under key 713469854 with the tracked flag true,
        // then cast to Function2 for setContent.
        KCMPContainerKt.setContent(this, (Function2) ComposableLambdaKt.composableLambdaInstance(713469854, true, new ContentLambda()));
    }

    /**
     * Emits the whole screen inside one restartable group keyed -556819325, the same key its trace
     * event uses; endRestartGroup closes that group after either branch.
     */
    public final void demo(@Nullable Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-556819325);
        // Bit 0 of $changed forces the full body even when getSkipping() is true.
        if (($changed & 1) != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-556819325, $changed, -1, "com.kwai.kmp.kcmp.KcmpHelloDemo.Demo (KcmpHelloDemo.kt:39)");
            }
            // fillEl is the empty starting Modifier2, and every size modifier below is built from
            // it, so none of them chains onto another.
            Modifier2.Companion fillEl = Modifier2.Companion;
            Modifier2 columnModifier = SizeKt.fillMaxWidth$default(fillEl, 0.0F, 1, null);
            Alignment.Companion alignment = Alignment.companion;
            // Children are centered across the column's width; their vertical placement comes from
            // arrangement.getTop() below.
            Alignment.HorizontalAligner horizontalAlignment = alignment.getCenterHorizontally();
            // Group 905889064 wraps the column's policy and node; the last endReplaceableGroup
            // before tracing ends closes it.
            $composer2.startReplaceableGroup(905889064);
            Arrangement arrangement = Arrangement.INSTANCE;
            // The measure policy is obtained before the node starts so the setters below can push
            // it onto the node.
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontalAlignment, $composer2, 48);
            $composer2.startReplaceableGroup(529985912);
            // The key hash, local map and materialized modifier are read at this point so they
            // describe the column's place in the composition.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposedModifierKt.materializeModifier($composer2, columnModifier);
            boolean modifierFlag = ml0.b_2.a(materialized);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = (kotlin.jvm.functions.Function0) nodeCompanion.getConstructor().invoke(modifierFlag);
            // If getApplier() is not an Applier, the method never continues: invalidApplier() runs, then throw null.
            if (!($composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column's node; the second endNode near the end balances it, after the
            // row's node has been closed.
            $composer2.startReusableNode();
            // factory is only passed to createNode when getInserting() is true; otherwise useNode() is called.
            if (!$composer2.getInserting()) {
                $composer2.useNode();
            } else {
                $composer2.createNode(factory);
            }
            // These setters run on every pass; the key-hash setter below runs only when getInserting() is
            // true or the stored hash differs.
            Updaters.set($composer2, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set($composer2, localMap, nodeCompanion.getSetCompositionLocalMap());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash)) {
                $composer2.updateRememberedValue(keyHash);
                // The hash is stored before apply, so later passes re-apply it only when the
                // current hash differs from the stored one.
                $composer2.apply(keyHash, setKeyHash);
            }
            // The modifier is set last, after the policy, the locals and the key hash.
            Updaters.set($composer2, materialized, nodeCompanion.getSetModifier());
            // The children below are emitted inside the still-open column node in this order, so
            // the top arrangement stacks them top to bottom.
            float topSpace = 200;
            DpUtils.constructorImpl(topSpace);
            // First child: c1_2.a with a height-200 modifier built from fillEl.
            c1_2.a(SizeKt.height(fillEl, topSpace), $composer2, 6);
            um0.e_2.a_2 colorCompanion = um0.e_2.b;
            um0.e_2 titleColor = um0.e_2.a(colorCompanion.b());
            long titleSize = t_2.a(24);
            jn0.f_2 titleStyle = jn0.f_2.a(jn0.f_2.b.a());
            g_2.a_2 weightCompanion = g_2.c;
            g_2 titleWeight = weightCompanion.a();
            // The title string is the column's second child, styled by the four title values built
            // just above.
            TextKt.Text("Hello KCMP", null, titleColor, titleSize, titleStyle, titleWeight, null, null, null, null, null, 0, false, 0, 0, null, null, $composer2, 200070, 0, 131010);
            float gap = 32;
            DpUtils.constructorImpl(gap);
            // A height-32 child separates the title from the row; gap is reused for the row's two
            // width gaps.
            c1_2.a(SizeKt.height(fillEl, gap), $composer2, 6);
            Alignment.VerticalAligner verticalAlignment = alignment.getCenterVertically();
            // Group -1312640838 wraps the row, which is nested inside the column's open node.
            $composer2.startReplaceableGroup(-1312640838);
            // The row is built like the column, but with arrangement.getStart() and alignment.getCenterVertically().
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer2, 48);
            // Key 529985912 repeats the column's inner group key; it stays distinct because it
            // sits under a different parent group.
            $composer2.startReplaceableGroup(529985912);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
            // The row's modifier is the bare fillEl, with no fill or size, unlike the column's
            // fillMaxWidth.
            Modifier2 rowMaterialized = ComposedModifierKt.materializeModifier($composer2, fillEl);
            boolean rowModifierFlag = ml0.b_2.a(rowMaterialized);
            kotlin.jvm.functions.Function0 rowFactory = (kotlin.jvm.functions.Function0) nodeCompanion.getConstructor().invoke(rowModifierFlag);
            if (!($composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // The row's node opens while the column's node is still open, which makes the row a
            // child of the column.
            $composer2.startReusableNode();
            if (!$composer2.getInserting()) {
                $composer2.useNode();
            } else {
                $composer2.createNode(rowFactory);
            }
            Updaters.set($composer2, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set($composer2, rowLocalMap, nodeCompanion.getSetCompositionLocalMap());
            Function2 rowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), rowKeyHash)) {
                $composer2.updateRememberedValue(rowKeyHash);
                $composer2.apply(rowKeyHash, rowSetKeyHash);
            }
            Updaters.set($composer2, rowMaterialized, nodeCompanion.getSetModifier());
            float iconSize = 60;
            DpUtils.constructorImpl(iconSize);
            // kdsModifier and composeModifier are separate size-60 chains, each built from fillEl,
            // one for each image.
            Modifier2 kdsModifier = SizeKt.size(fillEl, iconSize);
            sl0.a_2.a_3 imageFactory = sl0.a_2.c;
            sl0.a_2 kdsImage = imageFactory.b("https://cdnfile.example/kc/files/a/kds-keep-build/kds.png");
            // Both Image calls share imageFlags, each OR-ed with 0x30.
            int imageFlags = sl0.a_2.d;
            ImageKt.Image(kdsImage, kdsModifier, null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, $composer2, imageFlags | 0x30, 0, 262140);
            DpUtils.constructorImpl(gap);
            // Under arrangement.getStart() and the Ltr direction, the row's children run left to
            // right: image, width-32 child, "+", width-32 child, image.
            c1_2.a(SizeKt.width(fillEl, gap), $composer2, 6);
            long plusSize = t_2.a(24);
            g_2 plusWeight = weightCompanion.a();
            // The "+" text takes its color from colorCompanion.c(), repeats the title's t_2.a(24)
            // size and passes no style.
            TextKt.Text("+", null, um0.e_2.a(colorCompanion.c()), plusSize, null, plusWeight, null, null, null, null, null, 0, false, 0, 0, null, null, $composer2, 200070, 0, 131026);
            DpUtils.constructorImpl(gap);
            c1_2.a(SizeKt.width(fillEl, gap), $composer2, 6);
            DpUtils.constructorImpl(iconSize);
            Modifier2 composeModifier = SizeKt.size(fillEl, iconSize);
            ImageKt.Image(imageFactory.b("https://cdnfile.example/kc/files/a/kds-keep-build/compose.png"), composeModifier, null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, $composer2, imageFlags | 0x30, 0, 262140);
            // Closing runs in reverse of opening: this endNode and the next two
            // endReplaceableGroup calls end the row's node and its groups 529985912 and
            // -1312640838.
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            // Closes the column's node, then its groups 529985912 and 905889064; dropping or
            // reordering any of these end calls leaves the composer's groups unbalanced.
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the column and row from the previous pass stay as they are, and
            // endRestartGroup below still runs.
            $composer2.skipToGroupEnd();
        }
        // When endRestartGroup() returns a scope, DemoUpdate is stored with the same $changed for a later call
        // to demo.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        // With a null scope, no DemoUpdate is registered.
        if (scope != null) {
            final class DemoUpdate extends Lambda implements Function2 {
                final KcmpHelloDemo demo;
                final int changed;

                /**
                 * Captures the activity and the flags of the call that registered this update.
                 */
                public DemoUpdate(final KcmpHelloDemo demo, final int changed) {
                    super(2);
                    this.demo = demo;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((Composer) composer, ((Number) changedFlags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(final Composer $composer, final int $changed) {
                    // Passes changed | 1 through RecomposeScopeImplKt.updateChangedFlags, the bit the check at the top of demo
                    // reads.
                    this.demo.demo($composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.updateScope(new DemoUpdate(this, $changed));
        }
    }
}
