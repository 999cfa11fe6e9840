/*
 * Exposes a single instance, created once at class initialization and annotated as non-null.
 */
package app.empty;

import org.jetbrains.annotations.NotNull;

public final class Empties {
    @NotNull
    public static final Empties EMPTY = new Empties();
}
