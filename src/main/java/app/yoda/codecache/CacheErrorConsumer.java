package app.yoda.codecache;

import app.utils.LogUtil2;

public final class CacheErrorConsumer<T> implements ph2.g_2<Throwable> {
    public static final CacheErrorConsumer INSTANCE = new CacheErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        // Logs the throwable under the YodaCodeCache tag and does not rethrow.
        LogUtil2.logErrorWithThrowable("YodaCodeCache", th);
    }
}
