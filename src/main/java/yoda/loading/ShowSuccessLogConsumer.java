package yoda.loading;

import log.Logger2;
import ph2.g_2;
import response.DownloadProgress;

/**
 * The message is fixed at construction. The emitted progress value is ignored.
 */
public final class ShowSuccessLogConsumer<T> implements g_2<DownloadProgress> {
    public final String message;

    public ShowSuccessLogConsumer(String message) {
        this.message = message;
    }

    @Override
    public void accept(DownloadProgress downloadProgress) {
        Logger2.INSTANCE.log("Yoda show loading success - " + this.message);
    }
}
