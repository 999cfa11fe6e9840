/*
 * Shared consumer that logs a fixed download-success warning; the DownloadProgress it receives is
 * only cast, and its contents are not inspected.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;
import response.DownloadProgress;

public final class DownloadSuccessLogger<T> implements Consumer {

    public static final DownloadSuccessLogger INSTANCE = new DownloadSuccessLogger();

    public final void accept(Object obj) {
        DownloadProgress progress = (DownloadProgress) obj;
        LogUtil2.logWarning("download success.");
    }
}
