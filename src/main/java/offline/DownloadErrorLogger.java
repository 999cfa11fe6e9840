/*
 * Shared consumer that logs a fixed download-error warning; the Throwable it receives is only
 * cast, and its details are not written to the log.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;

public final class DownloadErrorLogger<T> implements Consumer {
    
    public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtil2.logWarning("download error.");
    }
}
