/*
 * Wraps, as a Kotlin no-argument function, a call that deletes every row of the storage database's
 * hyDataDao; invoke runs execute and returns Unit.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearHyInfosTask extends Lambda implements Function0 {
    public final YodaStorageImpl storage;

    public ClearHyInfosTask(YodaStorageImpl yodaStorageImpl) {
        super(0);
        this.storage = yodaStorageImpl;
    }

    public final void execute() {
        this.storage.getDatabase().hyDataDao().deleteAll();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
