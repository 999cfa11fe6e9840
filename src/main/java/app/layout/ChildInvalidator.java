/*
 * Callback that takes a no-argument action and enqueues it on the captured wrapper's invalidations
 * queue instead of running it, then returns Unit.
 */
package app.layout;

import com.kwai.kcmp.compose.ui.node.LayoutNodeWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChildInvalidator implements Function1 {
    public final LayoutNodeWrapper $owner;

    public ChildInvalidator(LayoutNodeWrapper layoutNodeWrapper) {
        this.$owner = layoutNodeWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Function0) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Function0 action) {
        // A null action fails here, before anything is enqueued.
        Intrinsics.checkNotNullParameter(action, "it");
        this.$owner.invalidations.enqueue(action);
    }
}
