/*
 * RxJava next-item callback that receives a DownloadProgress and logs a warning that patching
 * succeeded for the hyId of the CachedRequestInfo passed to its constructor.
 */
package offline;

import io.reactivex.functions.Consumer;
import app.utils.LogUtil2;
import yoda.offline.match.CachedRequestInfo;
import response.DownloadProgress;

public final class PatchSuccessConsumer2<T> implements Consumer<T> {

    @Override
    public void accept(T t) {
        DownloadProgress dp = (DownloadProgress) t;
        LogUtil2.logWarning(this.requestInfo.hyId + " patch success.");
    }

    public final CachedRequestInfo requestInfo;
    public PatchSuccessConsumer2(CachedRequestInfo receiver) {
        this.requestInfo = receiver;
    }
}
