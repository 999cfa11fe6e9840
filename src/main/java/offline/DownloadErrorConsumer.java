/*
 * Error handler for a package download stream. It turns the throwable into a YodaError, wrapping
 * anything else as "UNKNOWN", records the failure on the cached request, persists it through the
 * handler, and sends a failure report with id, version, result type, message and load type.
 */
package offline;

import com.kwai.yoda.YodaError;

import hotupdate.UpdateReport;
import io.reactivex.functions.Consumer;
import yoda.offline.match.CachedRequestInfo;
import report.OfflineReporter;

public final class DownloadErrorConsumer<T> implements Consumer {
    public final OfflinePackageHandler this$0;
    public final CachedRequestInfo $item;

    public DownloadErrorConsumer(OfflinePackageHandler offlinePackageHandler, CachedRequestInfo cachedRequestInfo) {
        this.this$0 = offlinePackageHandler;
        this.$item = cachedRequestInfo;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        OfflinePackageHandler offlinePackageHandler = this.this$0;
        CachedRequestInfo cachedRequestInfo = this.$item;
        YodaError yodaError;
        if (th instanceof YodaError) {
            yodaError = (YodaError) th;
        } else {
            yodaError = new YodaError("UNKNOWN", null, th);
        }
        // The request and the report get the same result type, so the stored state and the report
        // agree.
        cachedRequestInfo.downloadFailCode = yodaError.toResultType();
        cachedRequestInfo.markDownloadFailed();
        // Persisting after markDownloadFailed ensures the saved info already shows the failure.
        offlinePackageHandler.updatePatchInfo(cachedRequestInfo);
        UpdateReport report = new UpdateReport();
        report.hyId = cachedRequestInfo.hyId;
        report.hyVersion = cachedRequestInfo.version;
        report.resultType = yodaError.toResultType();
        report.message = yodaError.getMessage();
        report.loadType = cachedRequestInfo.loadType;
        OfflineReporter.INSTANCE.report(report);
    }
}
