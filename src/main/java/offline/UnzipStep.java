/*
 * Decides whether a downloaded package is unzipped and builds the Observable for that. When a
 * patch was needed it records IS_PATCH in the reporter; if clearOnPatch is set it also deletes the
 * package zip and cancels the unzip. It then either runs UnzipCallable with start, success and
 * error hooks or emits an empty DownloadProgress.
 */
package offline;

import app.utils.LogUtil2;
import com.kwai.yoda.offline.log.NotPatchCodeEnum;
import hotupdate.PatchInfo;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import yoda.offline.match.CachedRequestInfo;

public final class UnzipStep<T, R> implements Function<T, R> {

    public final OfflinePackageHandler manager;

    public final Ref.BooleanRef needPatch;

    public final PatchInfo reporter;

    public final boolean clearOnPatch;

    public final CachedRequestInfo info;

    public final Ref.BooleanRef needUnzip;

    @Override
    public R apply(T it) {
        // The upstream value is only null-checked; the choice rests on the shared needPatch and
        // needUnzip holders.
        Intrinsics.checkNotNullParameter(it, "it");
        if (needPatch.element) {
            PatchInfo patch = this.reporter;
            NotPatchCodeEnum notPatchCode = NotPatchCodeEnum.IS_PATCH;
            // The enum's ordinal serves as the numeric code, so reordering NotPatchCodeEnum
            // changes what gets reported.
            patch.setNotPatchInfo(notPatchCode.ordinal(), notPatchCode.getErrMsg());
            if (this.clearOnPatch) {
                this.manager.deletePackageZip(this.info.hyId, "110");
                // Clearing the shared flag here is what routes the code below to the empty result,
                // since the zip to unzip has just been deleted.
                this.needUnzip.element = false;
            }
        }
        Observable observableDoOnError = null;
        if (this.needUnzip.element) {
            OfflinePackageHandler offlinePackageHandler = this.manager;
            CachedRequestInfo requestInfo = this.info;
            Objects.requireNonNull(offlinePackageHandler);
            LogUtil2.logWarning("Start to unzip net package " + requestInfo.hyId);
            observableDoOnError = Observable.fromCallable(new UnzipCallable(offlinePackageHandler, requestInfo)).doOnSubscribe(UnzipStartConsumer.INSTANCE).doOnNext(UnzipSuccessConsumer.INSTANCE).doOnError(UnzipErrorConsumer.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(observableDoOnError, "Observable.fromCallable \u2026il.e(\"Unzip error\")\n    }");
        } else {
            observableDoOnError = Observable.fromCallable(EmptyResponseCallable.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(observableDoOnError, "Observable.fromCallable { EmptyResponse() }");
        }
        return (R) observableDoOnError;
    }

    public UnzipStep(OfflinePackageHandler manager, Ref.BooleanRef needPatch, PatchInfo reporter, boolean clearOnPatch, CachedRequestInfo info, Ref.BooleanRef needUnzip) {
        this.manager = manager;
        this.needPatch = needPatch;
        this.reporter = reporter;
        this.clearOnPatch = clearOnPatch;
        this.info = info;
        this.needUnzip = needUnzip;
    }
}
