package app.devtool.core;

import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONObject;

import io.reactivex.Observable;
import response.DownloadProgress;

/**
 * The web pages' dev tool: its connection to a debugging server, the web views it watches, the
 * events and messages it passes, and the page info it asks the pages for.
 */
public abstract class DevToolManager {
    public abstract String getServerUrl();

    public abstract String getDeviceId();

    public abstract boolean isConnected();

    public abstract boolean isDebugEnabled();

    public abstract void release();

    public abstract void start();

    public abstract void setProtocolVersion(int version);

    public abstract void setSessionId(long id);

    public abstract void stop();

    public abstract void removeWebView(String webViewId);

    public abstract void disconnect();

    public abstract void onWebViewEvent(DevToolEvent event);

    public abstract void onPageEvent(DevToolEvent event);

    public abstract void sendMessage(DevToolMessage msg);

    public abstract Observable<DownloadProgress> connect(String ip, String port, String wsAddressPrefix);

    public abstract WebViewDevTool createWebViewDevTool(YodaBaseWebView webView);

    public abstract Observable<DownloadProgress> reconnect();

    public abstract Observable<JSONObject> requestTargets();

    public abstract Observable<JSONObject> requestPageInfo();

    public abstract Observable<JSONObject> syncClock(JsonObject clockResponse);

    public abstract Observable<JSONObject> requestRuntimeInfo();

    public abstract Observable<JSONObject> requestConsoleLogs();
}
