/*
 * Wraps, as a Kotlin no-argument function, a delete by hyId through matchInfoDao, unlike the
 * hyDataDao delete in DeleteHyDataTask; invoke runs execute and returns Unit.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveHyTask extends Lambda implements Function0 {
    public final String hyId;
    public final YodaStorageImpl storage;

    public RemoveHyTask(YodaStorageImpl yodaStorageImpl, String hyId) {
        super(0);
        this.storage = yodaStorageImpl;
        this.hyId = hyId;
    }

    public final void execute() {
        this.storage.getDatabase().matchInfoDao().deleteByHyId(this.hyId);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
