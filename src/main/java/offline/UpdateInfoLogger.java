/*
 * Stateless RxJava consumer, shared through the INSTANCE singleton, that casts each emitted item
 * to OfflinePackageInfo and logs a warning naming its hyId.
 */
package offline;

import io.reactivex.functions.Consumer;
import app.utils.LogUtil2;
import model.OfflinePackageInfo;

public final class UpdateInfoLogger<T> implements Consumer<T> {

    public static final offline.UpdateInfoLogger INSTANCE;

    @Override
    public void accept(T t) {
        OfflinePackageInfo offlinePackageInfo = (OfflinePackageInfo) t;
        LogUtil2.logWarning("Update offline package info - " + offlinePackageInfo.hyId);
    }

    static {
        UpdateInfoLogger updateInfoLogger = new UpdateInfoLogger();
        INSTANCE = updateInfoLogger;
    }

}
