/*
 * Holder for optional jank monitor hooks, fixed at construction: a listener, a per-frame callback,
 * and a filter that takes two snapshots and returns a Boolean.
 */
package app.jank.monitor2;

import app.jank.snapshot.JankSnapshot;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

public final class JankMonitorConfig {
    @Nullable
    public final JankFrameCallback frameCallback;
    @Nullable
    public final Function2<JankSnapshot, JankSnapshot, Boolean> jankFilter;
    @Nullable
    public final JankListener jankListener;

    /**
     * Delegates to the full constructor with every hook null.
     */
    public JankMonitorConfig() {
        this(null, null, null);
    }

    @Nullable
    public final JankListener getJankListener() {
        return this.jankListener;
    }

    public JankMonitorConfig(@Nullable JankListener jankListener, @Nullable JankFrameCallback frameCallback, @Nullable Function2<? super JankSnapshot, ? super JankSnapshot, Boolean> jankFilter) {
        this.jankListener = jankListener;
        this.frameCallback = frameCallback;
        // The cast only narrows the wildcard generic type; generics are erased, so it adds no
        // runtime check.
        this.jankFilter = (Function2<JankSnapshot, JankSnapshot, Boolean>) jankFilter;
    }
}
