package com.velbeno.gifshow.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.webkit.WebChromeClient;
import com.kuaishou.webkit.WebView;
import com.kuaishou.webkit.WebViewClient;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import app.webkit.bridge.WebFeatureGate;
import app.webkit.bridge.WebFeatureToggle;

/**
 * A plain web page of the app (terms, policies, appeals...): a title bar over a web view that
 * loads the url it was opened with. The title bar shows the page's title and closes the page; the
 * back key goes back in the page's history first. Subclasses may give another start url and set
 * up the web view in onWebViewReady. The page's content starts below the status bar, over which the
 * app's windows are laid (it targets Android 15): a page whose status bar position is "fixed" or
 * "none" (the container's status bar styler) clears that padding to draw under the bar.
 */
public class KwaiWebViewActivity extends GifshowActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_PAGE = "page";

    private WebPage page;

    /** Builds the intent that opens a url in a KwaiWebViewActivity. */
    public static IntentBuilder intentBuilder(Context context, String url) {
        return new IntentBuilder(context, url);
    }

    public static class IntentBuilder {
        private final Context context;
        private final String url;

        public IntentBuilder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        private String page;

        /** The page name the opened page is logged under, e.g. "ks://protocol". */
        public IntentBuilder setPage(String page) {
            this.page = page;
            return this;
        }

        public Intent build() {
            return new Intent(context, KwaiWebViewActivity.class).putExtra(KEY_URL, url).putExtra(KEY_PAGE, page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        KwaiActionBar actionBar = new KwaiActionBar(this);
        actionBar.setId(R.id.title_root);
        actionBar.setLeftIcon(R.drawable.common_nav_close_black).setLeftClickListener(view -> finish());
        root.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            page = createPage();
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        } else {
            page = (WebPage) getSupportFragmentManager().findFragmentById(container.getId());
        }
    }

    /** The page fragment this activity shows; subclasses may give their own kind. */
    protected WebPage createPage() {
        return new WebPage();
    }

    /** The page fragment shown. */
    public WebViewFragment getWebFragment() {
        return page;
    }

    /** The url the page opens with; by default the one it was opened with. */
    public String getStartUrl() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra(KEY_URL);
    }

    /** Called once the page's web view is made, before the start url loads. */
    public void onWebViewReady(WebViewFragment fragment, WebView webView) {
    }

    @Override
    public String getUrl() {
        return getStartUrl();
    }

    @Override
    public void onBackPressed() {
        WebView webView = page == null ? null : page.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /** The page's web view, with the hooks the web pages may set. */
    public static class WebPage extends WebViewFragment {
        private WebView webView;
        private PageHook pageHook;
        private WebFeatureGate clientGate;
        private WebFeatureToggle jsBridge;
        private int retryCount;
        private int errorPage;
        private boolean pullToRefresh;
        private int titleBarMode;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            webView = createWebView(inflater.getContext());
            webView.setWebViewClient(new PageClient());
            webView.setWebChromeClient(new PageChromeClient());
            return webView;
        }

        /** The page's web view; the Yoda page makes the container's. */
        protected WebView createWebView(Context context) {
            return new WebView(context);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            KwaiWebViewActivity activity = (KwaiWebViewActivity) requireActivity();
            activity.onWebViewReady(this, webView);
            if (pageHook != null) {
                pageHook.onPageBound(this, webView);
            }
            String url = activity.getStartUrl();
            if (url != null && !activity.isFinishing()) {
                webView.loadUrl(url);
            }
        }

        /** The page is shown again: its web view resumes (the document becomes visible, its timers run). */
        @Override
        public void onResume() {
            super.onResume();
            if (webView != null) {
                webView.onResume();
            }
        }

        /** The page is covered or left: its web view pauses (the document is hidden). */
        @Override
        public void onPause() {
            if (webView != null) {
                webView.onPause();
            }
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            super.onDestroyView();
        }

        @Override
        public WebView getWebView() {
            return webView;
        }

        @Override
        public WebViewClient getWebViewClient() {
            return webView == null ? null : webView.getWebViewClient();
        }

        /** While the gate is shut, the page's own client stops handling navigation. */
        @Override
        public void setWebViewClient(WebFeatureGate client) {
            clientGate = client;
        }

        @Override
        public void setPageHook(@NonNull PageHook hook) {
            pageHook = hook;
        }

        @Override
        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        @Override
        public void setErrorPage(int errorPage) {
            this.errorPage = errorPage;
        }

        @Override
        public void setPullToRefresh(boolean pullToRefresh) {
            this.pullToRefresh = pullToRefresh;
        }

        @Override
        public void setJsBridge(WebFeatureToggle jsBridge) {
            this.jsBridge = jsBridge;
        }

        @Override
        public void setTitleBarMode(int titleBarMode) {
            this.titleBarMode = titleBarMode;
        }

        private boolean clientEnabled() {
            return clientGate == null || clientGate.isEnabled();
        }

        private final class PageClient extends WebViewClient {
            private int retriesLeft = -1;
            private boolean loadFailed;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return clientEnabled() && pageHook != null && pageHook.shouldInterceptUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                for (PageListener listener : listeners) {
                    listener.onPageStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    retriesLeft = -1;
                }
                for (PageListener listener : listeners) {
                    listener.onPageFinished(view, url, true);
                }
            }

            /** Loads the failing page again, up to the retry count, before telling the listeners. */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                if (retriesLeft < 0) {
                    retriesLeft = retryCount;
                }
                if (retriesLeft > 0 && failingUrl != null) {
                    retriesLeft--;
                    view.loadUrl(failingUrl);
                    return;
                }
                for (PageListener listener : listeners) {
                    listener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        }

        private final class PageChromeClient extends WebChromeClient {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                for (PageListener listener : listeners) {
                    listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                String hookTitle = pageHook == null ? null : pageHook.getTitle();
                View bar = getActivity() == null ? null : getActivity().findViewById(R.id.title_root);
                if (bar instanceof KwaiActionBar) {
                    ((KwaiActionBar) bar).setTitle(hookTitle != null ? hookTitle : title);
                }
            }
        }
    }
}
