/*
 * Wraps, as a Kotlin no-argument function, an update that writes an int install mode onto the
 * matchInfoDao row for one hyId; both values are fixed at construction and applied when invoke
 * runs.
 */
package app.yoda.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallHyTask extends Lambda implements Function0 {
    public final int installMode;
    public final String hyId;
    public final YodaStorageImpl storage;

    public InstallHyTask(YodaStorageImpl yodaStorageImpl, String hyId, int i) {
        super(0);
        this.storage = yodaStorageImpl;
        this.hyId = hyId;
        this.installMode = i;
    }

    public final void execute() {
        this.storage.getDatabase().matchInfoDao().updateInstallMode(this.hyId, this.installMode);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
