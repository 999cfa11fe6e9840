/*
 * Marks the bound resource as "DOWNLOADED" once its download chain emits a file, then saves it
 * through the manager; the emitted file itself is not used. The new status takes it out of the
 * "NONE" set that StartDownloadsRunnable picks up.
 */
package yoda.loading;

import java.io.File;
import java.util.Objects;

import model.HyInfo;
import io.reactivex.functions.Consumer;

public final class DownloadSuccessConsumer<T> implements Consumer<File> {
    public final HyInfo resource;

    @Override
    public void accept(File file) {
        LoadingManager loadingManager = LoadingManager.instance;
        HyInfo resource = this.resource;
        Objects.requireNonNull(loadingManager);
        resource.status = "DOWNLOADED";
        loadingManager.saveHyInfo(resource);
    }

    public DownloadSuccessConsumer(HyInfo hyInfo) {
        this.resource = hyInfo;
    }
}
