/*
 * Maps a target package file to an Observable that emits the file once it is ready. With V2 on,
 * the handler's prepareFileForWrite decides whether a download is needed, and the download is
 * skipped when it reports none.
 */
package offline;

import common.BooleanUtils;
import java.io.File;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import yoda.offline.match.CachedRequestInfo;
import app.switchconfig.SwitchHelper;
import app.utils.LogUtil2;

public final class PackageDownloadMapper<T, R> implements Function {
    public final OfflinePackageHandler this$0;
    public final CachedRequestInfo $item;

    public PackageDownloadMapper(OfflinePackageHandler offlinePackageHandler, CachedRequestInfo cachedRequestInfo) {
        this.this$0 = offlinePackageHandler;
        this.$item = cachedRequestInfo;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        File file = (File) o;
        Observable<File> createDownloadObservable;
        // Short-circuit: without V2, prepareFileForWrite is never called and the download always
        // runs; with V2, a false result takes the skip branch, which logs the md5 as equal.
        if (!BooleanUtils.isTrue(SwitchHelper.instance.getV2Config().getV2Enable()) || this.this$0.prepareFileForWrite(file, this.$item.md5, new TargetFileCreator(this, file))) {
            // Only the download path moves emissions onto the handler's scheduler; the skip path
            // emits on the subscribing thread.
            createDownloadObservable = this.this$0.createDownloadObservable(this.$item.packageUrl, file, this.$item.md5, this.$item).observeOn(this.this$0.getScheduler());
        } else {
            LogUtil2.logWarning("The " + this.$item.hyId + " md5 is equal, no need to download again.");
            // Emits the existing file at once, without touching it.
            createDownloadObservable = Observable.just(file);
        }
        return createDownloadObservable;
    }
}
