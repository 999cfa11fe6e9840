/*
 * Runnable that logs a network-change refresh and then walks every entry in the handler's package
 * map. Each package whose info allows a refresh under the current network state has its state
 * reset, is stored back under its hyId, and is passed to updatePackage.
 */
package hybrid.preload;

import app.utils.LogUtil2;

import java.util.Map;
import java.util.Objects;

import offline.OfflinePackageHandler;
import offline.model.OfflinePackageInfo;

public final class OfflinePackageRefreshTask implements Runnable {
    public final OfflinePackageHandler offlineHandler;

    public OfflinePackageRefreshTask(OfflinePackageHandler offlineHandler) {
        this.offlineHandler = offlineHandler;
    }

    @Override
    public final void run() {
        OfflinePackageHandler handler = this.offlineHandler;
        Objects.requireNonNull(handler);
        LogUtil2.logInfo("OfflinePackageHandler", "Start to refresh package file because network changed");
        for (Map.Entry<String, OfflinePackageInfo> entry : handler.packageInfoMap.entrySet()) {
            OfflinePackageInfo value = entry.getValue();
            // Packages that can't refresh now are only logged and keep their current state.
            if (!value.canRefresh(handler.getNetworkState())) {
                LogUtil2.log("The package " + value.hyId + " file do not refresh now.");
                continue;
            }
            value.resetState();
            handler.packageInfoMap.put(value.hyId, value);
            handler.updatePackage(value);
        }
    }
}
