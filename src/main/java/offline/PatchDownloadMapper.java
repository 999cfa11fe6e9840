/*
 * Maps a PatchInfo to an Observable that downloads the patch from patchPackageUrl into the
 * request's patch file and emits that file. With UDE on the path comes from the handler's "WRITE"
 * lookup, otherwise from the static helper. With V2 on, a readiness check can skip the download.
 */
package offline;

import common.BooleanUtils;
import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import yoda.offline.match.CachedRequestInfo;
import yoda.offline.match.PatchInfo;
import app.switchconfig.SwitchHelper;
import app.utils.LogUtil2;

public final class PatchDownloadMapper<T, R> implements Function {
    public final OfflinePackageHandler this$0;
    public final CachedRequestInfo $item;

    public PatchDownloadMapper(OfflinePackageHandler offlinePackageHandler, CachedRequestInfo cachedRequestInfo) {
        this.this$0 = offlinePackageHandler;
        this.$item = cachedRequestInfo;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) throws IOException {
        PatchInfo patchInfo = (PatchInfo) o;
        Observable<File> createDownloadObservable;
        File file;
        SwitchHelper switchHelper = SwitchHelper.instance;
        if (switchHelper.getUdeConfig().enable) {
            file = this.this$0.getPatchFile(this.$item.hyId, "WRITE");
        } else {
            file = OfflinePackageHandler.getPackagePatchFile(this.$item.hyId);
        }
        // The readiness check receives the request's md5 and a TargetFileRecreator for the patch
        // file, while the download below receives the patch's own md5.
        if (!BooleanUtils.isTrue(switchHelper.getV2Config().getV2Enable()) || this.this$0.prepareFileForWrite(file, this.$item.md5, new TargetFileRecreator(file))) {
            // No observeOn is applied here, so emissions arrive on whatever thread the download
            // observable uses.
            createDownloadObservable = this.this$0.createDownloadObservable(patchInfo.patchPackageUrl, file, patchInfo.md5, this.$item);
        } else {
            LogUtil2.logWarning("The " + this.$item.hyId + " md5 is equal, no need to download again.");
            createDownloadObservable = Observable.just(file);
        }
        return createDownloadObservable;
    }
}
