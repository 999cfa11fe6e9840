package com.velbeno.plugin.activity.login;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

/** The web sign-in page in the Yoda web container's web view. */
public class WebAuthYodaActivity extends WebAuthActivity {

    @Override
    protected WebPage createPage() {
        return new KwaiYodaWebViewFragment();
    }
}
