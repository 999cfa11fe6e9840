package offline;

import java.util.List;
import java.util.concurrent.Callable;

import app.yoda.storage.LoadHyItemsTask;
import app.yoda.storage.YodaStorageImpl;
import kotlin.collections.CollectionsKt;
import yoda.offline.match.OfflinePackageMatchInfoDB;

/**
 * Initial load: reads every stored match-info row. A failed read gives an empty list, because
 * fromCallable rejects a null result.
 */
public final class MaskEditComponent implements Callable<List<? extends OfflinePackageMatchInfoDB>> {

    public final OfflinePackageHandler handler;

    public MaskEditComponent(OfflinePackageHandler handler) {
        this.handler = handler;
    }

    @Override
    public List<? extends OfflinePackageMatchInfoDB> call() {
        YodaStorageImpl storage = this.handler.storage;
        List<? extends OfflinePackageMatchInfoDB> list = storage.runSafely(new LoadHyItemsTask(storage));
        return list != null ? list : CollectionsKt.<OfflinePackageMatchInfoDB>emptyList();
    }
}
