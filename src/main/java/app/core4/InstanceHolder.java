/*
 * Holds a single shared instance of an otherwise empty final class, created when the class loads.
 */
package app.core4;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
