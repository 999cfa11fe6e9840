package com.kwai.yoda.bridge;

import manager.ManagerProvider;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.yoda.event.GlobalEventDispatcher;

import app.session.SessionRecord;
import app.session3.SessionPageInfoModule;
import app.session3.SourceInfo;
import app.sessionlog.SessionLogger;

import com.kuaishou.webkit.WebView;
import com.kuaishou.webkit.extension.KsWebView;
import com.kwai.yoda.model.LaunchModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The web view of a web page: the launch options it was opened with, the session its load is
 * recorded in, the context it was taken for, the offline packages (hyIds) it may serve from and
 * the page's runtime state.
 */
public class YodaBaseWebView extends WebView {
    private static final AtomicInteger CREATED = new AtomicInteger();

    @NonNull
    private final LaunchModel launchModel = new LaunchModel();
    @NonNull
    private final SessionPageInfoModule sessionPageInfoModule = new SessionPageInfoModule();
    @NonNull
    private final RunTimeState runTimeState = new RunTimeState();
    @NonNull
    private final LoadEventLogger loadEventLogger = new LoadEventLogger();
    @NonNull
    private List<String> hyIds = Collections.emptyList();
    @Nullable
    private SessionRecord containerSession;
    @Nullable
    private Context originContext;
    @NonNull
    private final KsWebView ksWebView = new KsWebView();
    @Nullable
    private List<Boolean> blankCheckResult;
    @Nullable
    private SourceInfo environmentInfo;
    @Nullable
    private Boolean bridgeAsync;
    @NonNull
    private final YodaJavascriptBridge javascriptBridge = new YodaJavascriptBridge(this);
    @Nullable
    private volatile String sampleConfig;
    @NonNull
    private final ManagerProvider managerProvider = new ManagerProvider(this);

    public YodaBaseWebView(Context context) {
        super(context);
        CREATED.incrementAndGet();
        GlobalEventDispatcher.getInstance().register(this);
    }

    public YodaBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CREATED.incrementAndGet();
        GlobalEventDispatcher.getInstance().register(this);
    }

    public YodaBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CREATED.incrementAndGet();
        GlobalEventDispatcher.getInstance().register(this);
    }

    /**
     * How many web views the process has made.
     */
    public static int getCreatedCount() {
        return CREATED.get();
    }

    @NonNull
    public LaunchModel getLaunchModel() {
        return launchModel;
    }

    @NonNull
    public SessionPageInfoModule getSessionPageInfoModule() {
        return sessionPageInfoModule;
    }

    @NonNull
    public RunTimeState getRunTimeState() {
        return runTimeState;
    }

    @NonNull
    public LoadEventLogger getLoadEventLogger() {
        return loadEventLogger;
    }

    @Nullable
    public SessionRecord getContainerSession() {
        return containerSession;
    }

    public void setContainerSession(@Nullable SessionRecord containerSession) {
        this.containerSession = containerSession;
    }

    /**
     * The logger of the session the page's load is recorded in.
     */
    @Nullable
    public SessionLogger getSessionLogger() {
        return containerSession != null ? containerSession.getSessionLogger() : null;
    }

    /**
     * The context the web view was taken for; its own context may be a wrapper of it.
     */
    @Nullable
    public Context getOriginContext() {
        return originContext;
    }

    public void setOriginContext(@Nullable Context originContext) {
        this.originContext = originContext;
    }

    /**
     * The offline packages the page's requests may be served from.
     */
    public void updateHyIds(@Nullable List<String> hyIds) {
        this.hyIds = hyIds != null ? new ArrayList<>(hyIds) : Collections.emptyList();
    }

    public void evaluateJavascript(@NonNull String script) {
        evaluateJavascript(script, null);
    }

    /**
     * Loads url with the extra headers. The web view loads the same way whatever the flag.
     */
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> headers, boolean flag) {
        loadUrl(url, headers);
    }

    /**
     * Whether the web view is on screen: attached, and it and its ancestors visible.
     */
    public boolean isShowing() {
        return isShown();
    }

    /**
     * The kernel side of this web view, with its records of the page load.
     */
    @NonNull
    public KsWebView getYodaKsWebView() {
        return ksWebView;
    }

    @Nullable
    public List<String> getResourceUrlsLoadedFromMemoryCache(boolean injected) {
        return ksWebView.getResourceUrlsLoadedFromMemoryCache(injected);
    }

    @Nullable
    public List<KsWebView.ResourceInfoLoadedFromMemoryCache> getResourceInfosLoadedFromMemoryCache(boolean injected) {
        return ksWebView.getResourceInfosLoadedFromMemoryCache(injected);
    }

    @Nullable
    public List<KsWebView.BlinkReceivedResourceResponceInfo> getBlinkReceivedResourceResponseInfos() {
        return ksWebView.getBlinkReceivedResourceResponseInfos();
    }

    @Nullable
    public List<KsWebView.CompletedInjectedResourceInfo> getCompletedInjectedResourceInfos() {
        return ksWebView.getCompletedInjectedResourceInfos();
    }

    @Nullable
    public List<KsWebView.RunnedJsInfo> getRunedJsInfos() {
        return ksWebView.getRunedJsInfos();
    }

    @Nullable
    public List<String> getInjectedCodeCacheWasConsumedScriptUrls() {
        return ksWebView.getInjectedCodeCacheWasConsumedScriptUrls();
    }

    /**
     * Whether the page was still blank 1, 2 and 3 seconds after it started loading; null until a
     * blank check has run.
     */
    @Nullable
    public List<Boolean> getBlankCheckResult() {
        return blankCheckResult;
    }

    public void setBlankCheckResult(@Nullable List<Boolean> blankCheckResult) {
        this.blankCheckResult = blankCheckResult;
    }

    /**
     * Where the page was opened: its activity, fragment and source; null until the host sets it.
     */
    @Nullable
    public SourceInfo getEnvironmentInfo() {
        return environmentInfo;
    }

    public void setEnvironmentInfo(@Nullable SourceInfo environmentInfo) {
        this.environmentInfo = environmentInfo;
    }

    /**
     * Whether the page's bridge calls run asynchronously; null until the host sets it.
     */
    @Nullable
    public Boolean getBridgeAsync() {
        return bridgeAsync;
    }

    public void setBridgeAsync(@Nullable Boolean bridgeAsync) {
        this.bridgeAsync = bridgeAsync;
    }

    @NonNull
    public ManagerProvider getManagerProvider() {
        return managerProvider;
    }

    @NonNull
    public YodaJavascriptBridge getJavascriptBridge() {
        return javascriptBridge;
    }

    /**
     * Takes the session's new log sample rates (JSON) for the page; the latest is kept.
     */
    public void notifySampleChange(@Nullable String sampleJson) {
        this.sampleConfig = sampleJson;
    }

    @Nullable
    public String getSampleConfig() {
        return sampleConfig;
    }

    /**
     * The page's state while it runs: the business it belongs to and where it wants the status
     * bar.
     */
    public static class RunTimeState {
        @Nullable
        private String bizId;
        @Nullable
        private String statusBarPosition;

        public void setBizId(@Nullable String bizId) {
            this.bizId = bizId;
        }

        public void setStatusBarPosition(@Nullable String statusBarPosition) {
            this.statusBarPosition = statusBarPosition;
        }
    }
}
