/*
 * Opens a URL supplied by the page through the router. handle wraps openWebview between
 * reporter.start() and a report of 1. If openWebview throws, it reports -1 and rethrows the
 * exception to the bridge. openWebview checks for a web view and for params that are a non-empty
 * JSON object with a non-empty url. It then routes a RouteRequest built from the activity, or from
 * the web view's context once the activity is gone.
 */
package identity.bridge;

import util.StringUtils2;

import android.app.Activity;
import android.content.Context;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import app.facerecognition.FaceLogger;

import callback.ComponentReporter;

import route.RouteRequest;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.router3.KrouterDispatcher;

/**
 * 打开 WebView 页面
 *
 */
public class OpenWebviewFunction extends BridgeFunction {

    public final WeakReference<Activity> activityRef;
    public final ComponentReporter reporter;

    public OpenWebviewFunction(Activity activity, ComponentReporter reporter) {
        this.activityRef = new WeakReference<>(activity);
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, String callbackId)
            throws Exception {

        reporter.start();
        try {
            // Success sends nothing back here; failure leaves only through the exception.
            openWebview(webView, params);
        } catch (Exception e) {
            reporter.report("Kwai.openKSWebView", String.valueOf(-1));
            // Rethrown after the -1 report, so the caller still sees the original exception and
            // its code.
            throw e;
        }
        reporter.report("Kwai.openKSWebView", String.valueOf(1));
    }

    public final void openWebview(YodaBaseWebView webView, String params) throws YodaException {
        JSONObject jsonObject = null;
        String jsonRootCheckError = "The Input is invalid: root params should be object.";
        // %s takes the name of the failing key, which gives "The Input is invalid: [url]." below.
        String jsonKeyCheckError = "The Input is invalid: [%s].";

        if (webView == null) {
            throw new YodaException(125008, "client status error: webview is null.");
        }

        if (StringUtils2.isEmpty(params)) {
            throw new YodaException(125007, jsonRootCheckError);
        }

        // Parse errors are printed and swallowed, so they reach the null check and produce the
        // same 125007 root error as empty input; for example, params "[1]" are not an object and
        // end there.
        try {
            jsonObject = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonObject == null) {
            throw new YodaException(125007, jsonRootCheckError);
        }

        // optString gives an empty string for a missing key, so an absent url and an empty one
        // produce the same 125007 message.
        String url = jsonObject.optString("url");
        if (StringUtils2.isEmpty(url)) {
            throw new YodaException(125007,
                    String.format(jsonKeyCheckError, "url"));
        }

        // Falls back to the web view's context once the activity has been collected.
        Context context = (this.activityRef != null && this.activityRef.get() != null)
                ? this.activityRef.get() : webView.getContext();
        FaceLogger.logInfo("openKsWebview: " + url);
        // The second argument is null, so the routing outcome is not observed here.
        KrouterDispatcher.route(RouteRequest.buildRequest(context, url), null);
    }
}
