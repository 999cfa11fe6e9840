/*
 * Singleton RxJava consumer that ignores the emitted Long and logs a debug line when the log flag
 * is nonzero. It then always runs checkImportantCodeCache, without the skipImportantCheck test
 * that ImportantCheckConsumer applies.
 */
package app.yoda.codecache;

import app.startup2.LogOptFlag;
import app.utils.LogUtil2;

public final class BackgroundConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    public static final BackgroundConsumer INSTANCE = new BackgroundConsumer();

    @Override
    public final void accept(Long l) {
        if (LogOptFlag.logOptFlag != 0) {
            LogUtil2.logDebugTagged("YodaCodeCache", "onBackground() start to work");
        }
        YodaCodeCache.INSTANCE.checkImportantCodeCache();
    }
}
