/*
 * Holds a single shared instance with no state or behaviour.
 */
package app.ui.util;

import org.jetbrains.annotations.NotNull;

public final class Placeholder {
    @NotNull
    public static final Placeholder instance;

    static {
        Placeholder placeholder = new Placeholder();
        instance = placeholder;
    }
}
