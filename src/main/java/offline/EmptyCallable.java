/*
 * Shared callable that returns a new, empty DownloadProgress on each call; PackageDownloadFlow
 * emits it when a download is skipped.
 */
package offline;

import java.util.concurrent.Callable;
import response.DownloadProgress;

public final class EmptyCallable<V> implements Callable<Object> {

    public static final EmptyCallable INSTANCE = new EmptyCallable();

    public Object call() {
        return new DownloadProgress();
    }
}
