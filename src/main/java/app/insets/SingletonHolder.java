package app.insets;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state. INSTANCE is created once at class load.
 */
public final class SingletonHolder {

    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
