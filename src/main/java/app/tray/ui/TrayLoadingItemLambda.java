/*
 * Draws one loading row for a lazy list: a box that fills the width, is 40 tall and centers its
 * content, holding an animation 40 square built from a JSON asset name. TrayUiSingletons wraps the
 * shared INSTANCE in a composable lambda, and the runtime calls it through the untyped invoke,
 * which unboxes the flags and hands off to the typed one. The typed invoke either skips to the
 * group end or opens two replaceable groups and a reusable node. It then writes the node's measure
 * policy, locals, key hash and modifier, emits the child animation, and closes everything in
 * reverse order.
 */
package app.tray.ui;

import scroll.state.LayoutPolicy;

import com.kwai.kcmp.compose.foundation.layout.BoxKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.ComposeUiNode;

import app.canvas2.Alignment;
import app.lottie2.LottieKt;
import lazy.LazyItemScope;

import app.compose.Updaters;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import unit.DpUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 加载项内容lambda
 */
@SourceDebugExtension("SMAP\nVerticalScrollableTrayUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/ComposableSingletons$VerticalScrollableTrayUIKt$lambda-1$1\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 3 Box.kt\ncom/kwai/kcmp/compose/foundation/layout/BoxKt\n+ 4 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 5 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 6 Composer.kt\nandroidx/compose/runtime/Updater\n*L\n1#1,154:1\n149#2:155\n149#2:190\n69#3,5:156\n74#3:189\n78#3:194\n83#4,6:161\n90#4,4:176\n94#4,2:186\n98#4:193\n368#5,9:167\n377#5:188\n378#5,2:191\n4034#6,6:180\n*S KotlinDebug\n*F\n+ 1 VerticalScrollableTrayUI.kt\ncom/kwai/kmp/component/tray/ui/ComposableSingletons$VerticalScrollableTrayUIKt$lambda-1$1\n*L\n93#1:155\n99#1:190\n90#1:156,5\n90#1:189\n90#1:194\n90#1:161,6\n90#1:176,4\n90#1:186,2\n90#1:193\n90#1:167,9\n90#1:188\n90#1:191,2\n90#1:180,6\n*E\n")
public final class TrayLoadingItemLambda extends Lambda implements Function3 {

    // 单例实例
    public static final TrayLoadingItemLambda INSTANCE = new TrayLoadingItemLambda();

    public TrayLoadingItemLambda() {
        // The 3 declares the arity that Function3 callers expect: scope, composer and change
        // flags.
        super(3);
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        // The third argument must be a Number or the cast throws; the typed overload does all the
        // work and Unit.INSTANCE is the fixed result.
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int it) {
        // Fails at once when the scope is null, before any group is opened on the composer.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // composer.skipToGroupEnd() replaces the body only when bit 16 is set, bit 1 is clear and composer.getSkipping()
        // is true. For example, 16 passes the mask test, while 17 or 0 fail it and always draw.
        if ((it & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart here and traceEventEnd at the end are each guarded by the same
            // isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1159291549, it, -1, "com.kwai.kmp.component.tray.ui.ComposableSingletons$VerticalScrollableTrayUIKt.lambda-1.<anonymous> (VerticalScrollableTrayUI.kt:89)");
            }
            Modifier2.Companion companion = Modifier2.Companion;
            // The 1 mask makes the default stub ignore the 0.0F and use the fraction's default
            // value.
            Modifier2 fillMaxWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            float height = 40;
            DpUtils.constructorImpl(height);
            // Height is chained after width, so the final modifier is full width and 40 tall; the
            // same height later sizes the animation as a square.
            Modifier2 heightModifier = SizeKt.height(fillMaxWidth, height);
            Alignment center = Alignment.companion.getCenter();
            composer.startReplaceableGroup(1169186009);
            // Centers the box content; false is passed for propagating minimum constraints to the
            // child.
            LayoutPolicy layoutPolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            composer.startReplaceableGroup(529985912);
            // The key hash, the locals map and the materialized modifier are captured before the
            // node is created or reused, because they are written into it right after.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier2 modifier = ComposedModifierKt.materializeModifier(composer, heightModifier);
            boolean modifierFlag = ml0.b_2.a(modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = (kotlin.jvm.functions.Function0) companion2.getConstructor().invoke(modifierFlag);
            // invalidApplier() runs whenever the check fails, and the throw is reached only if that call
            // returns.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // 创建或复用布局节点
            composer.startReusableNode();
            // A new node is built from constructor only while inserting; otherwise the node
            // already in the slot table is reused. The startReusableNode above is closed by
            // endNode once the child animation is emitted, so the animation becomes the box's
            // child.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, layoutPolicyRememberBoxMeasurePolicy, companion2.getSetMeasurePolicy());
            Updaters.set(composer, compositionContext, companion2.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when the node is new or the remembered hash
            // differs, so an unchanged hash costs one comparison.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                composer.updateRememberedValue(currentCompositeKeyHash);
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(composer, modifier, companion2.getSetModifier());
            // The asset is named by file, and the result goes straight into LottieKt.Lottie as the
            // animation source.
            sl0.a_2 loadingAnimation = sl0.a_2.c.a("lottie_valmedex_kcmp_loading.json");
            DpUtils.constructorImpl(height);
            LottieKt.Lottie(loadingAnimation, SizeKt.size(companion, height), true, 0.0, null, null, null, null, null, null, null, composer, sl0.a_2.d | 432, 0, 2040);
            // The two endReplaceableGroup() calls pair with the two startReplaceableGroup() calls opened above; dropping either
            // unbalances them.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
