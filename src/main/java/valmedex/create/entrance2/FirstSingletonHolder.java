/*
 * Provides one eagerly built INSTANCE, and the private constructor blocks any other;
 * SlideOutAnimationAction takes this type as its event.
 */
package valmedex.create.entrance2;

import org.jetbrains.annotations.NotNull;

public final class FirstSingletonHolder {

    @NotNull
    public static final valmedex.create.entrance2.FirstSingletonHolder INSTANCE;

    private FirstSingletonHolder() {
    }

    static {
        INSTANCE = new valmedex.create.entrance2.FirstSingletonHolder();
    }

}
