/*
 * Handles the unfreeze button of the popup reported as FREEZE_PRODUCTED_POP. It logs an
 * account_unfreeze click, opens the stored url in a web view activity through WebViewLauncher, and
 * then closes the dialog. FreezeCancelListener reports under the same popup name.
 */
package app.loginpopup;

import android.view.View;

import java.util.Map;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import popup.dialog.DialogViewCallback;
import app.login.event.LoginEventReporter;

public final class WebViewClickListener implements DialogViewCallback {
    public final GifshowActivity activity;
    public final String url;

    public WebViewClickListener(GifshowActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        LoginEventReporter.reportClickArea("FREEZE_PRODUCTED_POP", "account_unfreeze", null);
        WebViewLauncher.launch(activity, KwaiWebViewActivity.intentBuilder(activity, url).build());
        dialog.close();
    }
}
