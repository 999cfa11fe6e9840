/*
 * Handles a back button click on a web page: it finishes the hosting activity when the fragment's
 * back action is "close" or the web view has no history left, and otherwise steps the web view
 * back one page.
 */
package webview.yoda.glue;

import android.text.TextUtils;
import android.view.View;

import com.velbeno.gifshow.webview.yoda.KwaiComponentManager;

public final class BackClickListener implements View.OnClickListener {
    public final KwaiComponentManager host;

    public BackClickListener(KwaiComponentManager manager) {
        this.host = manager;
    }

    @Override
    public final void onClick(View view) {
        KwaiComponentManager manager = this.host;
        if (TextUtils.equals(manager.webViewFragment.getBackAction(), "close")) {
            manager.webViewFragment.getActivity().finish();
        } else if (!manager.webViewFragment.getWebView().canGoBack()) {
            manager.webViewFragment.getActivity().finish();
        } else {
            manager.webViewFragment.getWebView().goBack();
        }
    }
}
