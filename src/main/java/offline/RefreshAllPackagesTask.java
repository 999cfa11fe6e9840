/*
 * RxJava completion action that runs once package info has been updated. It posts a snapshot of
 * every cached package info on EventBus2. It then walks the handler's patchInfoMap and re-requests
 * each package whose needRefresh check passes for the handler's device-support flag. Packages that
 * are not due are only logged.
 */
package offline;

import eventbus.EventBus2;
import io.reactivex.functions.Action;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import app.utils.LogUtil2;
import yoda.offline.match.CachedRequestInfo;

public final class RefreshAllPackagesTask implements Action {

    @Override
    public final void run() {
        EventBus2 eventBus = EventBus2.INSTANCE;

        Collection<CachedRequestInfo> collection = this.handler.patchInfoMap.values(); //内存中的本地包信息
        // Copied into a new list so the posted event holds a snapshot that later map updates do
        // not change.
        List<CachedRequestInfo> list = new ArrayList<>(collection);

        eventBus.post(new PackageListEvent(list)); //更新数据
        LogUtil2.logWarning("Update all offline package info over");
        OfflinePackageHandler handler = this.handler;
        LogUtil2.logWarning("Start to refresh package file because info update");
        for (Map.Entry<String, CachedRequestInfo> entry : handler.patchInfoMap.entrySet()) {
            CachedRequestInfo value = entry.getValue();
            if (!value.needRefresh(handler.isDeviceSupported())) {
                LogUtil2.logWarning("The package " + value.hyId + " file do not refresh now.");
                continue;
            }
            // onRefresh runs first, and the entry is stored back under its hyId before
            // handleNetRequestInfo, so the request works from the refreshed state.
            value.onRefresh();
            handler.patchInfoMap.put(value.hyId, value);
            handler.handleNetRequestInfo(value);
        }
    }

    public final OfflinePackageHandler handler;

    public RefreshAllPackagesTask(OfflinePackageHandler handler) {
        this.handler = handler;
    }

}
