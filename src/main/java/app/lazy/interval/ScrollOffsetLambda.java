/*
 * Offset function for a modifier: on each call it packs zero and the current int from offsetState
 * into an offset.
 */
package app.lazy.interval;

import app.compose.unit.Density;
import unit.OffsetPacker;
import app.compose.unit.OffsetUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollOffsetLambda implements Function1 {

    public final androidx.compose.runtime.State offsetState;

    public ScrollOffsetLambda(androidx.compose.runtime.State offsetState) {
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.runtime.State state = this.offsetState;
        Intrinsics.checkNotNullParameter((Density) receiver, "$this$offset");
        // The state is read inside the call rather than at construction, so each invocation sees
        // the latest value.
        return OffsetUtil.toOffset(OffsetPacker.pack(0, ((Number) state.getValue()).intValue()));
    }
}
