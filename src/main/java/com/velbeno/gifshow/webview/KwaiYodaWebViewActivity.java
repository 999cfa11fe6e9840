package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.krn.container.KrnRedirectHandler;

import com.kuaishou.webkit.WebView;
import com.kwai.kling.R;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The web page of the Yoda container: a page opened by url or by a LaunchModel, under a title
 * bar whose left button is the one the opening page asked for. Pages of other activity classes
 * (subclasses) are opened through the same builders.
 */
public class KwaiYodaWebViewActivity extends KwaiWebViewActivity {

    /** The left top button a page asks for ("back": a Back button; else the Close button). */
    public static final String KEY_LEFT_TOP_BTN_TYPE = "leftTopBtnType";

    /** Components the next pages are to show. */
    public static final List<Object> COMPONENTS = new CopyOnWriteArrayList<>();

    /** Decides whether a url the page is asked to open is handled elsewhere. */
    public interface UrlInterceptor {
        boolean intercept(KwaiYodaWebViewActivity activity, String url);
    }

    public static IntentBuilder intentBuilder(Context context, String url) {
        return new IntentBuilder(context, KwaiYodaWebViewActivity.class, url);
    }

    public static IntentBuilder intentBuilderFor(Context context, Class<? extends Activity> activityClass,
            String url) {
        return new IntentBuilder(context, activityClass, url);
    }

    public static IntentBuilder builder(Context context, Class<? extends Activity> activityClass, String url) {
        return new IntentBuilder(context, activityClass, url);
    }

    public static Builder newBuilder(Context context, String url) {
        return new Builder(context, url);
    }

    public static void startWebView(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebViewLauncher.launch(activity, intentBuilder(activity, url).build());
    }

    public static void launch(Context context, String url) {
        WebViewLauncher.launch(context, intentBuilder(context, url).build());
    }

    public static class IntentBuilder extends KwaiWebViewActivity.IntentBuilder {
        private final Context context;
        private final Class<? extends Activity> activityClass;
        private final String url;
        private final Bundle extras = new Bundle();

        public IntentBuilder(Context context, LaunchModel model) {
            this(context, KwaiYodaWebViewActivity.class, model.getUrl());
        }

        public IntentBuilder(Context context, Class<? extends Activity> activityClass, String url) {
            super(context, url);
            this.context = context;
            this.activityClass = activityClass;
            this.url = url;
        }

        /** Its caller (the bridge's loadUrlOnNewPage) hands it the page's leftTopBtnType. */
        public IntentBuilder setTitle(String leftTopBtnType) {
            extras.putString(KEY_LEFT_TOP_BTN_TYPE, leftTopBtnType);
            return this;
        }

        public IntentBuilder putInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        @Override
        public Intent build() {
            return new Intent(context, activityClass).putExtras(extras).putExtra(KEY_URL, url);
        }
    }

    public static class Builder extends IntentBuilder {
        public Builder(Context context, String url) {
            super(context, KwaiYodaWebViewActivity.class, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A url another container takes (a KRN page its redirectUrl names) opens there; this page closes unloaded.
            new KrnRedirectHandler().intercept(this, getStartUrl());
        }
        super.onCreate(savedInstanceState);
        String leftTopBtnType = getIntent() == null ? null : getIntent().getStringExtra(KEY_LEFT_TOP_BTN_TYPE);
        View bar = findViewById(R.id.title_root);
        if ("back".equals(leftTopBtnType) && bar instanceof KwaiActionBar) {
            ((KwaiActionBar) bar).setLeftIcon(R.drawable.common_nav_back_black);
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KwaiYodaWebViewFragment && bar instanceof KwaiActionBar) {
                ((KwaiActionBar) bar).setLeftClickListener(((KwaiYodaWebViewFragment) fragment).componentManager.getBackClickListener());
            }
        }
    }

    @Override
    protected WebPage createPage() {
        return new KwaiYodaWebViewFragment();
    }

    /** The url the page shows now; the one it was opened with until its web view has one. */
    public String getCurrentUrl() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebPage) {
                WebView webView = ((WebPage) fragment).getWebView();
                if (webView != null && webView.getUrl() != null) {
                    return webView.getUrl();
                }
            }
        }
        return getStartUrl();
    }

    /** The page's url was opened elsewhere (another container): the page closes, with its exit transition if asked. */
    public void onRedirected(boolean animate) {
        finish();
        if (!animate) {
            overridePendingTransition(0, 0);
        }
    }

    /** The extra the page was opened with under the key, of whatever type. */
    public Object getObjectExtra(String key) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }
}
