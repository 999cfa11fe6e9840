/*
 * A DevToolManager for builds that provide no dev tool. Queries return null or false, and
 * lifecycle, event and messaging calls do nothing. connect fails through its Observable rather
 * than by throwing. Methods whose parameters are marked not-null still reject null arguments, so
 * callers must keep that contract even though the values are otherwise ignored. The other
 * Observable-returning methods return null rather than an empty or error Observable. Callers
 * therefore have to null-check them and cannot simply subscribe, unlike with connect.
 */
package app.devtool;

import com.kwai.yoda.bridge.YodaException;

import com.google.gson.JsonObject;
import app.devtool.core.DevToolEvent;
import app.devtool.core.DevToolManager;
import app.devtool.core.DevToolMessage;
import app.devtool.core.WebViewDevTool;
import response.DownloadProgress;
import com.kwai.yoda.bridge.YodaBaseWebView;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedDevToolManager extends DevToolManager {

    @Override
    @Nullable
    public String getServerUrl() {
        return null;
    }

    @Override
    @Nullable
    public String getDeviceId() {
        return null;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void release() { }

    @Override
    public void start() { }

    @Override
    public void setProtocolVersion(int version) { }

    @Override
    public void setSessionId(long id) { }

    @Override
    public void stop() { }

    @Override
    public void removeWebView(@NotNull String webViewId) {
        // Throws if webViewId is null; otherwise the call has no effect.
        Intrinsics.checkParameterIsNotNull(webViewId, "webViewId");
    }

    @Override
    public void disconnect() { }

    @Override
    public void onWebViewEvent(@NotNull DevToolEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
    }

    @Override
    public void onPageEvent(@NotNull DevToolEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
    }

    @Override
    public void sendMessage(@NotNull DevToolMessage msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    @Override
    @NotNull
    public Observable<DownloadProgress> connect(@NotNull String ip, @NotNull String port,
                                         @NotNull String wsAddressPrefix) {

        // Arguments are only checked for null; no address is used.
        Intrinsics.checkParameterIsNotNull(ip, "ip");
        Intrinsics.checkParameterIsNotNull(port, "port");
        Intrinsics.checkParameterIsNotNull(wsAddressPrefix, "wsAddressPrefix");

        // The returned Observable emits this error as soon as it is subscribed, with the numeric
        // code and message shown, and emits no progress.
        Observable<DownloadProgress> observable = Observable.error(new YodaException(125002, "Dev tool is not support for this apk"));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.error(\n      \u2026r this apk\"\n      )\n    )");
        return observable;
    }

    @Override
    @Nullable
    public WebViewDevTool createWebViewDevTool(@NotNull YodaBaseWebView webView) {

        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // Returning null means no per-WebView dev tool is attached to any view.
        return null;
    }

    @Override
    @Nullable
    public Observable<DownloadProgress> reconnect() {
        // Returns null, not an Observable, so a reconnect attempt cannot be subscribed to.
        return null;
    }

    @Override
    @Nullable
    public Observable<JSONObject> requestTargets() {
        return null;
    }

    @Override
    @Nullable
    public Observable<JSONObject> requestPageInfo() {
        return null;
    }

    @Override
    @Nullable
    public Observable<JSONObject> syncClock(@Nullable JsonObject clockResponse) {
        return null;
    }

    @Override
    @Nullable
    public Observable<JSONObject> requestRuntimeInfo() {
        return null;
    }

    @Override
    @Nullable
    public Observable<JSONObject> requestConsoleLogs() {
        return null;
    }
}
