/*
 * Logs a checkImportant() error as a debug line under the YodaCodeCache tag, only when LogOptFlag
 * is nonzero; nothing else is done with the throwable.
 */
package app.yoda.codecache;

import app.startup2.LogOptFlag;
import app.utils.LogUtil2;

public final class ImportantErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ImportantErrorConsumer INSTANCE = new ImportantErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        if (LogOptFlag.logOptFlag != 0) {
            LogUtil2.logDebugTagged("YodaCodeCache", "checkImportant() error " + th);
        }
    }
}
