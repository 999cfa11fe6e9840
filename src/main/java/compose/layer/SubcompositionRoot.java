/*
 * The outer composable body of a subcomposition. Unless skipped, it asks compositionProvider for a
 * CompositionLocalMap and remembers a composable lambda wrapping a SubcompositionContent for the
 * same holder and content. It then gives both to CompositionHost.provide. The two bodies nest: the
 * map's locals are provided first, then the owner local, and then the user content runs. Both use
 * the same skip check and trace bracketing.
 */
package compose.layer;

import com.kwai.kcmp.compose.ui.node.OwnerHolder;
import com.kwai.kcmp.compose.ui.platform.CompositionHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubcompositionRoot implements Function2 {
    public final Function0<CompositionLocalMap> compositionProvider;
    public final OwnerHolder holder;
    public final Function2<Composer, Integer, Unit> content;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // When the low two bits are 2 and the composer is skipping, the group is skipped, and the
        // provider is not called.
        if ((changedFlags & 3) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1256933463, changedFlags, -1,
                        "com.kwai.kcmp.compose.ui.platform.setContent.<anonymous> (Subcomposition.kt:52)");
            }
            // compositionProvider is invoked on every run that isn't skipped. The wrapper is
            // remembered under key -1655368447, so the same lambda instance can be reused across
            // recompositions.
            CompositionHost.provide(compositionProvider.invoke(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1655368447, true,
                            new SubcompositionContent(holder, content), currentComposer, 54),
                    currentComposer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public SubcompositionRoot(Function0<CompositionLocalMap> compositionProvider, OwnerHolder holder,
            Function2<? super Composer, ? super Integer, Unit> content) {
        this.compositionProvider = compositionProvider;
        this.holder = holder;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }
}
