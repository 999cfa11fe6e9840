package offline;

import app.utils.LogUtil2;
import app.unzip.FileMd5Utils;
import com.kwai.yoda.YodaError;
import hotupdate.PatchInfo;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import yoda.offline.match.CachedRequestInfo;

/**
 * Chooses how one package gets its local file, after checking the package type is 1 or 2. It
 * reuses the local file when its md5 matches, skips the download when the cached package is
 * complete with an equal md5, or else runs patch download, patch apply and a fallback full
 * download. The two BooleanRef holders and the PatchInfo reporter are shared with the caller and
 * the step classes, which read this object's fields.
 */
public final class PackageDownloadFlow<T, R> implements Function<T, R> {

    public final OfflinePackageHandler manager;

    public final CachedRequestInfo info;

    public final File localFile;

    public final boolean cacheEnabled;

    public final String localMd5;

    /**
     * Set to false here when the cached package is reused, so the caller can tell no download took
     * place.
     */
    public final Ref.BooleanRef needDownload;

    public final PatchInfo reporter;

    /**
     * Shared with PatchErrorHandler, which sets it to false whenever the fallback full download
     * starts.
     */
    public final Ref.BooleanRef patchFailed;

    @Override
    public R apply(T it) throws YodaError {
        // The argument is only null-checked; every decision reads this.info, the request given to
        // the constructor.
        Intrinsics.checkNotNullParameter((CachedRequestInfo) it, "it");
        boolean knownType = true;
        if (!(this.info.packageType == 2 || this.info.packageType == 1)) {
            knownType = false;
        }
        if (!knownType) {
            // For example, packageType 3 throws a YodaError with "PARAMETER_ERROR" and "<hyId>:
            // Unknown package type 3".
            throw new YodaError("PARAMETER_ERROR", this.info.hyId + ": Unknown package type " + this.info.packageType);
        }
        Observable observableJust;
        if (FileMd5Utils.checkMd5(this.info.md5, localFile)) {
            LogUtil2.logWarningTagged("OfflinePackageHandler", this.info.hyId + " md5 is equal,no need to download again.");
            observableJust = Observable.just(localFile);
        } else if (cacheEnabled && manager.isPackageComplete(this.info.hyId) && StringsKt.equals(localMd5, this.info.md5, true)) {
            LogUtil2.logWarningTagged("OfflinePackageHandler", this.info.hyId + " md5 is equal,no need to download again.");
            needDownload.element = false;
            observableJust = Observable.fromCallable(EmptyCallable.INSTANCE);
        } else {
            // A failure from either patch step, including the PatchFailError thrown for a
            // non-patch package, is caught by onErrorResumeNext and turned into a full download.
            observableJust = Observable.just(info).flatMap(new PatchDownloadStep(this)).flatMap(new PatchApplyStep(this)).onErrorResumeNext(new PatchErrorHandler(this));
        }
        return (R) observableJust;
    }

    public PackageDownloadFlow(OfflinePackageHandler offlineManager, CachedRequestInfo requestInfo, File file, boolean z, String str, Ref.BooleanRef booleanRef, PatchInfo patchInfo, Ref.BooleanRef booleanRef2) {
        this.manager = offlineManager;
        this.info = requestInfo;
        this.localFile = file;
        this.cacheEnabled = z;
        this.localMd5 = str;
        this.needDownload = booleanRef;
        this.reporter = patchInfo;
        this.patchFailed = booleanRef2;
    }
}
