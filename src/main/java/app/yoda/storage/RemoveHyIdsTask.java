/*
 * Wraps, as a Kotlin no-argument function, a delete of the matchInfoDao rows for a list of hyIds;
 * the list is kept by reference and read only when invoke runs execute.
 */
package app.yoda.storage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveHyIdsTask extends Lambda implements Function0 {
    public final List hyIds;
    public final YodaStorageImpl storage;

    public RemoveHyIdsTask(YodaStorageImpl yodaStorageImpl, List list) {
        super(0);
        this.storage = yodaStorageImpl;
        this.hyIds = list;
    }

    public final void execute() {
        this.storage.getDatabase().matchInfoDao().deleteByHyIds(this.hyIds);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
