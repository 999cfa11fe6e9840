/*
 * Wraps, as a Kotlin no-argument function, an update that stamps a delCode onto the matchInfoDao
 * row of one hyId, and also records a deletion time when the switch config enables it.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.switchconfig.SwitchHelper;

public final class DeleteHyWithCodeTask extends Lambda implements Function0 {
    public final String delCode;
    public final String hyId;
    public final YodaStorageImpl storage;

    public DeleteHyWithCodeTask(YodaStorageImpl yodaStorageImpl, String hyId, String delCode) {
        super(0);
        this.storage = yodaStorageImpl;
        this.hyId = hyId;
        this.delCode = delCode;
    }

    public final void execute() {
        // The switch is read each time execute runs, not at construction, and the stored time is
        // System.currentTimeMillis() at that moment.
        if (SwitchHelper.INSTANCE.getSwitchConfig().isDeleteTimeEnabled()) {
            this.storage.getDatabase().matchInfoDao().updateDelCodeAndTime(this.hyId, this.delCode, System.currentTimeMillis());
        } else {
            this.storage.getDatabase().matchInfoDao().updateDelCode(this.hyId, this.delCode);
        }
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
