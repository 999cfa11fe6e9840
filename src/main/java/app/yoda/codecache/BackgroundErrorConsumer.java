/*
 * Logs an onBackground() error as a debug line, only when LogOptFlag is nonzero; otherwise nothing
 * is done with the throwable.
 */
package app.yoda.codecache;

import app.startup2.LogOptFlag;
import app.utils.LogUtil2;

public final class BackgroundErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final BackgroundErrorConsumer INSTANCE = new BackgroundErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        if (LogOptFlag.logOptFlag != 0) {
            LogUtil2.logDebugTagged("YodaCodeCache", "onBackground() error " + th);
        }
    }
}
