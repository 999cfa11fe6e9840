/*
 * The inner composable body of a subcomposition. Unless the composer can skip it, it provides the
 * holder's owner as a composition local around the content lambda, wrapped in trace start and end
 * events while tracing is active.
 */
package compose.layer;

import com.kwai.kcmp.compose.ui.node.OwnerHolder;
import com.kwai.kcmp.compose.ui.platform.OwnerLocals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcompositionContent implements Function2 {
    public final OwnerHolder holder;
    public final Function2<Composer, Integer, Unit> content;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // The usual Compose skip check: when the low two bits are 2 and the composer is skipping,
        // the whole group is jumped over and the content is not run.
        if ((changedFlags & 3) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one SubcompositionRoot passes to rememberComposableLambda
                // when it wraps this body.
                ComposerKt.traceEventStart(-1655368447, changedFlags, -1,
                        "com.kwai.kcmp.compose.ui.platform.setContent.<anonymous>.<anonymous> (Subcomposition.kt:53)");
            }
            // The owner is read from the holder on each run that isn't skipped, and 0 is passed as
            // the changed flags.
            OwnerLocals.provide(holder.getOwner(), content, currentComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public SubcompositionContent(OwnerHolder holder, Function2<? super Composer, ? super Integer, Unit> content) {
        this.holder = holder;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }
}
