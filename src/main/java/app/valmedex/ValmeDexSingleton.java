/*
 * One eager shared instance; ValmeDexApiRoute null-checks it before returning its fixed host.
 */
package app.valmedex;

import org.jetbrains.annotations.NotNull;

public final class ValmeDexSingleton {
    @NotNull
    public static final ValmeDexSingleton instance = new ValmeDexSingleton();
}
