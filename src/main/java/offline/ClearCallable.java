/*
 * Callable that calls clearOnSync on the handler it was given and returns Unit, so it can feed an
 * RxJava source.
 */
package offline;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ClearCallable<V> implements Callable {

    public final OfflinePackageHandler manager;

    public Object call() {
        this.manager.clearOnSync();
        return Unit.INSTANCE;
    }

    public ClearCallable(OfflinePackageHandler offlineManager) {
        this.manager = offlineManager;
    }
}
