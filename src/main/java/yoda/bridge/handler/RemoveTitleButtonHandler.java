/*
 * Bridge command that removes a title bar button. parseParams maps the params to ButtonParams and
 * passes them to a RemoveTitleButtonConsumer, and the result goes to sendAsync for the reply on
 * callbackId.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import org.json.JSONException;

import bridge.BaseBridgeHandler;

public class RemoveTitleButtonHandler extends BaseBridgeHandler {
    @Override
    public void handle(final YodaBaseWebView webView, final String nameSpace, final String command, String params, final String callbackId) throws JSONException {
        this.sendAsync(webView, nameSpace, command, callbackId, this.parseParams(webView, params, ButtonParams.class, new RemoveTitleButtonConsumer(webView)));
    }
}
