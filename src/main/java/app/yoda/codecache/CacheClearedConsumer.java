package app.yoda.codecache;

import app.utils.LogUtil2;
import zh2.b2_2;

public final class CacheClearedConsumer<T> implements ph2.g_2<b2_2> {
    public static final CacheClearedConsumer INSTANCE = new CacheClearedConsumer();

    @Override
    public final void accept(b2_2 unit) {
        // Ignores the emitted value and only logs the clear at warning level.
        LogUtil2.logWarningTagged("YodaCodeCache", "Code cache cleared.");
    }
}
