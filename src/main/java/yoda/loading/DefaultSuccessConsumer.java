/*
 * Logs a fixed line when the built-in loading chain emits its progress value; the DownloadProgress
 * received is ignored.
 */
package yoda.loading;

import io.reactivex.functions.Consumer;
import log.Logger2;
import response.DownloadProgress;

/**
 * Logs that the built-in loading was set up.
 */
public final class DefaultSuccessConsumer implements Consumer<DownloadProgress> {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final DefaultSuccessConsumer INSTANCE = new DefaultSuccessConsumer();

    @Override
    public void accept(DownloadProgress progress) {
        Logger2.INSTANCE.log("Yoda show loading success - default");
    }
}
