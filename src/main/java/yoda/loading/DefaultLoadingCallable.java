package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets up the built-in ("default") loading cover from the config: its image size, background,
 * distance from the top, and the loading text as its title.
 */
public final class DefaultLoadingCallable<V> implements Callable<Unit> {
    public final YodaLoadingView view;
    public final LoadingConfig config;

    public DefaultLoadingCallable(YodaLoadingView view, LoadingConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public Unit call() {
        view.setLoadingSize(config);
        view.setLoadingBgColor(config);
        view.setLoadingOffsetTop(config, 80);
        view.setTitles(config.loadingText, null);
        return Unit.INSTANCE;
    }
}
