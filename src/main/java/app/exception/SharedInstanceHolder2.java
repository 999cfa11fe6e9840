/*
 * Exposes one eagerly created instance of itself through a static field.
 */
package app.exception;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceHolder2 {

    @NotNull
    public static final SharedInstanceHolder2 INSTANCE = new SharedInstanceHolder2();

}
