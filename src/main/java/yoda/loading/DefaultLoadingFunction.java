/*
 * Step of the built-in loading chain: it clears any image provider on the view and emits a single
 * empty progress value.
 */
package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Unit;
import response.DownloadProgress;

/**
 * The built-in loading has no image file: its image is the loading view's spinner.
 */
public final class DefaultLoadingFunction implements Function<Unit, ObservableSource<DownloadProgress>> {
    public final YodaLoadingView view;
    public final LoadingConfig config;

    public DefaultLoadingFunction(YodaLoadingView view, LoadingConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public ObservableSource<DownloadProgress> apply(Unit unit) {
        // With a null provider, no typed LoadingView supplies the image.
        view.setLoadingImageProvider(null);
        // Nothing is downloaded; one item is emitted and the stream completes, so downstream sees
        // a single success.
        return Observable.just(new DownloadProgress());
    }
}
