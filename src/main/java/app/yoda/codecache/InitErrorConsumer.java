/*
 * Singleton error consumer that always logs the throwable at error level under the YodaCodeCache
 * tag, with no flag check.
 */
package app.yoda.codecache;

import app.utils.LogUtil2;

public final class InitErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final InitErrorConsumer INSTANCE = new InitErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        LogUtil2.logErrorWithThrowable("YodaCodeCache", th);
    }
}
