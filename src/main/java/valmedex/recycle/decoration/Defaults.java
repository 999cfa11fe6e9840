/*
 * Exposes one shared, non-null instance through a public static field.
 */
package valmedex.recycle.decoration;

import org.jetbrains.annotations.NotNull;

final public class Defaults {
    @NotNull
    public static final Defaults instance = new Defaults();
}
