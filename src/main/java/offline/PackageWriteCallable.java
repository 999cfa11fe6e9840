/*
 * Callable that names the file a full package download writes to. With UDE enabled it asks the
 * handler for the zip file with the "WRITE" tag; otherwise it uses the static legacy zip path.
 */
package offline;

import app.switchconfig.SwitchHelper;
import java.util.concurrent.Callable;
import yoda.offline.match.CachedRequestInfo;

public final class PackageWriteCallable<V> implements Callable {
    
    public final CachedRequestInfo info;
    
    public final OfflinePackageHandler offlineManager;
    
    public Object call() {
        return SwitchHelper.instance.getUdeConfig().enable ? this.offlineManager.getZipFile(this.info.hyId, "WRITE") : OfflinePackageHandler.getPackageZipFile(this.info.hyId);
    }

    public PackageWriteCallable(OfflinePackageHandler offlineManager, CachedRequestInfo requestInfo) {
        this.offlineManager = offlineManager;
        this.info = requestInfo;

    }
}
