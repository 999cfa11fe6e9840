/*
 * Drives a YodaLoadingView from launch settings: showLoading picks a built-in, resource-based or
 * fallback loading display, and the hide methods return 1 when they hid a visible view and 2
 * otherwise. Launch values are copied into a LoadingConfig, and its loadingType chooses the path.
 * Both asynchronous paths build an RxJava chain that starts on the background scheduler, and they
 * store its Disposable on the view. When the loadingView field is null, every method does nothing
 * and reports the view as not showing.
 */
package yoda.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.kwai.yoda.kernel.loading.YodaLoadingView;
import com.kwai.yoda.model.LaunchModel;

import java.util.Objects;

import yoda.api.LoadingPresenter;
import yoda.loading.DefaultCompleteAction;
import yoda.loading.DefaultErrorConsumer;
import yoda.loading.DefaultLoadingCallable;
import yoda.loading.DefaultLoadingFunction;
import yoda.loading.DefaultLoadingRunnable;
import yoda.loading.DefaultSuccessConsumer;
import yoda.loading.LoadingConfig;
import yoda.loading.LoadingFinallyAction;
import yoda.loading.LoadingImageFunction;
import yoda.loading.LoadingManager;
import yoda.loading.SetupLoadingViewCallable;
import yoda.loading.ShowErrorConsumer;
import yoda.loading.ShowLoadingRunnable;
import yoda.loading.ShowSuccessLogConsumer;
import model.AppInfo;
import model.HyInfo;
import schedulers.AppSchedulers;

public class LoadingViewPresenter implements LoadingPresenter {
    /**
     * Public and mutable; every method reads it again on each call, so replacing or nulling it
     * takes effect on the next call.
     */
    public YodaLoadingView loadingView;

    // Returns 1 when a visible loading view was hidden, 2 otherwise
    @Override
    public int hideIfShowing() {
        // INVISIBLE and GONE both count as not showing.
        FrameLayout view = this.loadingView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            this.loadingView.hide();
            return 1;
        } else {
            return 2;
        }
    }

    public int hideIfReady() {
        YodaLoadingView view = this.loadingView;
        // A view with preventAutoHide set is left showing and the result is 2, the same as when
        // nothing was visible; otherwise this defers to hideIfShowing.
        return view != null && !view.preventAutoHide ? this.hideIfShowing() : 2;
    }

    public boolean isShowing() {
        FrameLayout view = this.loadingView;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public LoadingViewPresenter(YodaLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void showLoading(String url, LaunchModel loadingModel) {
        YodaLoadingView view = this.loadingView;
        if (view != null) {
            // The config stays null when no launch model is given, which makes loadingType null
            // and leads to the fallback at the end with a null config.
            LoadingConfig config = null;
            if (loadingModel != null) {
                config = new LoadingConfig();
                config.loadingType = loadingModel.getLoadingType();
                config.defaultLoadingColor = loadingModel.getDefaultLoadingColor();
                config.loadingText = loadingModel.getLoadingText();
                config.loadingOffsetTop = loadingModel.getLoadingOffsetTop();
                config.loadingTimeout = loadingModel.getLoadingTimeout();
                config.loadingTextColor = loadingModel.getLoadingTextColor();
                config.loadingHeight = loadingModel.getLoadingHeight();
                config.loadingWidth = loadingModel.getLoadingWidth();
                config.loadingBgColor = loadingModel.getLoadingBgColor();
                config.webViewBgColor = loadingModel.getWebViewBgColor();
            }

            String loadingType = config != null ? config.loadingType : null;
            if (Objects.equals(loadingType, "default")) {
                // The four subscribe arguments are RxJava's onNext, onError, onComplete and
                // onSubscribe handlers; no observeOn is applied, so the chain starts on the
                // background scheduler.
                view.disposable = io.reactivex.Observable.fromCallable(new DefaultLoadingCallable<>(view, config)).subscribeOn(AppSchedulers.background()).flatMap(new DefaultLoadingFunction(view, config)).subscribe(DefaultSuccessConsumer.INSTANCE, DefaultErrorConsumer.INSTANCE, new DefaultLoadingRunnable(view, config), DefaultCompleteAction.INSTANCE);
            } else {
                // Only a non-empty type other than "none" looks up a packaged resource; for
                // example "none" or an empty string goes straight to the fallback below.
                if (loadingType != null && loadingType.length() != 0 && !Objects.equals(loadingType, "none")) {
                    // Three lookups must succeed in turn: the app package for the type, its
                    // non-empty resource MD5, and the HyInfo stored under that MD5. A miss at any
                    // step shows the fallback and returns.
                    AppInfo yodaPackageInfo = LoadingManager.instance.findResource(loadingType);
                    if (yodaPackageInfo == null) {
                        view.showFallbackLoading(config);
                        return;
                    }

                    String resMd5 = yodaPackageInfo.resMd5;
                    if (resMd5 == null || resMd5.length() == 0) {
                        view.showFallbackLoading(config);
                        return;
                    }

                    HyInfo resInfo = LoadingManager.resInfos.get(resMd5);
                    if (resInfo == null) {
                        view.showFallbackLoading(config);
                        return;
                    }

                    // The success and finally handlers receive the package's own loadingType, not
                    // the requested one.
                    String resLoadingType = yodaPackageInfo.loadingType;
                    view.disposable = io.reactivex.Observable.fromCallable(new SetupLoadingViewCallable<>(view, config)).subscribeOn(AppSchedulers.background()).flatMap(new LoadingImageFunction(view, resInfo)).subscribe(new ShowSuccessLogConsumer(resLoadingType), new ShowErrorConsumer(view, config), new ShowLoadingRunnable(view, config), new LoadingFinallyAction(resLoadingType));
                    return;
                }

                view.showFallbackLoading(config);
            }
        }
    }
}
