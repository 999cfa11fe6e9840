/*
 * Exposes an eagerly built InstanceHolder through the static final instance field.
 */
package app.valmedex;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder instance = new InstanceHolder();
}
