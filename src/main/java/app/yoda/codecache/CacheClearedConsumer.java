/*
 * Singleton consumer that logs a warning that the code cache was cleared whenever a Unit arrives.
 * Its input matches what CacheInitTask returns.
 */
package app.yoda.codecache;

import app.utils.LogUtil2;
import kotlin.Unit;

public final class CacheClearedConsumer<T> implements io.reactivex.functions.Consumer<Unit> {
    public static final CacheClearedConsumer INSTANCE = new CacheClearedConsumer();

    @Override
    public final void accept(Unit unit) {
        LogUtil2.logWarningTagged("YodaCodeCache", "Code cache cleared.");
    }
}
