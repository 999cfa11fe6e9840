/*
 * Shared settings and helpers for turning stack frames into text lines of the form "#  at
 * <frame>", each ending in a newline. appendTrace skips a null array, entries that are not
 * StackTraceElement and frames whose class is in ignoredClassNames. appendTraceLine writes any
 * object unfiltered. useBacktrace, sampleRate and mainLooper are read by the capture code to
 * choose the trace method and the sampling.
 */
package threadpool.monitor;

import android.os.Looper;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceFormatter {
    public static final TraceFormatter INSTANCE = new TraceFormatter();
    // frames of these classes are left out of formatted traces
    public static final HashSet<String> ignoredClassNames = new HashSet<>();
    /**
     * Volatile, so capturing threads see a change without other synchronization.
     */
    public static volatile boolean useBacktrace;
    // share of trace captures taken on the main looper
    public static double sampleRate;
    public static Looper mainLooper = Looper.getMainLooper();

    @NotNull
    public final String formatTrace(@NotNull Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        this.appendTrace(throwable.getStackTrace(), sb);
        return sb.toString();
    }

    @NotNull
    public final StringBuilder appendTraceLine(@NotNull StringBuilder sb, @NotNull Object line) {
        sb.append("#  at ");
        sb.append(line);
        sb.append("\n");
        return sb;
    }

    public final void appendTrace(@Nullable Object[] trace, @NotNull StringBuilder sb) {
        if (trace == null) return;
        for (Object element : trace) {
            if (element instanceof StackTraceElement) {
                String className = ((StackTraceElement) element).getClassName();
                if (!ignoredClassNames.contains(className)) {
                    this.appendTraceLine(sb, element);
                }
            }
        }
    }
}
