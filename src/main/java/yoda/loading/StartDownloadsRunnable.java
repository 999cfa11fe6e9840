/*
 * Starts a download for each resource in the manager's hyInfos map whose status is "NONE", and
 * registers each download chain with the manager as a disposable.
 */
package yoda.loading;

import java.util.Map;
import java.util.Objects;

import io.reactivex.Observable;
import model.HyInfo;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class StartDownloadsRunnable implements Action {
    public static final StartDownloadsRunnable INSTANCE = new StartDownloadsRunnable();

    @Override
    public final void run() {
        Objects.requireNonNull(LoadingManager.instance);
        for (Map.Entry<String, HyInfo> entry : LoadingManager.hyInfos.entrySet()) {
            HyInfo value = entry.getValue();
            if (Intrinsics.areEqual(value.status, "NONE")) {
                // Setting DOWNLOADING before subscribing keeps a later pass from starting the same
                // resource again. The success consumer later sets DOWNLOADED. The error consumer
                // restores NONE, which makes the resource retryable.
                value.status = "DOWNLOADING";
                LoadingManager.hyInfos.put(value.md5, value);
                LoadingManager loadingManager = LoadingManager.instance;
                Objects.requireNonNull(loadingManager);
                loadingManager.addDisposable(Observable.fromCallable(new ResourceDownloadCallable(value)).flatMap(new DownloadFunction(value)).flatMap(FeedItemComponent.INSTANCE).subscribe(new DownloadSuccessConsumer(value), new DownloadErrorConsumer(value)));
            }
        }
    }
}
