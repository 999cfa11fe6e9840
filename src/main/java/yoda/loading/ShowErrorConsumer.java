/*
 * Error path for showing the loading view: it logs the throwable, then tells the view that its
 * loading image failed, passing along the bound config.
 */
package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;

import log.Logger2;
import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer<T> implements Consumer<Throwable> {
    public final LoadingConfig config;
    public final YodaLoadingView view;

    public ShowErrorConsumer(YodaLoadingView yodaLoadingView, LoadingConfig loadingConfig) {
        this.view = yodaLoadingView;
        this.config = loadingConfig;
    }

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
        this.view.onLoadingImageFailed(this.config);
    }
}
