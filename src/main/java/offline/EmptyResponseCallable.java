/*
 * Shared callable that creates a new DownloadProgress on every call; UnzipStep emits it when no
 * unzip is needed.
 */
package offline;

import java.util.concurrent.Callable;
import response.DownloadProgress;

public final class EmptyResponseCallable<V> implements Callable<Object> {
    
    public static final EmptyResponseCallable INSTANCE = new EmptyResponseCallable();

    public Object call() {
        return new DownloadProgress();
    }
}
