/*
 * Bridge command that stores the page's "behavior" string, together with the value 70, on the web
 * view's launch model and then reports success.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.BaseBridgeHandler;

public class PhysicalBackBehaviorHandler extends BaseBridgeHandler {
    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) throws JSONException {
        if (webView != null && webView.getLaunchModel() != null) {
            // optString gives an empty string when "behavior" is missing, while params that are
            // not a JSON object throw JSONException before any reply is sent.
            webView.getLaunchModel().setPhysicalBackBehavior(new JSONObject(params).optString("behavior"), 70);
        }
        // Success is sent even when there is no web view or launch model and nothing was stored.
        sendSuccess(webView, nameSpace, command, callbackId);
    }
}
