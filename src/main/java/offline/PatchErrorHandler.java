/*
 * Error fallback for the patch path: it reports why patching failed and starts a full package
 * download instead. Only a PatchFailError is reported to the shared PatchInfo. The fallback runs
 * for any error, so a crash in a patch task also ends in a full download.
 */
package offline;

import app.utils.LogUtil2;
import com.kwai.yoda.offline.log.PatchFailError;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import yoda.offline.match.CachedRequestInfo;

public final class PatchErrorHandler<T, R> implements Function {

    public final PackageDownloadFlow flow;

    @Override
    public Object apply(Object it) {
        Throwable th = (Throwable) it;
        Intrinsics.checkNotNullParameter(th, "it");
        if (th instanceof PatchFailError) {
            String hyId = this.flow.info.hyId;
            PatchFailError error = (PatchFailError) th;
            LogUtil2.logInfo(hyId + " patch fail, reason: " + error.getErrorCode() + " : " + error.getErrorMsg());
            // The error message gets ",time:<current millis>" appended, for example "del
            // code:5,time:1700000000000".
            this.flow.reporter.setNotPatchInfo(error.getErrorCode(), Intrinsics.stringPlus(error.getErrorMsg(),",time:" + System.currentTimeMillis()));
        }
        this.flow.patchFailed.element = false;
        OfflinePackageHandler offlinePackageHandler = this.flow.manager;
        CachedRequestInfo requestInfo = this.flow.info;
        Objects.requireNonNull(offlinePackageHandler);
        LogUtil2.logWarning("Start to download full package " + requestInfo.hyId);
        // PackageWriteCallable picks the target zip file first, then PackageDownloadMapper
        // downloads the full package into it.
        Observable observableFromCallable = Observable.fromCallable(new PackageWriteCallable(offlinePackageHandler, requestInfo)).flatMap(new PackageDownloadMapper(offlinePackageHandler, requestInfo));
        Intrinsics.checkNotNullExpressionValue(observableFromCallable, "Observable.fromCallable \u2026serveOn(schedulers)\n    }");
        return observableFromCallable;
    }

    public PatchErrorHandler(PackageDownloadFlow flow) {
        this.flow = flow;
    }
}
