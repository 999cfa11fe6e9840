/*
 * Bridge command that sets a title bar button from its params. parseParams maps the JSON to
 * ButtonParams with a callback that passes them to setTitleButton for this web view, and the
 * result goes to sendAsync with the namespace, command and callbackId.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import org.json.JSONException;

import app.deviceinfo2.YodaTitleBarExtensionsKt;
import bridge.BaseBridgeHandler;

public class ButtonParamsHandler extends BaseBridgeHandler {
    @Override
    public void handle(final YodaBaseWebView webView, final String nameSpace, final String command, String params, final String callbackId) throws JSONException {
        this.sendAsync(webView, nameSpace, command, callbackId, this.parseParams(webView, params, ButtonParams.class,
                buttonParams -> YodaTitleBarExtensionsKt.setTitleButton(webView, buttonParams)));
    }
}
