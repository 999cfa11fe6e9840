/*
 * Applies a downloaded patch to one package, as the second flatMap in PackageDownloadFlow. When
 * caching is on it runs V2PatchTask, else BsdiffPatchCallable. In both cases start, success and
 * error hooks are attached, and an error reaches PatchErrorHandler, which falls back to a full
 * download.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import yoda.offline.match.CachedRequestInfo;

public final class PatchApplyStep<T, R> implements Function {

    public final PackageDownloadFlow flow;

    @Override
    public Object apply(Object it) {
        // The patch file emitted upstream is only null-checked; the patch tasks locate it through
        // the handler and the request.
        Intrinsics.checkNotNullParameter((File) it, "it");
        CachedRequestInfo requestInfo = this.flow.info;
        if (this.flow.cacheEnabled) {
            OfflinePackageHandler offlinePackageHandler = this.flow.manager;
            Objects.requireNonNull(offlinePackageHandler);
            LogUtil2.logWarning("Start to patch package " + requestInfo.hyId + " with v2");
            // Built lazily: the task runs only when subscribed, which is when doOnSubscribe fires
            // its start hook.
            Observable observableDoOnError = Observable.fromCallable(new V2PatchTask(offlinePackageHandler, requestInfo)).doOnSubscribe(new PatchStartConsumer2(requestInfo)).doOnNext(new PatchSuccessConsumer2(requestInfo)).doOnError(new PatchErrorConsumer(requestInfo));
            Intrinsics.checkNotNullExpressionValue(observableDoOnError, "Observable.fromCallable \u2026yId} patch error.\")\n    }");
            return observableDoOnError;
        }
        OfflinePackageHandler offlinePackageHandler2 = this.flow.manager;
        Objects.requireNonNull(offlinePackageHandler2);
        LogUtil2.logWarning("Start to patch package " + requestInfo.hyId);
        Observable observableDoOnError2 =Observable.fromCallable(new BsdiffPatchCallable(offlinePackageHandler2, requestInfo)).doOnSubscribe(new PatchStartConsumer(requestInfo)).doOnNext(new PatchSuccessConsumer(requestInfo)).doOnError(new PatchErrorConsumer(requestInfo));
        Intrinsics.checkNotNullExpressionValue(observableDoOnError2, "Observable.fromCallable \u2026yId} patch error.\")\n    }");
        return observableDoOnError2;
    }

    public PatchApplyStep(PackageDownloadFlow flow) {
        this.flow = flow;
    }
}
