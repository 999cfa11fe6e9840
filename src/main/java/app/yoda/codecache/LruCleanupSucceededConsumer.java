/*
 * Singleton consumer that logs a warning-level success message when a Unit arrives. Its input type
 * matches LruCacheCleanFunction's result.
 */
package app.yoda.codecache;

import app.utils.LogUtil2;
import kotlin.Unit;

public final class LruCleanupSucceededConsumer<T> implements io.reactivex.functions.Consumer<Unit> {
    public static final LruCleanupSucceededConsumer INSTANCE = new LruCleanupSucceededConsumer();

    @Override
    public final void accept(Unit unit) {
        LogUtil2.logWarningTagged("YodaCodeCache", "init: removeLruCache succeed");
    }
}
