/*
 * Keeps the process name in one static field that every instance reports.
 */
package threadpool.monitor;

import org.jetbrains.annotations.NotNull;

public final class ProcessHolder {
    @NotNull
    public static String processName = "";
    public static final ProcessHolder INSTANCE = new ProcessHolder();

    @NotNull
    public final String getProcessName() {
        return ProcessHolder.processName;
    }
}
