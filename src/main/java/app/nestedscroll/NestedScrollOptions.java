/*
 * Holds a fixed pair of nested-scroll modes, one for forward and one for backward scrolling.
 * ScrollViewProps builds it from its nestedScroll property and falls back to it when that property
 * fails to parse.
 */
package app.nestedscroll;

import com.kwai.kcmp.component.kwui.android.component.scroller.NestedScrollMode;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NestedScrollOptions {
    @NotNull
    public final NestedScrollMode forward;
    @NotNull
    public final NestedScrollMode backward;

    @NotNull
    public final NestedScrollMode getForward(){
        return this.forward;
    }

    public NestedScrollOptions(@NotNull NestedScrollMode forward, @NotNull NestedScrollMode backward) {
        Intrinsics.checkNotNullParameter(forward, "forward");
        Intrinsics.checkNotNullParameter(backward, "backward");
        this.forward = forward;
        this.backward = backward;
    }

    /**
     * Each set bit of mask replaces an argument with SELF_ONLY: bit 1 forward, bit 2 backward.
     * Mask 3, as the no-argument constructor passes, gives SELF_ONLY for both.
     */
    public NestedScrollOptions(NestedScrollMode forward, NestedScrollMode backward, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? NestedScrollMode.SELF_ONLY : forward,
                (mask & 2) != 0 ? NestedScrollMode.SELF_ONLY : backward);
    }

    public NestedScrollOptions() {
        this(null, null, 3, null);
    }
}
