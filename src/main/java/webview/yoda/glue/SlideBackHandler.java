/*
 * Page controller for a Yoda web view that decides how back, close and swipe-back end a page. Back
 * steps through web history first; once no history is left, and on close, it goes through one
 * finish gate that the optional back interceptor can block. Swipe-back is wired up only for
 * KwaiYodaWebViewActivity hosts, and the launch model's slide-back behavior then turns the gesture
 * on or off.
 */
package webview.yoda.glue;

import android.app.Activity;
import android.content.Intent;

import krn.container.WindowUtils;
import app.exception.SwipeLayoutFactory;
import app.webkit.bridge.WebFeatureGate;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewActivityLauncher;
import com.velbeno.gifshow.webview.yoda.DefaultSlideListener;
import com.velbeno.gifshow.widget.SwipeLayout;

import swipe.SlideBackHelper;
import swipe.SlideBackHelperFactory;
import swipe.SlideCallback;
import swipe.SlideListener;
import yoda.params.PageConfigParams;
import yoda.ui.PageController;

public class SlideBackHandler extends PageController {
    /**
     * Optional gate; when it is set and enabled, it stops the activity from finishing and swallows
     * backOrClose actions.
     */
    public WebFeatureGate backInterceptor;
    public SwipeLayout swipeLayout;
    public SlideListener slideListener;
    public SlideBackHelper slideHelper;

    public SlideBackHandler(Activity activity, YodaBaseWebView yodaBaseWebView) {
        super(activity, yodaBaseWebView);
    }

    @Override
    public void handleBack() {
        if (!webView.canGoBack()) {
            finishIfNotIntercepted();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onClose() {
        finishIfNotIntercepted();
    }

    /**
     * Finishes the activity unless backInterceptor exists and reports that it is enabled; with a
     * null interceptor, the activity always finishes.
     */
    public final void finishIfNotIntercepted() {
        if (backInterceptor == null || !backInterceptor.isEnabled()) {
            activity.finish();
        }
    }

    @Override
    public void setupSlideBack() {
        if (!(activity instanceof KwaiYodaWebViewActivity)) {
            return;
        }
        swipeLayout = SwipeLayoutFactory.createSwipeLayout(activity);
        swipeLayout.setBackgroundColor(((KwaiYodaWebViewActivity) activity).getResources().getColor(android.R.color.white));
        // setSlideBackEnabled does nothing while slideHelper is still null, so behavior changes
        // requested before this point have no effect.
        slideHelper = SlideBackHelperFactory.create(activity, swipeLayout);
        slideListener = DefaultSlideListener.INSTANCE;
        slideHelper.setSlideCallback(new SlideCallback() {
            @Override
            public void onSlide() {
                WindowUtils.updateWindow(SlideBackHandler.this.activity.getWindow());
            }
        });
        slideHelper.addSlideListener(slideListener);
        swipeLayout.setEnabled(false);

        // Without a launch model, the slide listener stays registered as added above.
        if (webView.getLaunchModel() != null) {
            applySlideBackBehavior(webView.getLaunchModel().getSlideBackBehavior());
        }
        if (webView.getLaunchModel() != null && webView.getLaunchModel().isAutoFocus()) {
            webView.requestFocus();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfigLoaded(PageConfigParams config) {
        super.onConfigLoaded(config);
    }


    @Override
    public void handleAction(String action) {
        // With an enabled interceptor, backOrClose (matched case-insensitively) is ignored; every
        // other action goes to the base controller.
        if ("backOrClose".equalsIgnoreCase(action) && backInterceptor != null && backInterceptor.isEnabled()) {
            return;
        }
        super.handleAction(action);
    }

    @Override
    public void relaunch(LaunchModel launchModel) {
        // Relaunching starts a new KwaiYodaWebViewActivity for the model rather than reloading
        // this web view.
        Intent intent = new KwaiYodaWebViewActivity.IntentBuilder(activity, launchModel).build();
        WebViewActivityLauncher.start(activity, intent);
    }

    @Override
    public void applySlideBackBehavior(String behavior) {
        // behavior must be non-null, since switching on a null String throws NullPointerException;
        // only "none" disables, and "default" or any unknown value enables.
        switch (behavior) {
            case "none":
                setSlideBackEnabled(false);
                break;
            case "default":
            default:
                setSlideBackEnabled(true);
                break;
        }
    }

    public void setSlideBackEnabled(boolean enabled) {
        if (slideHelper == null) {
            return;
        }
        // The listener is removed first so that enabling adds it afresh rather than on top of an
        // earlier registration; disabling leaves it removed.
        slideHelper.slideListeners.remove(slideListener);

        if (enabled) {
            slideHelper.addSlideListener(slideListener);
            slideHelper.setSlideDisabled(false);
        } else {
            slideHelper.setSlideDisabled(true);
        }
    }
}
