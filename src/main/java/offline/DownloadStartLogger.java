/*
 * Shared consumer that logs a fixed download-start warning; the Disposable it receives is only
 * cast and is neither used nor disposed.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DownloadStartLogger<T> implements Consumer {

    public static final DownloadStartLogger INSTANCE = new DownloadStartLogger();

    public final void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
        LogUtil2.logWarning("download start.");
    }
    
}
