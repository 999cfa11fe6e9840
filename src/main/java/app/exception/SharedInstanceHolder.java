/*
 * Holds one eagerly created, non-null shared instance in a static field.
 */
package app.exception;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceHolder {

    @NotNull
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

}
