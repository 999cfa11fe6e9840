/*
 * Chrome client for Yoda web views that changes how titles, file choosers and JavaScript dialogs
 * are handled. File chooser calls go to an optional delegate and fall back to the base client. An
 * alert is shown as an app dialog on the current foreground activity. Confirm, prompt and
 * before-unload go to the base client unless the web view's activity is missing or finishing; in
 * that case they are logged and cancelled, so the page is not left waiting.
 */
package webview.yoda.glue;

import android.app.Activity;
import android.net.Uri;

import com.kuaishou.webkit.JsPromptResult;
import com.kuaishou.webkit.JsResult;
import com.kuaishou.webkit.URLUtil;
import com.kuaishou.webkit.ValueCallback;
import com.kuaishou.webkit.WebChromeClient;
import com.kuaishou.webkit.WebView;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.DialogStyles;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaWebChromeClient;

import app.context.ActivityUtils;
import app.log.report.EventLogUtils;

import filechooser.FileChooserDelegate;

public class YodaChromeClient extends YodaWebChromeClient {

    /**
     * Optional; when it is null, file chooser requests use the base Yoda behavior.
     */
    public FileChooserDelegate fileChooserHandler;

    public YodaChromeClient(YodaBaseWebView yodaBaseWebView) {
        super(yodaBaseWebView);
    }

    /**
     * For a Yoda web view, the activity is looked up from its origin context rather than its
     * current context; a missing or finishing activity counts as gone.
     */
    public final boolean isActivityGone(WebView webView) {
        Activity activity;
        if (webView instanceof YodaBaseWebView) {
            activity = ActivityUtils.findActivity(((YodaBaseWebView) webView).getOriginContext());
        } else {
            activity = ActivityUtils.findActivity(webView.getContext());
        }
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Titles that URLUtil.isNetworkUrl accepts, such as http or https addresses, are not
        // passed on, so the base client never receives them.
        if (!URLUtil.isNetworkUrl(title)) {
            super.onReceivedTitle(webView, title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Both paths return true, so the request always counts as handled, even when the base
        // client declines it.
        if (fileChooserHandler != null) {
            fileChooserHandler.onShowFileChooser(webView, valueCallback, fileChooserParams);
            return true;
        }
        super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (fileChooserHandler != null) {
            fileChooserHandler.openFileChooser(webView, valueCallback, acceptType, capture);
        } else {
            super.openFileChooser(valueCallback, acceptType, capture);
        }
    }

    @Override
    public boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult result) {
        // Uses the globally current activity rather than the web view's own, so the dialog appears
        // over whatever screen is in front.
        Activity currentActivity = ActivityContext.getInstance().getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            KSDialog.Builder builder = new KSDialog.Builder(currentActivity);
            builder.setContent(message);
            Popup.Builder popupBuilder = DialogStyles.applyAlertStyle(builder);
            popupBuilder.setCancelable(true);
            popupBuilder.show(new PopupInterface.PopupListener() {
                @Override
                public void onCancel(@androidx.annotation.NonNull Popup popup) {
                    result.cancel();
                }

                @Override
                public void onDismiss(@androidx.annotation.NonNull Popup popup, int dismissType) {
                    // Only dismiss type 4 confirms the alert; every other dismissal, and any
                    // cancel, reports cancel to the page.
                    if (dismissType == 4) {
                        result.confirm();
                    } else {
                        result.cancel();
                    }
                }
            });
            return true;
        }
        // With no usable activity, the alert is logged with its URL and message and then
        // cancelled; it still returns true, so no default dialog is shown.
        EventLogUtils.logCustomEvent("JsAlert", "url =" + url + ", message =" + message);
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
        // The same guard is used for confirm, prompt and before-unload: answering cancel keeps the
        // page from blocking on a dialog that has no activity to appear in.
        if (isActivityGone(webView)) {
            EventLogUtils.logCustomEvent("JsBeforeUnload", "url =" + url + ", message =" + message);
            result.cancel();
            return true;
        }
        return super.onJsBeforeUnload(webView, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        if (isActivityGone(webView)) {
            EventLogUtils.logCustomEvent("JsConfirm", "url =" + url + ", message =" + message);
            result.cancel();
            return true;
        }
        return super.onJsConfirm(webView, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        if (isActivityGone(webView)) {
            EventLogUtils.logCustomEvent("JsPrompt", "url =" + url + ", message =" + message);
            result.cancel();
            return true;
        }
        return super.onJsPrompt(webView, url, message, defaultValue, result);
    }
}
