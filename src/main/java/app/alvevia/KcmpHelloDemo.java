/*
 * An activity that, on init, fixes left-to-right layout and installs a composable root. The root
 * draws a centred column: a top gap, a title, another gap, then a row of two images split by a
 * plus sign. willInit only registers content; the tree itself is built each time Demo runs inside
 * the container's composition. Demo emits its column and row layout nodes by hand. For each one it
 * opens two replaceable groups, creates or reuses a node, and pushes the measure policy, locals,
 * key hash and modifier. It then emits the children and closes everything in reverse. Demo
 * re-registers itself on this instance after each run.
 */
package app.alvevia;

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

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import inspect.ModifierInspector;

import font.FontFamilyHolder;
import font.FontStyleValue;

import units.DpUnits;
import units.TextUnitValue;

import org.jetbrains.annotations.Nullable;

import graphics.Color2;

import lambdas.ComposableLambdas;

import app.canvas2.Alignment;

import app.compose.image.ImageKt;

import imagesource.ImageResource;

import spacer.SpacerKt;

import app.text.TextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Updaters;

public final class KcmpHelloDemo extends ComposeActivityBase {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void willInit() {
        // Direction is set before content is installed, so the row's Start arrangement places
        // items left to right.
        setLayoutDirection(LayoutDirection.Ltr);
        final class ContentLambda extends Lambda implements Function2 {
            public final void invoke(Composer composer, int i) {
                // Skipping happens only when the low two flag bits equal 2 and the composer allows
                // it. For example, i = 2 while skipping leaves the group untouched, while i = 0
                // runs Demo.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-860203734, i, -1, "com.kwai.kmp.module.alvevia.KcmpHelloDemo.willInit.<anonymous> (KcmpHelloDemo.kt:34)");
                    }
                    // Passing 0 means Demo's body runs only when the composer is not skipping;
                    // forced re-runs come from Demo's own restart scope.
                    KcmpHelloDemo.this.Demo(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object num) {
                invoke((Composer) composer, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public ContentLambda() {
                super(2);
            }
        }
        // The lambda is wrapped with a key equal to its trace key and with tracking on, then
        // handed to the container as this activity's content.
        KCMPContainerKt.setContent(this, (Function2) ComposableLambdas.composableLambdaInstance(-860203734, true, new ContentLambda()));
    }

    public final void Demo(@Nullable Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1043409115);
        // Bit 0 of $changed forces the body. The restart callback sets it through changed | 1, so
        // a re-run after invalidation draws again even while the composer is skipping.
        if (($changed & 1) != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1043409115, $changed, -1, "com.kwai.kmp.module.alvevia.KcmpHelloDemo.Demo (KcmpHelloDemo.kt:39)");
            }
            Modifier2.Companion modifier = Modifier2.Companion;
            // The column fills all available space; horizontal centring comes from the measure
            // policy, not from this modifier.
            Modifier2 fillModifier = SizeKt.fillMaxSize$default(modifier, 0.0f, 1, null);
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = companion.getCenterHorizontally();

