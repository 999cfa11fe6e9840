/*
 * Wraps, as a Kotlin no-argument function, a call that clears every row of the storage database's
 * matchInfoDao; invoke runs execute and returns Unit.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAppInfosTask extends Lambda implements Function0 {
    public final YodaStorageImpl storage;

    public ClearAppInfosTask(YodaStorageImpl yodaStorageImpl) {
        super(0);
        this.storage = yodaStorageImpl;
    }

    public final void execute() {
        this.storage.getDatabase().matchInfoDao().clearAll();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
