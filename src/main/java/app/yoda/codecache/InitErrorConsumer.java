package app.yoda.codecache;

import app.utils.LogUtil2;

public final class InitErrorConsumer<T> implements ph2.g_2<Throwable> {
    public static final InitErrorConsumer INSTANCE = new InitErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        // Logs the init failure with its throwable and does not rethrow.
        LogUtil2.logErrorWithThrowable("YodaCodeCache", th);
    }
}