            // Column node
            $composer.startReplaceableGroup(905889064);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Top arrangement stacks children from the top edge, and the horizontal alignment
            // centres each child within the column's width.
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, $composer, 48);
            $composer.startReplaceableGroup(529985912);
            // The key hash, local map and materialized modifier are read before startNode and
            // applied only once the node exists below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposedModifierKt.materialize($composer, fillModifier);
            boolean inspectable = ModifierInspector.isInspectable(materialized);
            LayoutNode2.Companion nodeCompanion = LayoutNode2.Companion;
            // The factory is picked by whether the materialized modifier is inspectable, so it
            // must be derived from materialized, not from the raw modifier.
            Function0 factory = (Function0) nodeCompanion.getConstructor().invoke(inspectable);
            // invalidApplier reports a mismatched applier, and the throw after it keeps execution
            // from reaching node creation.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startNode();
            // On first composition a node is built from the factory; on later passes the node
            // already at this slot is reused and only updated.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // These writes target the node created or reused just above and are valid only between
            // startNode and the matching endNode.
            Updaters.set($composer, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set($composer, compositionContext, nodeCompanion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The hash is stored and pushed to the node only when inserting or when it differs
            // from the remembered value. An unchanged hash on recomposition skips both the store
            // and the apply.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                $composer.updateRememberedValue(compositeKeyHash);
                $composer.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set($composer, materialized, nodeCompanion.getSetModifier());

            float topSpace = 200;
            DpUnits.validate_Impl(topSpace);
            // A 200dp vertical gap pushes the title down from the top of the column.
            SpacerKt.Spacer(SizeKt.height(modifier, topSpace), $composer, 6);
            Color2.Companion colors = Color2.Companion;
            Color2 titleColor = Color2.of(colors.getPrimary());
            long titleSize = TextUnitValue.getSp(24);
            FontStyleValue fontStyle = FontStyleValue.of(FontStyleValue.Companion.getNormal());
            FontFamilyHolder.Companion fontCompanion = FontFamilyHolder.Companion;
            FontFamilyHolder fontFamily = fontCompanion.getDefault();
            // The title uses the primary colour at 24sp, normal style and the default family, with
            // no modifier of its own.
            TextKt.Text("Hello KCMP", null, titleColor, titleSize, fontStyle, fontFamily, null, null, null, null, null, 0, false, 0, 0, null, null, $composer, 200070, 0, 131010);
            float space = 32;
            DpUnits.validate_Impl(space);
            SpacerKt.Spacer(SizeKt.height(modifier, space), $composer, 6);
            Alignment.Vertical centerVertically = companion.getCenterVertically();

            // Row node
            $composer.startReplaceableGroup(-1312640838);
            // Row children start from the leading edge and are centred vertically. The row gets
            // the bare companion modifier, so it carries no size modifier of its own.
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, $composer, 48);
            $composer.startReplaceableGroup(529985912);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionContext2 = $composer.getCurrentCompositionLocalMap();
            Modifier2 materialized2 = ComposedModifierKt.materialize($composer, modifier);
            boolean inspectable2 = ModifierInspector.isInspectable(materialized2);
            // This reuses the same node companion as the column, but the row's factory depends on
            // its own inspectable flag.
            Function0 factory2 = (Function0) nodeCompanion.getConstructor().invoke(inspectable2);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory2);
            } else {
                $composer.useNode();
            }
            Updaters.set($composer, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set($composer, compositionContext2, nodeCompanion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash2)) {
                $composer.updateRememberedValue(compositeKeyHash2);
                $composer.apply(compositeKeyHash2, setCompositeKeyHash2);
            }
            Updaters.set($composer, materialized2, nodeCompanion.getSetModifier());

            float imageSize = 60;
            DpUnits.validate_Impl(imageSize);
            // Both images get the same 60dp square size.
            Modifier2 kdsModifier = SizeKt.size(modifier, imageSize);
            ImageResource.Companion imageCompanion = ImageResource.Companion;
            ImageResource kdsImage = imageCompanion.create("https://assets.example/kds-keep-build/kds.png");
            int imageStable = ImageResource.$stable;
            ImageKt.Image(kdsImage, kdsModifier, null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, $composer, imageStable | 0x30, 0, 262140);
            // The 32dp value used for the gap under the title also sets the horizontal gaps on
            // both sides of the plus sign.
            DpUnits.validate_Impl(space);
            SpacerKt.Spacer(SizeKt.width(modifier, space), $composer, 6);
            long plusSize = TextUnitValue.getSp(24);
            FontFamilyHolder plusFontFamily = fontCompanion.getDefault();
            // The plus sign uses the secondary colour, unlike the title's primary.
            TextKt.Text("+", null, Color2.of(colors.getSecondary()), plusSize, null, plusFontFamily, null, null, null, null, null, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
            DpUnits.validate_Impl(space);
            SpacerKt.Spacer(SizeKt.width(modifier, space), $composer, 6);
            DpUnits.validate_Impl(imageSize);
            Modifier2 composeModifier = SizeKt.size(modifier, imageSize);
            ImageKt.Image(imageCompanion.create("https://assets.example/kds-keep-build/compose.png"), composeModifier, null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, $composer, imageStable | 0x30, 0, 262140);

            // Close the row node, then the column node
            $composer.endNode();
            // These two ends pair with the row's two startReplaceableGroup calls, and the two
            // after the next endNode pair with the column's. Any other order would unbalance the
            // composer's group stack.
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // With no forcing flag and skipping allowed, the column and all its children stay as
            // they were.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope it = $composer.endRestartGroup();
        if (it != null) {
            // Restarts Demo on this instance when its scope is invalidated.
            final class RestartLambda extends Lambda implements Function2 {
                /**
                 * The activity is captured so the restart re-invokes Demo on the same instance.
                 */
                public final KcmpHelloDemo receiver;
                public final int changed;

                public RestartLambda(KcmpHelloDemo receiver, int changed) {
                    super(2);
                    this.receiver = receiver;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object composer3, Object num) {
                    invoke((Composer) composer3, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i) {
                    // Re-enters with the low bit added to the captured flags, which makes the
                    // check at the top of Demo run the body again.
                    receiver.Demo(composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            it.updateScope(new RestartLambda(this, $changed));
        }
    }
}
