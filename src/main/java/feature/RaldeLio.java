/*
 * Holds one process-wide on/off flag in a static field; isEnabled reads that field, so every
 * instance, including the shared one, reports the same value.
 */
package feature;

import org.jetbrains.annotations.NotNull;

public final class RaldeLio {
    @NotNull
    public static final RaldeLio instance = new RaldeLio();
    public static boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
