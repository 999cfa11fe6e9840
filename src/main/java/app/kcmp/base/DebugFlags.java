/*
 * Holds two static debug switches, both false until set; INSTANCE carries no state.
 */
package app.kcmp.base;

import org.jetbrains.annotations.NotNull;

public final class DebugFlags {
    @NotNull
    public static final DebugFlags INSTANCE;
    public static boolean debugEnabled;
    public static boolean tracing;

    static {
        INSTANCE = new DebugFlags();
    }
}
