/*
 * Tracks an enabled flag, a paused flag and a visible count, and reports one derived boolean to a
 * callback given at construction. Only setVisibleCount triggers a report; assigning enabled or
 * paused directly does not, so callers must then call dispatchPaused for the callback to see the
 * change.
 */
package app.compose.slot;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PauseController {
    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion(null);
    public static final int stableFlags;
    public boolean enabled;
    public boolean paused;
    @org.jetbrains.annotations.NotNull
    public final Function1<Boolean, Unit> pausedCallback;
    public int visibleCount;

    static {
        stableFlags = 8;
    }

    public PauseController(@org.jetbrains.annotations.NotNull Function1<? super Boolean, Unit> setPausedCallback) {
        Intrinsics.checkNotNullParameter(setPausedCallback, "setPausedCallback");
        this.pausedCallback = (Function1<Boolean, Unit>) setPausedCallback;
        // Starts enabled, so with paused false and a count of zero the first dispatch passes true.
        this.enabled = true;
    }

    /**
     * Stores any value, negative included, and dispatches each time even when unchanged; for
     * example, setting 2 while enabled passes false, and setting 0 afterwards passes true unless
     * paused is set.
     */
    public final void setVisibleCount(int value) {
        this.visibleCount = value;
        dispatchPaused();
    }

    public final int getVisibleCount() {
        return this.visibleCount;
    }

    // Passes false while enabled and either paused or with a positive visible count, true otherwise.
    public final void dispatchPaused() {
        boolean z = false;
        if (this.enabled && (this.paused || this.visibleCount > 0)) {
            z = true;
        }
        this.pausedCallback.invoke(Boolean.valueOf(!z));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
