/*
 * Applies a loading config to a YodaLoadingView, setting size, background color, top offset and
 * titles, then returns Unit.
 */
package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetupLoadingViewCallable<V> implements Callable<Unit> {
    public final LoadingConfig config;
    public final YodaLoadingView view;

    public SetupLoadingViewCallable(YodaLoadingView yodaLoadingView, LoadingConfig loadingConfig) {
        this.view = yodaLoadingView;
        this.config = loadingConfig;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        this.view.setLoadingSize(this.config);
        this.view.setLoadingBgColor(this.config);
        this.view.setLoadingOffsetTop(this.config, 80);
        YodaLoadingView yodaLoadingView = this.view;
        LoadingConfig loadingConfig = this.config;
        // The config may be null here. The titles then become null, and the three setters above
        // receive the null config as is.
        yodaLoadingView.setTitles(loadingConfig != null ? loadingConfig.title : null, loadingConfig != null ? loadingConfig.subtitle : null);
        return Unit.INSTANCE;
    }
}
