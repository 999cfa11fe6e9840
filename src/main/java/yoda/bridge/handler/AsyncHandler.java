/*
 * Bridge command that turns its JSON params into a ManagerRequest and sends it off the calling
 * thread. A parse failure is logged and, like a null result, makes handle throw YodaException
 * 125007. Otherwise a ReportRunnable is queued on AsyncExecutor, and handle returns before the
 * request is sent, with the reply to callbackId coming later from that runnable.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;

import app.utils.GsonUtil2;
import app.utils.LogUtil2;
import bridge.BaseBridgeHandler;
import com.kwai.async.AsyncExecutor;
import model.ManagerRequest;

public class AsyncHandler extends BaseBridgeHandler {
    @Override
    public void handle(final YodaBaseWebView webView, final String nameSpace, final String command, String params, final String callbackId) throws YodaException, JSONException {
        ManagerRequest request;
        try {
            request = GsonUtil2.fromJson(params, ManagerRequest.class);
        } catch (Exception e) {
            LogUtil2.logVerboseTagged(AsyncHandler.class.getSimpleName(), e.getMessage());
            request = null;
        }
        if (request == null) {
            throw new YodaException(125007, "The Input is invalid: root params should be object.");
        }
        AsyncExecutor.execute(new ReportRunnable(this, webView, request, nameSpace, command, callbackId));
    }
}
