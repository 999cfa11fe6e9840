package appcheck;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.utility.SystemUtil;

import org.json.JSONObject;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

/**
 * tool.checkAppInstalled: tells the page whether the app of the package it names is installed.
 */
public final class CheckAppInstalledFunction extends BridgeFunction {

    public static final class InstalledResult extends BridgeResult {
        @SerializedName("installed")
        public boolean installed;
    }

    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId)
            throws Exception {
        String packageName = TextUtils.isEmpty(params) ? null : new JSONObject(params).optString("packageName", null);
        InstalledResult result = new InstalledResult();
        if (TextUtils.isEmpty(packageName)) {
            // the page named no package
            result.mResult = 125006;
        } else {
            Context context = webView != null ? webView.getContext() : null;
            result.mResult = 1;
            result.installed = SystemUtil.isAppInstalled(context, packageName);
        }
        sendResult(webView, result, nameSpace, command, null, callbackId);
    }
}
