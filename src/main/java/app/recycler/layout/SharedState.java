/*
 * Singleton holding one static boolean flag shared across callers.
 */
package app.recycler.layout;

import org.jetbrains.annotations.NotNull;

public final class SharedState {
    @NotNull
    public static final SharedState INSTANCE = new SharedState();
    public static boolean flag;

}
