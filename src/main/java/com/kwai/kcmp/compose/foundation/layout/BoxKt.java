package com.kwai.kcmp.compose.foundation.layout;

import app.canvas2.Alignment;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import scroll.state.LayoutPolicy;

public final class BoxKt {
    private static final Map<Alignment, LayoutPolicy> CACHED = new HashMap<>();
    private static final Map<Alignment, LayoutPolicy> CACHED_PROPAGATING = new HashMap<>();

    private BoxKt() {
    }

    /**
     * A box stacks its children on one another, each placed by contentAlignment. With
     * propagateMinConstraints the box's minimum size is passed on to the children.
     */
    @NotNull
    public static LayoutPolicy boxMeasurePolicy(@NotNull Alignment contentAlignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(contentAlignment, propagateMinConstraints);
    }

    /**
     * As boxMeasurePolicy, but one shared policy for each alignment and flag.
     */
    @NotNull
    public static synchronized LayoutPolicy maybeCachedBoxMeasurePolicy(@NotNull Alignment contentAlignment,
            boolean propagateMinConstraints) {
        Map<Alignment, LayoutPolicy> cache = propagateMinConstraints ? CACHED_PROPAGATING : CACHED;
        LayoutPolicy policy = cache.get(contentAlignment);
        if (policy == null) {
            policy = boxMeasurePolicy(contentAlignment, propagateMinConstraints);
            cache.put(contentAlignment, policy);
        }
        return policy;
    }

    /**
     * The policy of a box with its content at the top start.
     */
    @NotNull
    public static LayoutPolicy getBoxMeasurePolicy() {
        return maybeCachedBoxMeasurePolicy(Alignment.Companion.topStart, false);
    }

    static final class BoxMeasurePolicy implements LayoutPolicy {
        final Alignment alignment;
        final boolean propagateMinConstraints;

        BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }
    }
}
