/*
 * Holds one shared instance of an otherwise empty final class.
 */
package valmedex.home.cache;

import org.jetbrains.annotations.NotNull;

public final class CacheSingleton {

    @NotNull
    public static final CacheSingleton INSTANCE = new CacheSingleton();
}
