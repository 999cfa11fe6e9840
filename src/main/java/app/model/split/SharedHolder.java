/*
 * Holds one eagerly created shared instance in a static field; the class itself has no state.
 */
package app.model.split;

import org.jetbrains.annotations.NotNull;

public final class SharedHolder {
    @NotNull
    public static final SharedHolder instance = new SharedHolder();
}
