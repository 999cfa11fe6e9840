/*
 * RxJava error callback that logs, at info level, that patching failed for the hyId of the
 * CachedRequestInfo given to its constructor.
 */
package offline;

import io.reactivex.functions.Consumer;
import app.utils.LogUtil2;
import yoda.offline.match.CachedRequestInfo;

public final class PatchErrorConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T t) {
        Throwable throwable = (Throwable) t;
        LogUtil2.logInfo(this.requestInfo.hyId + " patch error.");
    }

    public final CachedRequestInfo requestInfo;
    public PatchErrorConsumer(CachedRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
