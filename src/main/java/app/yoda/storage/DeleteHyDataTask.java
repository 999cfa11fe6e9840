/*
 * Wraps, as a Kotlin no-argument function, a delete of the hyDataDao rows for one hyId in the
 * storage's database; the id is fixed at construction and used when invoke runs.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteHyDataTask extends Lambda implements Function0 {
    public final String hyId;
    public final YodaStorageImpl storage;

    public DeleteHyDataTask(YodaStorageImpl yodaStorageImpl, String hyId) {
        super(0);
        this.storage = yodaStorageImpl;
        this.hyId = hyId;
    }

    public final void execute() {
        this.storage.getDatabase().hyDataDao().deleteByHyId(this.hyId);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
