/*
 * RxJava subscribe callback that receives the stream's Disposable and logs a warning that patching
 * started for the hyId of the CachedRequestInfo bound at construction.
 */
package offline;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.utils.LogUtil2;
import yoda.offline.match.CachedRequestInfo;

public final class PatchStartConsumer2<T> implements Consumer<T> {
    @Override
    public void accept(T t) {
        Disposable dispo = (Disposable) t;
        LogUtil2.logWarning(requestInfo.hyId + " patch start.");
    }

    public final CachedRequestInfo requestInfo;

    public PatchStartConsumer2(CachedRequestInfo packageInfo) {
        this.requestInfo = packageInfo;
    }

}
