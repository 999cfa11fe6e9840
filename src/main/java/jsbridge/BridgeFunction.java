package jsbridge;

import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONObject;

import app.utils.GsonUtil2;
import util.MainThreadRunner;

/**
 * A native function the pages of the Yoda web view call by namespace and command. The page passes
 * its parameters as JSON and the id of the callback that takes the result.
 */
public abstract class BridgeFunction {

    public long startTime;

    public abstract void handle(YodaBaseWebView webView, String nameSpace, String command, String params,
            String callbackId) throws Exception;

    /** When the page's call came in. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Hands the result, as JSON, to the page's callback on the main thread; with no callback id
     * there is no one to answer. A message, when given, goes with the result as its "message";
     * a result that JSON cannot hold answers 125002.
     */
    public void sendResult(final YodaBaseWebView webView, Object result, String nameSpace, String command,
            String message, final String callbackId) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        String json = result == null ? "{}" : GsonUtil2.toJson(result);
        if (json.isEmpty()) { // a result JSON cannot hold (e.g. NaN): the call failed
            json = "{\"result\":125002}";
            message = "The result is not valid JSON";
        }
        if (message != null) {
            try {
                json = new JSONObject(json).put("message", message).toString();
            } catch (Exception e) {
                // the result is not a JSON object: it goes as it is
            }
        }
        final String script = "typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__("
                + JSONObject.quote(callbackId) + ", " + json + ")";
        MainThreadRunner.run(() -> webView.evaluateJavascript(script));
    }
}
