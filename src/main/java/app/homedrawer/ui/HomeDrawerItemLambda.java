/*
 * Emits one child, yl0.c1_2.a, as the body of a lazy-list item and gives it a Modifier2 with a
 * height of 25. The singleton INSTANCE is wrapped as composable lambda 1053827114 by
 * HomeDrawerComposables.
 */
package app.homedrawer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import lazy.LazyItemScope;

import unit.DpUtils;

@SourceDebugExtension({"SMAP\nHomeDrawerUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeDrawerUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ComposableSingletons$HomeDrawerUIKt$lambda-1$1\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n*L\n1#1,94:1\n149#2:95\n*S KotlinDebug\n*F\n+ 1 HomeDrawerUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ComposableSingletons$HomeDrawerUIKt$lambda-1$1\n*L\n63#1:95\n*E\n"})
public final class HomeDrawerItemLambda extends Lambda implements Function3 {
    public static final HomeDrawerItemLambda INSTANCE = new HomeDrawerItemLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Generic Function3 entry point: it casts the receiver and composer, unboxes the Integer
        // flags and delegates to the typed overload.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when the flags hold 16 without bit 1 and the composer is
        // skipping; for example changed = 16 masks to 16 and may skip, while changed = 17 masks to
        // 17 and always runs the body.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1053827114, changed, -1, "com.kwai.kmp.feature.home.homedrawer.ui.ComposableSingletons$HomeDrawerUIKt.lambda-1.<anonymous> (HomeDrawerUI.kt:62)");
        }
        Modifier2.Companion modifier = Modifier2.Companion;
        float height = 25;
        // The return value of constructorImpl is ignored, so SizeKt.height receives the plain
        // float 25.
        DpUtils.constructorImpl(height);
        yl0.c1_2.a(SizeKt.height(modifier, height), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public HomeDrawerItemLambda() {
        // Arity 3 matches invoke's receiver, composer and changed-flags arguments.
        super(3);
    }
}
