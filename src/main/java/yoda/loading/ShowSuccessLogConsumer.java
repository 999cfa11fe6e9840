package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;
import response.DownloadProgress;

/**
 * The message is fixed at construction. The emitted progress value is ignored.
 */
public final class ShowSuccessLogConsumer<T> implements Consumer<DownloadProgress> {
    public final String message;

    public ShowSuccessLogConsumer(String message) {
        this.message = message;
    }

    @Override
    public void accept(DownloadProgress downloadProgress) {
        Logger2.INSTANCE.log("Yoda show loading success - " + this.message);
    }
}
