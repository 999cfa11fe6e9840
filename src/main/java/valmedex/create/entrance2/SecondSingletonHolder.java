/*
 * Provides one eagerly built INSTANCE, and the private constructor blocks any other;
 * ShowViewAction takes this type as its event.
 */
package valmedex.create.entrance2;

import org.jetbrains.annotations.NotNull;

public final class SecondSingletonHolder {

    @NotNull
    public static final valmedex.create.entrance2.SecondSingletonHolder INSTANCE;

    private SecondSingletonHolder() {
    }

    static {
        INSTANCE = new valmedex.create.entrance2.SecondSingletonHolder();
    }

}
