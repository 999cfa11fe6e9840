/*
 * Handles a failed resource download by resetting the bound resource's status to "NONE" and saving
 * it. This makes the resource eligible again for the next StartDownloadsRunnable pass. The error
 * itself is neither logged nor inspected.
 */
package yoda.loading;

import java.util.Objects;

import model.HyInfo;
import io.reactivex.functions.Consumer;

public final class DownloadErrorConsumer<T> implements Consumer<Throwable> {
    public final HyInfo resource;

    @Override
    public void accept(Throwable error) {
        LoadingManager loadingManager = LoadingManager.instance;
        HyInfo resource = this.resource;
        Objects.requireNonNull(loadingManager);
        resource.status = "NONE";
        loadingManager.saveHyInfo(resource);
    }

    public DownloadErrorConsumer(HyInfo hyInfo) {
        this.resource = hyInfo;
    }
}
