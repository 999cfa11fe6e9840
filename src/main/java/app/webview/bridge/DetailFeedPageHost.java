/*
 * Bridge handler that parses the page's JSON params and then, on the main thread, builds a VIEW
 * intent for the url and starts it. It can also finish the calling activity, and in every case it
 * sends a LoadUriResult back to the page's callback.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONObject;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;
import util.MainThreadRunner;

/**
 * platform.loadUri: opens the uri the page names (url) in the app, in a new task when newTask is
 * set, and closes the page's activity when exitCurrentPage is set. Other apps open it only while
 * the "bridgeLoadUri3PartyApp" switch is on.
 */
public final class DetailFeedPageHost extends BridgeFunction {

    public static final class LoadUriResult extends BridgeResult {
        @SerializedName("success")
        public boolean success;
    }

    @Override
    public void handle(final YodaBaseWebView webView, final String nameSpace, final String command, String params,
            final String callbackId) throws Exception {
        // Empty or null params parse as an empty object, so every flag defaults to false and url
        // to null.
        JSONObject args = new JSONObject(TextUtils.isEmpty(params) ? "{}" : params);
        final String url = args.optString("url", null);
        final boolean newTask = args.optBoolean("newTask", false);
        final boolean exitCurrentPage = args.optBoolean("exitCurrentPage", false);
        final boolean disableAnimate = args.optBoolean("disableAnimate", false);
        MainThreadRunner.run(() -> {
            LoadUriResult result = new LoadUriResult();
            // The result is 1 even when nothing opens; success tells whether an activity started
            // and stays false when the context or url is missing.
            result.mResult = 1;
            Context context = webView != null ? webView.getContext() : null;
            if (context != null && !TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!SwitchConfigManager.getInstance().getBooleanValue("bridgeLoadUri3PartyApp", false)) {
                    // With the switch off, the intent is limited to this app's package. A url that
                    // only another app handles then throws ActivityNotFoundException and reports
                    // success false.
                    intent.setPackage(context.getPackageName());
                }
                // Starting from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
                if (newTask || !(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                    result.success = true;
                } catch (ActivityNotFoundException e) {
                    result.success = false;
                }
                // The page is finished only after a successful start, so a failed open keeps it.
                // overridePendingTransition(0, 0) after finish suppresses the exit animation.
                if (result.success && exitCurrentPage && context instanceof Activity) {
                    ((Activity) context).finish();
                    if (disableAnimate) {
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                }
            }
            // Sent on every path, including a missing context or url, so the page's callback
            // always fires.
            sendResult(webView, result, nameSpace, command, null, callbackId);
        });
    }
}
