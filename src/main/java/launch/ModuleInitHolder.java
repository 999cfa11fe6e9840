/*
 * Empty singleton holder that exposes only its INSTANCE field.
 */
package launch;

import org.jetbrains.annotations.NotNull;

public final class ModuleInitHolder {
    @NotNull
    public static final ModuleInitHolder INSTANCE = new ModuleInitHolder();
}
