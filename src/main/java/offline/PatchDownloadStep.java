/*
 * First step of the patch path: decides whether a patch can be used and, if so, builds the patch
 * download. A PatchFailError is thrown when caching is on but the cached package is incomplete.
 * One is also thrown when packageType is not 2. Otherwise PatchFileChecker runs, results move to
 * the handler's scheduler, and PatchDownloadMapper fetches the patch.
 */
package offline;

import app.utils.LogUtil2;
import com.kwai.yoda.offline.log.NotPatchCodeEnum;
import com.kwai.yoda.offline.log.PatchFailError;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import yoda.offline.match.CachedRequestInfo;
import yoda.offline.match.OfflinePackageMatchInfoDB;

public final class PatchDownloadStep<T, R> implements Function {

    public final PackageDownloadFlow flow;

    @Override
    public Object apply(Object it) {
        // Any throwable is rethrown unchanged through sneakyThrow; RxJava's flatMap turns it into
        // an error signal, which PackageDownloadFlow's onErrorResumeNext handles.
        try {
            Intrinsics.checkNotNullParameter((CachedRequestInfo) it, "it");
            PackageDownloadFlow current = this.flow;
            if (current.cacheEnabled && !current.manager.isPackageComplete(current.info.hyId)) {
                OfflinePackageMatchInfoDB packageMatchInfoDB = this.flow.manager.matchInfoCache.get(this.flow.info.hyId);
                // The cached delCode is put in the message, or "null" when no match info is
                // cached, to explain why no base package exists.
                throw new PatchFailError(NotPatchCodeEnum.V2_NO_PKG, "del code:" + (packageMatchInfoDB != null ? packageMatchInfoDB.delCode : null));
            }
            PackageDownloadFlow current2 = this.flow;
            CachedRequestInfo requestInfo = current2.info;
            // Only packageType 2 is patched; a package of type 1 always ends here and goes to the
            // full download.
            if (requestInfo.packageType != 2) {
                throw new PatchFailError(NotPatchCodeEnum.NOT_PATCH);
            }
            OfflinePackageHandler offlinePackageHandler = current2.manager;
            Objects.requireNonNull(offlinePackageHandler);
            LogUtil2.logWarning("Start to download patch package " + requestInfo.hyId);
            Observable observableFlatMap = Observable.fromCallable(new PatchFileChecker(offlinePackageHandler, requestInfo)).observeOn(offlinePackageHandler.getScheduler()).flatMap(new PatchDownloadMapper(offlinePackageHandler, requestInfo));
            Intrinsics.checkNotNullExpressionValue(observableFlatMap, "Observable.fromCallable \u2026le, it.md5, info)\n      }");
            return observableFlatMap;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PatchDownloadStep(PackageDownloadFlow flow) {
        this.flow = flow;
    }

    // Rethrows a checked error without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast means the throwable leaves as it is, without being wrapped; the
        // return type only lets callers write "throw".
        throw (E) thrown;
    }
}
