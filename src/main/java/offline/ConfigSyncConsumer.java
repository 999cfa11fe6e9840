/*
 * Takes the list of stored match-info rows and puts each one into the handler's matchInfoCache
 * under its hyId, in list order.
 */
package offline;

import java.util.List;

import io.reactivex.functions.Consumer;
import yoda.offline.match.OfflinePackageMatchInfoDB;

/**
 * Puts the loaded match-info rows into the handler's cache, keyed by hyId.
 */
public final class ConfigSyncConsumer implements Consumer<List<? extends OfflinePackageMatchInfoDB>> {

    public final OfflinePackageHandler handler;

    public ConfigSyncConsumer(OfflinePackageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(List<? extends OfflinePackageMatchInfoDB> list) {
        // An empty list, which the initial load gives on a failed read, leaves the cache
        // unchanged.
        for (OfflinePackageMatchInfoDB info : list) {
            this.handler.matchInfoCache.put(info.hyId, info);
        }
    }
}
