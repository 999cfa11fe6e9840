/*
 * Logs that patching has started for the request's hyId; the argument is ignored, so it works with
 * any value type.
 */
package offline;

import io.reactivex.functions.Consumer;
import yoda.offline.match.CachedRequestInfo;
import app.utils.LogUtil2;

public final class PatchStartConsumer<T> implements Consumer {
    public final CachedRequestInfo $item;

    public PatchStartConsumer(CachedRequestInfo cachedRequestInfo) {
        this.$item = cachedRequestInfo;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        LogUtil2.logWarning(this.$item.hyId + " patch start.");
    }
}
