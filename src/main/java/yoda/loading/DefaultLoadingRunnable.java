package yoda.loading;

import com.kwai.yoda.kernel.loading.YodaLoadingView;

import io.reactivex.functions.Action;

/**
 * Shows the built-in loading cover once it is set up, as a typed one is shown.
 */
public final class DefaultLoadingRunnable implements Action {
    public final YodaLoadingView view;
    public final LoadingConfig config;

    public DefaultLoadingRunnable(YodaLoadingView view, LoadingConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public void run() {
        new ShowLoadingRunnable(view, config).run();
    }
}
