/*
 * Wrapper over android.os.Trace: beginSection returns null as its context and endSection ignores
 * its argument, so the calls must be paired in nesting order.
 */
package app.slot;

import android.os.Trace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceHelper {
    public static final int NONE = 0;

    @NotNull
    public static final TraceHelper INSTANCE = new TraceHelper();

    @Nullable
    public final Object beginSection(@NotNull String name) {
        Trace.beginSection(name);
        return null;
    }

    public final void endSection(@Nullable Object traceContext) {
        Trace.endSection();
    }
}
