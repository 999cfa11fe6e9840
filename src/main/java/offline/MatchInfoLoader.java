/*
 * Stream mapping step that ignores its input and returns an Observable which runs a
 * PackageDownloadTask for the captured request once subscribed. Shared loggers are attached for
 * subscription, the emitted item and errors.
 */
package offline;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Ref;
import yoda.offline.match.CachedRequestInfo;
import app.utils.LogUtil2;

public final class MatchInfoLoader<T, R> implements Function<T, R> {
    public final OfflinePackageHandler this$0;
    public final CachedRequestInfo $item;
    public final Ref.BooleanRef $ref;

    public MatchInfoLoader(OfflinePackageHandler offlinePackageHandler, CachedRequestInfo cachedRequestInfo, Ref.BooleanRef booleanRef) {
        this.this$0 = offlinePackageHandler;
        this.$item = cachedRequestInfo;
        this.$ref = booleanRef;
    }

    @Override // io.reactivex.functions.Function
    public R apply(T it) {
        OfflinePackageHandler offlinePackageHandler = this.this$0;
        CachedRequestInfo cachedRequestInfo = this.$item;
        // The patch flag is read when apply runs rather than when the loader is built, so the
        // value it holds at that moment is used.
        boolean isPatch = this.$ref.element;
        LogUtil2.logWarning("Start to load match info " + cachedRequestInfo.hyId);
        // fromCallable defers the download until subscription; the Observable is returned through
        // an unchecked cast to R.
        Observable observable = Observable.fromCallable(new PackageDownloadTask<>(offlinePackageHandler, cachedRequestInfo, isPatch))
                .doOnSubscribe(DownloadStartLogger.INSTANCE)
                .doOnNext(DownloadSuccessLogger.INSTANCE)
                .doOnError(DownloadErrorLogger.INSTANCE);
        return (R) observable;
    }
}
