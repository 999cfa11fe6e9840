/*
 * Abstract fragment that hosts a WebView: callers configure the page through abstract setters and
 * observe loading through registered PageListener objects. Listeners live in one shared list that
 * is emptied when the view is destroyed, so they must be registered again for a recreated view.
 * PageHook lets a caller supply a title, intercept URLs, learn when the page is bound and provide
 * tab info. TabInfo pairs a tab index with a fragment.
 */
package com.velbeno.gifshow.webview.api;

import androidx.fragment.app.Fragment;

import app.webkit.bridge.WebClientProvider;
import app.webkit.bridge.WebFeatureGate;
import app.webkit.bridge.WebFeatureToggle;

import com.kuaishou.webkit.WebView;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WebViewFragment extends BaseFragment implements WebClientProvider {

    /**
     * Copy-on-write, so a loop over listeners works on a snapshot and is not disturbed when a
     * callback adds a listener or the list is cleared.
     */
    public final List<PageListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; listeners added before this point receive nothing from a
        // later view.
        listeners.clear();
    }

    /**
     * Empty by default; subclasses override it to react to visibility changes.
     */
    public void onVisibilityChanged(boolean visible) {

    }

    public abstract WebView getWebView();

    /** Shows or hides the page's loading bar; a page without one has nothing to show. */
    public void setProgressVisibility(int visibility) {
    }

    /** The loading bar's progress, 0 to 100; a page without a loading bar has nothing to show. */
    public void setProgress(int progress) {
    }

    public abstract void setWebViewClient(WebFeatureGate client);

    public abstract void setPageHook(@androidx.annotation.NonNull PageHook hook);
    public abstract void setRetryCount(int retryCount);
    public abstract void setErrorPage(int retryCount);
    public abstract void setPullToRefresh(boolean retryCount);
    public abstract void setJsBridge(WebFeatureToggle jsBridge);
    public abstract void setTitleBarMode(int titleBarMode);
    /**
     * Uses equals() to skip a listener already present, so adding the same listener twice still
     * gives one callback per event.
     */
    public void addPageListener(@androidx.annotation.NonNull PageListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    public interface PageListener {
        default void onPageStart() {
        }

        default void onPageFinished(WebView webView, String url, boolean success) {
        }

        default void onProgressChanged(WebView webView, int progress) {
        }

        default void onReceivedError(WebView webView, int code, String reason, String url) {
        }
    }

    /**
     * The defaults give no title (null), intercept no URL (false), do nothing on bind and give no
     * tab info (null).
     */
    public interface PageHook {

        default String getTitle() {
            return null;
        }

        default boolean shouldInterceptUrl(WebView webView, String url) {
            return false;
        }

        default void onPageBound(WebViewFragment fragment, WebView webView) {

        }

        default TabInfo getTabInfo() {
            return null;
        }
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public static final class TabInfo {
        public int tabIndex;
        public @androidx.annotation.NonNull Fragment fragment;

    }
}
