package com.velbeno.gifshow.webview.yoda.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.yoda.KwaiComponentManager;

/**
 * The page of KwaiYodaWebViewActivity: the web page of KwaiWebViewActivity on the container's web
 * view (with its JS bridge), that tells its listener of the web view it makes, so the host can set
 * that web view up before the page loads.
 */
public class KwaiYodaWebViewFragment extends KwaiWebViewActivity.WebPage {

    /** Told of the fragment's web view once it is made. */
    public interface OnWebViewCreatedListener {
        void onWebViewCreated(WebView webView);
    }

    public OnWebViewCreatedListener webViewCreatedListener;

    /** The page's native components (back button, dialogs, transition cover). */
    public final KwaiComponentManager componentManager = new KwaiComponentManager(this);

    private ProgressBar loadingView;

    private ControllerFactory controllerFactory;

    @Override
    protected WebView createWebView(Context context) {
        return new YodaBaseWebView(context);
    }

    /** The container's web view this fragment made (see createWebView); null before its view. */
    @Override
    public YodaBaseWebView getWebView() {
        return (YodaBaseWebView) super.getWebView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (webViewCreatedListener != null) {
            webViewCreatedListener.onWebViewCreated(getWebView());
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(view);
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        getWebView().getManagerProvider().getPageManager().setLoadingView(loadingView);
        // a load that failed (after the page's retries), or the page's ui.showErrorPage, shows the
        // page's status page over it
        Runnable showStatusPage = () -> {
            if (controllerFactory == null) {
                controllerFactory = createControllerFactory();
            }
            controllerFactory.getController().onLoadFailed();
            hideLoadingView();
            setErrorPageVisible(true);
        };
        getWebView().getManagerProvider().getPageStatusManager().statusPage = showStatusPage;
        addPageListener(new PageListener() {
            @Override
            public void onReceivedError(WebView webView, int code, String reason, String url) {
                showStatusPage.run();
            }
        });
        return frame;
    }

    /** What the back button does: "close" closes the page, else it goes back in the page's history. */
    public String getBackAction() {
        YodaBaseWebView webView = getWebView();
        return webView == null ? null : webView.getLaunchModel().getPhysicalBackBehavior();
    }

    /** Whether the page's web view has its launch model. */
    public boolean hasLaunchModel() {
        YodaBaseWebView webView = getWebView();
        return webView != null && webView.getLaunchModel() != null;
    }

    public void hideLoadingView() {
        setLoadingVisible(false);
    }

    /** Shows or hides the loading cover over the page. */
    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether the page's error status page shows (its controller sets it when the load failed). */
    public boolean errorPageVisible;

    public void setErrorPageVisible(boolean visible) {
        errorPageVisible = visible;
    }

    /** The page's name in logs. */
    public String getPageTag() {
        return "KwaiYodaWebViewFragment";
    }

    /** Makes the page's controller factory (its loading cover and status page). */
    public ControllerFactory createControllerFactory() {
        return new ControllerFactory(this);
    }
}
