/*
 * Singleton consumer that ignores the Long value and logs a debug line when the log flag is
 * nonzero. It runs checkImportantCodeCache unless the static YodaCodeCache.skipImportantCheck flag
 * is set at the moment of the call.
 */
package app.yoda.codecache;

import app.startup2.LogOptFlag;
import app.utils.LogUtil2;

public final class ImportantCheckConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    public static final ImportantCheckConsumer INSTANCE = new ImportantCheckConsumer();

    @Override
    public final void accept(Long l) {
        if (LogOptFlag.logOptFlag != 0) {
            LogUtil2.logDebugTagged("YodaCodeCache", "checkImportant() start to work");
        }
        YodaCodeCache cache = YodaCodeCache.INSTANCE;
        if (!YodaCodeCache.skipImportantCheck) {
            cache.checkImportantCodeCache();
        }
    }
}
