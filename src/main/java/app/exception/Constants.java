/*
 * Holds one shared instance and no constants in the shown code.
 */
package app.exception;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    @NotNull
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }
}
