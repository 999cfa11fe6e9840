package app.yoda.codecache;

import app.utils.LogUtil2;
import zh2.b2_2;

public final class LruCleanupSucceededConsumer<T> implements ph2.g_2<b2_2> {
    public static final LruCleanupSucceededConsumer INSTANCE = new LruCleanupSucceededConsumer();

    @Override
    public final void accept(b2_2 unit) {
        // The emitted value is ignored, and success is logged at warning level.
        LogUtil2.logWarningTagged("YodaCodeCache", "init: removeLruCache succeed");
    }
}
