/*
 * Collects telemetry for one WebView session: load-stage timestamps and durations, bridge call
 * results and screen check results, all tagged with one session id. setWebViewUrlInfo resolves the
 * page's sample rates from its URL once, replacing the default SampleSwitch, and then releases
 * load events that trackWebViewLoad queued while the URL was unknown. Sampled reportable load
 * events go to the session manager's load logger. Each one posted directly is followed by a batch
 * post and a restarted ten-second timer that posts one more batch when it fires. Bridge and check
 * results become native EventItem records, which postH5BatchEvents processes on the load logger's
 * batch scheduler.
 */
package app.sessionlog;

import android.net.Uri;

import app.velvara.schedulers.VelvaraSchedulers;
import app.batch.BatchMessage;
import app.batch.BatchReporter;
import app.batchevent.BatchLogEvent;
import app.batchevent.BridgeApiFilter;
import app.bridgelog.BridgeTimeInfo;
import app.bridgelog.JsApiInfo;
import com.google.gson.JsonObject;
import appconfig.AppConfigHolder;
import app.context.AppContextHolder;
import app.detect.DetectionResult;
import app.samplerate.SampleRateMatcher;
import app.samplerate.SampleRateConfig;
import app.samplerate.SummarySampleRateItem;
import app.samplerate.SampleSwitch;
import app.samplerate.WebSampleRateItem;
import app.session.SessionManager;
import app.session3.ConfigHolder;
import app.session3.PageEventTracker;
import app.session3.RequestHostManager;
import app.session3.ValueResult;
import app.session3.WebViewLoadReporter;
import app.session3.WebViewLoadStats;
import app.switchconfig.SwitchHelper;
import app.switchconfig.WebViewVersionProvider;
import app.utils.GsonUtil2;
import app.utils.LogUtil2;
import app.solnetec.CheckInfo;
import app.solnetec.SolneTecCheckResult;
import app.yoda.profiling.InvokeContext;

import com.kuaishou.protobuf.log.event.custom.nano.HybridStatEvent;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * log 管理类
 */
public final class SessionLogger {
    private static final String TAG = "SessionLogger";

    /**
     * Identifies this session; it is stamped into both protobuf events and into every log tag that
     * logWithLevel builds.
     */
    public final String sessionId;
    /**
     * Its urlPackage stays null until setWebViewUrlInfo runs, and that null is the signal that
     * gates both the one-time URL setup and the queueing in trackWebViewLoad.
     */
    @NotNull
    public final HybridStatEvent.HybridLoadStatEvent loadStatEvent;
    /**
     * Accumulates URL, host, sample info, versions and error foreground state; trackWebViewLoad
     * serializes it into each summary log line.
     */
    @NotNull
    public final WebViewLoadStats sessionPageInfo;
    /**
     * Held weakly so this logger does not keep the view reachable; it is read only when a
     * load_error event records whether the view was showing.
     */
    @Nullable
    public WeakReference<YodaBaseWebView> webViewRef;
    /**
     * Set in setWebViewUrlInfo from whether the URL matches the switch manager's allowWhiteList;
     * stays false when the URL cannot be parsed.
     */
    public boolean cookieReportEnabled;
    public final boolean switchWebViewCookieReport;
    /**
     * True when the parsed URL matches the local DNS white-list switch; computed once, together
     * with cookieReportEnabled.
     */
    public boolean localDnsWhiteList;
    /**
     * Gets the same container type, session id, project id and SDK version as loadStatEvent in the
     * constructor.
     */
    @NotNull
    public final HybridStatEvent.HybridCustomBatchEvent customBatchEvent;
    public static final Companion companion = new Companion(null);
    /**
     * When true, scheduleBatchTimer starts no new timer and postBatchEvent cancels the running
     * one.
     */
    public boolean batchTimerActive;
    /**
     * Null until setWebViewUrlInfo finds a matching config; getWebSampleRateItem then falls back
     * to a fresh item.
     */
    @Nullable
    public SampleRateConfig sampleRateConfig;
    /**
     * Subscription of the current one-shot batch timer; scheduleBatchTimer replaces it each time
     * it starts a new one.
     */
    public Disposable batchTimerDisposable;

    /**
     * sampleConfig starts as a plain SampleSwitch and is replaced only if setWebViewUrlInfo
     * matches a config for the URL.
     */
    public SessionLogger(@NotNull String sessionId, boolean switchWebViewCookieReport) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.switchWebViewCookieReport = switchWebViewCookieReport;
        this.loadStatEvent = new HybridStatEvent.HybridLoadStatEvent();
        this.customBatchEvent = new HybridStatEvent.HybridCustomBatchEvent();
        this.sessionPageInfo = new WebViewLoadStats();
        this.loadTimeline = new PageEventTracker();
        pendingLoadEvents = new ArrayList<>();
        sessionExtras = new ConcurrentHashMap<>();
        this.batchEventInfo = new RequestHostManager();
        this.callbackInfo = new ConfigHolder();
        this.bridgeApiFilter = new BridgeApiFilter();
        screenCheckCount = new AtomicInteger(0);
        sampleConfig = new SampleSwitch();
        // Both events get container type 1 and a project id built by formatting
        // AppContextHolder.KPN into a fixed pattern, so load and batch reports share these header
        // fields.
        this.loadStatEvent.containerType = 1;
        this.loadStatEvent.containerSessionId = sessionId;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] objArr = new Object[1];
        AppConfigHolder appConfig = AppConfigHolder.INSTANCE;
        objArr[0] = AppContextHolder.KPN;
        String format = String.format("yoda_kpn_%s", Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        this.loadStatEvent.projectId = format;
        this.loadStatEvent.sdkVersion = "3.2.16-rc14";
        this.customBatchEvent.containerType = 1;
        this.customBatchEvent.containerSessionId = sessionId;
        Object[] objArr2 = new Object[1];
        objArr2[0] = AppContextHolder.KPN;
        String format2 = String.format("yoda_kpn_%s", Arrays.copyOf(objArr2, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        this.customBatchEvent.projectId = format2;
        this.customBatchEvent.sdkVersion = "3.2.16-rc14";
        LogUtil2.logWarningTagged(TAG, "-- init, " + sessionId + ", switchWebViewCookieReport:" + switchWebViewCookieReport);
    }

    public final boolean getCookieReportEnabled() {
        return this.cookieReportEnabled;
    }

    @Nullable
    public final WeakReference<YodaBaseWebView> getWebViewRef() {
        return this.webViewRef;
    }

    @Nullable
    public final ClientEvent.UrlPackage getUrlPackage() {
        return this.loadStatEvent.urlPackage;
    }

    /**
     * webLog defaults to 1.0 when unset, isHit and bridgeHit come from the current sampleConfig,
     * and load and didRate copy the summary rates or stay null. The item taken from
     * sampleRateConfig is written to directly, so the config itself holds these values afterwards.
     */
    @NotNull
    public final WebSampleRateItem getWebSampleRateItem() {
        SampleRateConfig config = this.sampleRateConfig;
        WebSampleRateItem webSampleRateItem;
        if (config == null || (webSampleRateItem = config.webSampleRateItem) == null) {
            webSampleRateItem = new WebSampleRateItem();
        }
        Float webLog = webSampleRateItem.webLog;
        webSampleRateItem.webLog = webLog != null ? webLog.floatValue() : 1.0F;
        webSampleRateItem.isHit = this.sampleConfig.isSampled();
        webSampleRateItem.bridgeHit = this.sampleConfig.isHit("bridge");
        SampleRateConfig config1 = this.sampleRateConfig;
        SummarySampleRateItem summarySampleRateItem;
        Float rate = null;
        if (config1 != null && (summarySampleRateItem = config1.summarySampleRateItem) != null) {
            rate = summarySampleRateItem.rate;
        }
        webSampleRateItem.load = rate;
        Float didRate = null;
        if (config1 != null) {
            SummarySampleRateItem summarySampleRateItem1 = config1.summarySampleRateItem;
            if (summarySampleRateItem1 != null) {
                didRate = summarySampleRateItem1.didRate;
            }
        }
        webSampleRateItem.didRate = didRate;
        return webSampleRateItem;
    }

    @NotNull
    public final String getSessionId() {
        return this.sessionId;
    }

    @NotNull
    public final WebViewLoadStats getSessionPageInfo() {
        return this.sessionPageInfo;
    }

    @NotNull
    public final Map<String, JsonObject> getSessionExtras() {
        return this.sessionExtras;
    }

    @NotNull
    public final ConfigHolder getCallbackInfo() {
        return this.callbackInfo;
    }

    /**
     * Holds stage times, durations, the ordered eventLog and the start and end reference times; in
     * this class only trackWebViewLoad writes to it.
     */
    @NotNull
    public final PageEventTracker loadTimeline;
    /**
     * Load events waiting for the URL; both trackWebViewLoad and setWebViewUrlInfo access it while
     * holding this object's monitor.
     */
    public final List<ValueResult> pendingLoadEvents;
    @NotNull
    public final Map<String, JsonObject> sessionExtras;
    @NotNull
    public final RequestHostManager batchEventInfo;
    @NotNull
    public final ConfigHolder callbackInfo;
    @NotNull
    public final BridgeApiFilter bridgeApiFilter;
    @NotNull
    public final HybridStatEvent.HybridLoadStatEvent getLoadStatEvent() {
        return this.loadStatEvent;
    }

    @NotNull
    public final HybridStatEvent.HybridCustomBatchEvent getCustomBatchEvent() {
        return this.customBatchEvent;
    }

    @NotNull
    public final BridgeApiFilter getBridgeApiFilter() {
        return this.bridgeApiFilter;
    }

    @NotNull
    public final RequestHostManager getBatchEventInfo() {
        return this.batchEventInfo;
    }

    /**
     * Atomic so that concurrent screen checks still get distinct task indexes.
     */
    public AtomicInteger screenCheckCount;
    /**
     * Holds the summary sampling decision plus per-feature switches such as bridge_params and
     * bridge_risk; setWebViewUrlInfo replaces it as a whole.
     */
    public SampleSwitch sampleConfig;

    @NotNull
    public final PageEventTracker getLoadTimeline() {
        return this.loadTimeline;
    }

    /**
     * Keeps bridge params and responses bounded: null and strings of up to 10000 chars pass
     * through unchanged, while a 10001-char string becomes the fixed marker.
     */
    public final String truncateLongString(String str) {
        return (str == null || str.length() <= 10000) ? str : "overzise";
    }


    /**
     * True once a created event has been tracked, because trackWebViewLoad sets the tracker's
     * endTime only for that event.
     */
    public final boolean isCreated() {
        return this.loadTimeline.endTime != null;
    }

    /**
     * The field keeps its reference after dispose; a later call finds it disposed and does
     * nothing.
     */
    public final void cancelBatchTimer() {
        Disposable disposable = this.batchTimerDisposable;
        if (disposable != null) {
            if (disposable.isDisposed()) {
                disposable = null;
            }
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * The previous timer is cancelled first, so a stream of events keeps pushing the timer batch
     * back until ten seconds pass without a new one.
     */
    public final void scheduleBatchTimer() {
        cancelBatchTimer();
        if (this.batchTimerActive) {
            return;
        }
        // With start 0, count 1 and a 10-second initial delay, intervalRange emits the single
        // value 0 once after ten seconds on the global executor scheduler, then completes.
        this.batchTimerDisposable = Observable.intervalRange(0L, 1L, 10L, 10L, TimeUnit.SECONDS)
                .subscribeOn(VelvaraSchedulers.provider.getGlobalExecutorScheduler())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        LogUtil2.logWarningTagged(SessionLogger.TAG, "postBatchEvent, timer, count:" + (Long) o);
                        // Mask 6 leaves triggerType null and includeWebViewInfo true, so the timer
                        // batch goes through the load logger.
                        postBatchEvent(SessionLogger.this, "timer", null, false, 6, null);
                    }
                }, BatchErrorLogger.INSTANCE, NoOpAction.INSTANCE);
    }

    /**
     * Drops the event unless summary sampling hit. Both callers reach this only after urlPackage
     * is set.
     */
    public final void postLoadEvent(ValueResult loadEventItem) {
        if (!sampleConfig.isSampled()) {
            return;
        }
        SessionManager.INSTANCE.getLoadLogger().reportSessionMessage(loadEventItem);
        LogUtil2.logWarningTagged(TAG, "---- postWebViewLoadEvent, loadEvent, loadEvent:" + loadEventItem.getStringValue() + ", sessionId:" + this.sessionId);
    }

    /**
     * loadUrl is refreshed on every call, falling back to currentUrl when null. Everything after
     * the urlPackage check runs only on the first call, because urlPackage is assigned near the
     * end.
     */
    public final void setWebViewUrlInfo(@Nullable String currentUrl, @Nullable String referUrl, @Nullable String loadUrl) {
        LogUtil2.logWarningTagged(TAG, "setWebViewUrlInfo, currentUrl:" + currentUrl + ", referUrl:" + referUrl);
        WebViewLoadStats sessionPageInfo = this.sessionPageInfo;
        if (loadUrl == null) {
            loadUrl = currentUrl;
        }
        sessionPageInfo.loadUrl = loadUrl;
        if (this.loadStatEvent.urlPackage != null) {
            return;
        }
        Yoda yoda = Yoda.get();
        Intrinsics.checkExpressionValueIsNotNull(yoda, "Yoda.get()");
        // Cold start and first-WebView flags are read from the container singleton at the moment
        // the URL first becomes known.
        this.sessionPageInfo.coldStart = yoda.isColdStart();
        Yoda yoda2 = Yoda.get();
        Intrinsics.checkExpressionValueIsNotNull(yoda2, "Yoda.get()");
        if (yoda2.isFirstCreateWebView()) {
            this.sessionPageInfo.setFirstCreateWebView(true);
        }
        Uri uri = null;
        // A parse failure leaves uri null, which skips host, sampling and allow-list setup but
        // still records versions and url packages.
        try {
            uri = Uri.parse(currentUrl);
        } catch (Exception e) {
            LogUtil2.logWarningTagged(TAG, "--- setWebViewUrlInfo, parse url fail");
        }
        if (uri != null) {
            this.sessionPageInfo.host = uri.getHost();
            // A matched config replaces both sampleRateConfig and sampleConfig; with no match, the
            // constructor's SampleSwitch stays in place.
            SampleRateConfig config = SampleRateMatcher.INSTANCE.match(uri);
            if (config != null) {
                this.sampleRateConfig = config;
                Float number = null;
                if (config.summarySampleRateItem != null && config.summarySampleRateItem.rate != null) {
                    Number number2 = config.summarySampleRateItem.rate;
                    // only a rate below 1 is recorded as the load sample rate
                    if ((number2.floatValue() < 1 ? 1 : 0) == 0) {
                        number2 = null;
                    }
                    // For example, a rate of 0.1 is stored as loadRate 0.1, while a rate of 1.0
                    // leaves loadRate unchanged.
                    if (number2 != null) {
                        this.sessionPageInfo.loadRate = number2.floatValue();
                    }
                }
                SampleSwitch iccSegmentIdentifier = new SampleSwitch();
                SampleRateMatcher shareInfo = SampleRateMatcher.INSTANCE;
                // The summary decision is made once, here: with no summary rate the session counts
                // as sampled, otherwise SampleRateMatcher.isSampled decides from the rate.
                iccSegmentIdentifier.sampleSummarized = config.summarySampleRateItem == null || config.summarySampleRateItem.rate == null || shareInfo.isSampled(config.summarySampleRateItem.rate.floatValue());
                // The per-feature switches are put only for a sampled session; for an unsampled
                // one none of these keys are added here.
                if (iccSegmentIdentifier.isSampled()) {
                    iccSegmentIdentifier.getSwitches().put("bridge", shareInfo.isSampled(config.batchSampleRateItem != null ? config.batchSampleRateItem.bridgeRate : null));
                    iccSegmentIdentifier.getSwitches().put("bridge_api", shareInfo.isSampled(config.batchSampleRateItem != null ? config.batchSampleRateItem.bridgeApiRate : null));
                    Map<String, Boolean> switches = iccSegmentIdentifier.getSwitches();
                    // Only bridge_risk defaults to a rate of 1.0 when the batch item or its rate
                    // is missing; the other switches pass the raw rate, which may be null.
                    if (config.batchSampleRateItem == null || config.batchSampleRateItem.bridgeRisk == null) {
                        number = Float.valueOf(1.0f);
                    } else {
                        number = config.batchSampleRateItem.bridgeRisk;
                    }
                    switches.put("bridge_risk", shareInfo.isSampled(number));
                    iccSegmentIdentifier.getSwitches().put("bridge_params", shareInfo.isSampled(config.batchSampleRateItem != null ? config.batchSampleRateItem.bridgeParams : null));
                    iccSegmentIdentifier.getSwitches().put("web_log", shareInfo.isSampled(config.batchSampleRateItem != null ? config.batchSampleRateItem.webLogRate : null));
                    iccSegmentIdentifier.getSwitches().put("screen_white_check", shareInfo.isSampled(config.batchSampleRateItem != null ? config.batchSampleRateItem.whiteCheckRate : null));
                }
                this.sampleConfig = iccSegmentIdentifier;
            }
            // Both flags are matched against the parsed uri: local DNS by a named switch key,
            // cookie reporting by the switch manager's allowWhiteList.
            this.localDnsWhiteList = SwitchHelper.matchesUri$default(uri, "yoda_webview_localdns_white_list", null, 4, null);
            this.cookieReportEnabled = SwitchHelper.matchesUri$default(uri, null, SessionManager.INSTANCE.getSwitchManager().allowWhiteList, 2, null);
            // The matched config and the switch are copied into sessionPageInfo so they travel
            // with the summary JSON; with no match these are null and the default switch.
            this.sessionPageInfo.sessionSampleInfo.sampleRate = this.sampleRateConfig;
            this.sessionPageInfo.sessionSampleInfo.sampleSwitch = this.sampleConfig;
        }
        this.sessionPageInfo.webViewVersion = WebViewVersionProvider.INSTANCE.getVersion();
        String versionName;
        // Any Throwable from the SDK version lookup is logged and recorded as an empty version, so
        // setup continues.
        try {
            versionName = KwSdk.getVersionName();
        } catch (Throwable e) {
            LogUtil2.logWarningTagged("KsWebViewHelper", "getKsVersionName, e:" + e.getMessage());
            versionName = "";
        }
        this.sessionPageInfo.ksSdkVersion = versionName;
        // Setting urlPackage ends the first-call path and stops trackWebViewLoad from queueing;
        // referUrlPackage is built only for a non-empty referrer.
        this.loadStatEvent.urlPackage = UrlPackageBuilder.companion.build(currentUrl);
        if (!(referUrl == null || referUrl.length() == 0)) {
            this.loadStatEvent.referUrlPackage = UrlPackageBuilder.companion.build(referUrl);
        }
        // The lock is the same one the queueing branch in trackWebViewLoad holds, so each
        // reportable event is either queued before this replay or sees urlPackage already set and
        // posts directly. Replayed events go only to postLoadEvent, without the batch post and
        // timer restart that a directly posted event gets.
        synchronized (this) {
            for (ValueResult loadEventItem : this.pendingLoadEvents) {
                LogUtil2.logWarningTagged(TAG, "--- setWebViewUrlInfo, loadEvent.key:" + loadEventItem.getStringValue());
                postLoadEvent(loadEventItem);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Logs the stage, checks its order, stores its timestamp and durations, and, if the session is
     * sampled and the stage is reportable, posts it or queues it until the URL is known. Timing is
     * recorded even for unsampled sessions, because the sampling check comes after it.
     */
    public final void trackWebViewLoad(@NotNull String loadEvent, @Nullable Long creationTime, @Nullable Object extraInfo) {
        Intrinsics.checkParameterIsNotNull(loadEvent, "loadEvent");
        // A null creationTime means the stage is stamped with the current time.
        long timeStamp = creationTime != null ? creationTime.longValue() : System.currentTimeMillis();
        // Mask 3 gives the summary log a null level and tag, so logWithLevel writes it at info
        // level.
        logSummary(this, null, null, "--- webViewLoadEvent, " + this.sessionId + ", " + loadEvent + ", timeStamp:" + timeStamp + ", SessionPageInfoModule:" + GsonUtil2.toJson(this.sessionPageInfo) + " , extraInfo:" + GsonUtil2.toJson(extraInfo), "summary", 3, null);
        PageEventTracker tracker = this.loadTimeline;
        String sessionId = this.sessionId;
        ClientEvent.UrlPackage urlPackage = this.loadStatEvent.urlPackage;
        String page = (urlPackage == null || urlPackage.page == null) ? "" : urlPackage.page;
        Intrinsics.checkParameterIsNotNull(loadEvent, "loadEvent");
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        Intrinsics.checkParameterIsNotNull(page, "url");
        // index is the stage's position in clickLoadEvents, or -1 for a stage outside that
        // sequence, which then skips the duplicate and order checks.
        int index = PageEventTracker.clickLoadEvents.indexOf(loadEvent);
        Map<String, Long> map = tracker.times;
        // The first stage must be one of the created events; otherwise only a warning is logged
        // and the stage is not appended to eventLog, though its time is still stored below.
        if ((map == null || map.isEmpty()) && !PageEventTracker.createdEvents.contains(loadEvent)) {
            LogUtil2.logWarningTagged("SessionWebViewLoadModule", "--- traceWrongEvent, first event wrong, event:" + loadEvent + ", url:" + page + ", sessionId:" + sessionId);
        } else if (index >= 0) {
            if (tracker.eventLog.contains(loadEvent)) {
                LogUtil2.logWarningTagged("SessionWebViewLoadModule", "--- traceWrongEvent, double entry event, event:" + loadEvent + ", url:" + page + ", sessionId:" + sessionId);
            } else {
                // The stage must come right after the last logged one in clickLoadEvents: if the
                // last logged stage is at index 2, the new one must be at index 3. A mismatch only
                // warns, and the stage is still appended.
                if (!tracker.eventLog.isEmpty()) {
                    String preferEvent = (String) CollectionsKt.last(tracker.eventLog);
                    int i = PageEventTracker.clickLoadEvents.indexOf(preferEvent);
                    if ((index == i + 1 ? 1 : 0) == 0) {
                        LogUtil2.logWarningTagged("SessionWebViewLoadModule", "--- traceWrongEvent, order wrong, event:" + loadEvent + ", prefer event:" + preferEvent + ", url:" + page + ", sessionId:" + sessionId);
                    }
                }
                tracker.eventLog.add(loadEvent);
            }
        }
        if (SessionManager.INSTANCE.getSwitchManager().traceLoadList.contains(loadEvent)) {
            LogUtil2.logWarningTagged("SessionWebViewLoadModule", "--- special trace event:" + loadEvent + ", " + sessionId);
        }
        // Times are stored under the key <event>_time, so a repeated stage overwrites its earlier
        // timestamp.
        String key = loadEvent + "_time";
        tracker.times.put(key, timeStamp);
        // user_click and created set the reference points that later durations are measured from.
        if (Intrinsics.areEqual(loadEvent, "user_click")) {
            tracker.startTime = Long.valueOf(timeStamp);
        }
        if (Intrinsics.areEqual(loadEvent, "created")) {
            tracker.endTime = Long.valueOf(timeStamp);
        }
        // Click-relative durations need an earlier user_click: a user_click at 1000 and this stage
        // at 1450 gives webview_<event> = 450. Without a user_click, no duration is stored.
        if (PageEventTracker.userClickEvents.contains(loadEvent)) {
            Long l = tracker.startTime;
            if (l != null) {
                long userClickTime = l.longValue();
                tracker.pageTimes.put("webview_" + loadEvent, timeStamp - userClickTime);
            }
        }
        // Load-relative durations are measured from the created timestamp in the same way, and are
        // skipped until created has been seen.
        if (PageEventTracker.loadEvents.contains(loadEvent)) {
            Long l2 = tracker.endTime;
            if (l2 != null) {
                long createdTime = l2.longValue();
                tracker.pageTimes.put("webview_" + loadEvent, timeStamp - createdTime);
            }
        }
        // Records whether the view was showing (null if the weak reference is unset or cleared)
        // and whether the app was in the foreground.
        if (Intrinsics.areEqual(loadEvent, "load_error")) {
            WebViewLoadStats webViewLoadStats = this.sessionPageInfo;
            WeakReference<YodaBaseWebView> weakReference = this.webViewRef;
            YodaBaseWebView yodaBaseWebView = weakReference != null ? (YodaBaseWebView) weakReference.get() : null;
            webViewLoadStats.errorWebViewForeground = yodaBaseWebView != null ? Boolean.valueOf(yodaBaseWebView.isShowing()) : null;
            this.sessionPageInfo.errorAppForeground = AppConfigHolder.INSTANCE.isAppForeground();
        }
        if (!this.sampleConfig.isSampled()) {
            LogUtil2.logWarningTagged(TAG, "---- postWebViewLoadEvent, loadEvent, loadEvent:" + loadEvent + ", sessionId:" + this.sessionId + ", switchWebViewReport false, return");
            return;
        }
        // Only stages in the reporter's event list are posted; all other stages are recorded
        // locally only.
        if (WebViewLoadReporter.Companion.getReportEventList().contains(loadEvent)) {
            ValueResult loadResult = new ValueResult(loadEvent, timeStamp, this, extraInfo);
            synchronized (this) {
                // events arriving before the url is known are held until setWebViewUrlInfo
                if (this.loadStatEvent.urlPackage == null) {
                    LogUtil2.logWarningTagged(TAG, "--- webViewLoadEvent, wait event:" + loadEvent);
                    this.pendingLoadEvents.add(loadResult);
                    return;
                }
                Unit value2 = Unit.INSTANCE;
            }
            // Mask 4 keeps loadEvent as the trigger type and routes the batch through the load
            // logger; the timer then restarts its ten-second wait.
            postLoadEvent(loadResult);
            postBatchEvent(this, "event", loadEvent, false, 4, null);
            scheduleBatchTimer();
        }
    }

    /**
     * Tracks the stage stamped with the current time and no extra info.
     */
    public final void recordLoadEvent(@NotNull String loadEvent) {
        Intrinsics.checkParameterIsNotNull(loadEvent, "loadEvent");
        trackWebViewLoad(loadEvent, null, null);
    }

    /**
     * A caller-supplied timestamp is used, and null still falls back to the current time.
     */
    public final void recordLoadEventAt(@NotNull String loadEvent, @Nullable Long creationTime) {
        Intrinsics.checkParameterIsNotNull(loadEvent, "loadEvent");
        trackWebViewLoad(loadEvent, creationTime, null);
    }

    /**
     * The tag has the form <tag>-<sessionId>-<key>; a null or empty level logs at info.
     */
    public final void logWithLevel(String level, String tag, String message, String key) {
        String fullTag = tag + "-" + this.sessionId + "-" + key;
        if (level == null || level.length() == 0) {
            LogUtil2.logInfoTagged(fullTag, message);
            return;
        }
        // A one-char string's hashCode equals its char code, so 105, 101 and 119 match "i", "e"
        // and "w"; equals rules out other strings with the same hash, and every unmatched level
        // falls through to info. logError takes no tag, so the tag is prefixed to the message.
        switch (level.hashCode()) {
            case 105:
                if (!level.equals("i")) {
                    break;
                } else {
                    LogUtil2.logInfoTagged(fullTag, message);
                    return;
                }
            case 101:
                if (level.equals("e")) {
                    LogUtil2.logError(fullTag + " " + message);
                    return;
                }
                break;
            case 119:
                if (level.equals("w")) {
                    LogUtil2.logWarningTagged(fullTag, message);
                    return;
                }
                break;
        }
        LogUtil2.logInfoTagged(fullTag, message);
    }

    /**
     * Always emits a "bridge" native batch event. When the bridge_risk switch is on and the result
     * code is one of three specific values, it emits a second "bridge_risk" event with the same
     * data.
     */
    public final void reportBridgeResult(@NotNull InvokeContext invokeContext, @Nullable Integer resultType, @Nullable String errorMsg, @Nullable String response) {
        Intrinsics.checkParameterIsNotNull(invokeContext, "invokeContext");
        JsApiInfo jsApiInfo = new JsApiInfo();
        jsApiInfo.api = invokeContext.api;
        jsApiInfo.namespace = invokeContext.namespace;
        jsApiInfo.webViewType = this.sessionPageInfo.webViewType;
        // notCallback is the inverse of needCallback, and null when needCallback is unknown.
        jsApiInfo.notCallback = invokeContext.needCallback != null ? Boolean.valueOf(!invokeContext.needCallback.booleanValue()) : null;
        jsApiInfo.resultType = resultType;
        // A result of 0 for a call that needs no callback is recorded as 1, the value treated as
        // success below.
        if (resultType != null && resultType.intValue() == 0 && Intrinsics.areEqual(jsApiInfo.notCallback, Boolean.TRUE)) {
            jsApiInfo.resultType = 1;
        }
        jsApiInfo.errorMsg = errorMsg;
        jsApiInfo.bridgeType = invokeContext.bridgeType;
        // Params and response are dropped for a successful call unless debug mode or the
        // bridge_params switch is on, and failed calls keep them. Apis in the ignore list never
        // record them.
        boolean shouldDefense = (jsApiInfo.resultType != null && jsApiInfo.resultType.intValue() == 1 && (!Yoda.get().isDebugMode()) && !Intrinsics.areEqual(this.sampleConfig.getSwitches().get("bridge_params"), Boolean.TRUE));
        if (!shouldDefense && !BridgeApiFilter.ignoreParamsApis.contains(invokeContext.api)) {
            jsApiInfo.params = truncateLongString(invokeContext.params);
            jsApiInfo.response = truncateLongString(response);
        }
        jsApiInfo.newAuth = invokeContext.newAuth;
        jsApiInfo.authReason = invokeContext.authReason;
        BridgeTimeInfo bridgeTimeInfo = new BridgeTimeInfo();
        bridgeTimeInfo.receiveTime = invokeContext.receiveTime;
        bridgeTimeInfo.handleTime = invokeContext.handleTime;
        bridgeTimeInfo.handleEndTime = invokeContext.handleEndTime;
        bridgeTimeInfo.callbackTime = invokeContext.getCallbackTime();
        bridgeTimeInfo.callbackEndTime = invokeContext.callbackEndTime;
        // Only resultType 1 counts as SUCCESS; null or any other code is ERROR.
        String taskStatus = (jsApiInfo.resultType == null || jsApiInfo.resultType.intValue() != 1) ? "ERROR" : "SUCCESS";
        // The event time is the latest recorded phase, falling back from callbackEnd to callback,
        // handleEnd, handle and receive; if all are null, addNativeBatchEvent uses the current
        // time.
        Long taskEventClientTimeStamp = bridgeTimeInfo.callbackEndTime;
        if (taskEventClientTimeStamp == null) {
            taskEventClientTimeStamp = bridgeTimeInfo.callbackTime;
        }
        if (taskEventClientTimeStamp == null) {
            taskEventClientTimeStamp = bridgeTimeInfo.handleEndTime;
        }
        if (taskEventClientTimeStamp == null) {
            taskEventClientTimeStamp = bridgeTimeInfo.handleTime;
        }
        if (taskEventClientTimeStamp == null) {
            taskEventClientTimeStamp = bridgeTimeInfo.receiveTime;
        }
        addNativeBatchEvent("bridge", bridgeTimeInfo, jsApiInfo, invokeContext.taskIdentifier, taskStatus, taskEventClientTimeStamp);
        if (Intrinsics.areEqual(this.sampleConfig.getSwitches().get("bridge_risk"), Boolean.TRUE)) {
            // A missing resultType counts as 0 and so never produces a risk event.
            int intValue = jsApiInfo.resultType != null ? jsApiInfo.resultType.intValue() : 0;
            if (intValue != 125017 && intValue != 125018 && intValue != 125019) {
                return;
            }
            addNativeBatchEvent("bridge_risk", bridgeTimeInfo, jsApiInfo, invokeContext.taskIdentifier, taskStatus, taskEventClientTimeStamp);
        }
    }

    // bits of mask select default values for detectionResult (1), isSolneTec (2) and errorMsg (4)
    public static void reportSolneTecCheck$default(SessionLogger logger, DetectionResult detectionResult, Boolean isSolneTec, String errorMsg, CheckInfo timeData, int mask, Object unused) {
        if ((mask & 1) != 0) {
            detectionResult = null;
        }
        if ((mask & 2) != 0) {
            isSolneTec = Boolean.TRUE;
        }
        if ((mask & 4) != 0) {
            errorMsg = null;
        }
        Intrinsics.checkParameterIsNotNull(timeData, "timeData");
        // taskIndex counts checks per logger starting at 1, so the first check reports "1" and the
        // second "2".
        String taskIndex = String.valueOf(logger.screenCheckCount.incrementAndGet());
        timeData.checkEndTime = System.currentTimeMillis();
        // Detection timestamps are copied into timeData when a result exists and nulled otherwise;
        // checkEndTime also becomes the event time.
        timeData.detectionTime = detectionResult != null ? Long.valueOf(detectionResult.startTime) : null;
        timeData.requestTokenTime = detectionResult != null ? Long.valueOf(detectionResult.endTime) : null;
        timeData.screenTime = detectionResult != null ? Long.valueOf(detectionResult.firstFrameTime) : null;
        timeData.startScreenTime = detectionResult != null ? Long.valueOf(detectionResult.lastFrameTime) : null;
        SolneTecCheckResult checkResult = new SolneTecCheckResult();
        checkResult.errorMsg = errorMsg;
        checkResult.state = detectionResult != null ? detectionResult.state : null;
        checkResult.extraMsg = detectionResult != null ? detectionResult.info : null;
        checkResult.imgToken = detectionResult != null ? detectionResult.token : null;
        // The result's isSolneTec comes from detectionResult.verified; the isSolneTec argument
        // only decides the task status.
        checkResult.isSolneTec = detectionResult != null ? Boolean.valueOf(detectionResult.verified) : null;
        // Status is ERROR only when isSolneTec is explicitly false, so the default of true
        // gives SUCCESS.
        String taskStatus = Intrinsics.areEqual(isSolneTec, Boolean.FALSE) ? "ERROR" : "SUCCESS";
        logger.addNativeBatchEvent("screen_white_check", timeData, checkResult, taskIndex, taskStatus, timeData.checkEndTime);
    }


    /**
     * Only message and key are forwarded; level and tag go in as null, so the entry is logged at
     * info under null-<sessionId>-<key>.
     */
    public static void logSummary(SessionLogger logger, String level, String tag, String message, String key, int mask, Object unused) {
        logger.logWithLevel(null, null, message, key);
    }

    // bits of mask select default values for triggerType (2) and includeWebViewInfo (4)
    public static void postBatchEvent(SessionLogger logger, String triggerSource, String triggerType, boolean includeWebViewInfo, int mask, Object unused) {
        if ((mask & 2) != 0) {
            triggerType = null;
        }
        if ((mask & 4) != 0) {
            includeWebViewInfo = true;
        }
        LogUtil2.logWarningTagged(TAG, "postBatchEvent, triggerFrom:" + triggerSource + ",  triggerEventName:" + triggerType);
        // A running timer is cancelled here only while batchTimerActive is true.
        if (logger.batchTimerActive) {
            logger.cancelBatchTimer();
        }
        // The BatchMessage gets the trigger fields and this logger. If includeWebViewInfo is true
        // it goes through the load logger, like load events do; if false it goes straight to
        // BatchReporter.
        BatchMessage batchEventItem = new BatchMessage(triggerType, triggerSource, logger);
        if (includeWebViewInfo) {
            SessionManager.INSTANCE.getLoadLogger().reportSessionMessage(batchEventItem);
        } else {
            BatchReporter.INSTANCE.report(batchEventItem);
        }
    }

    // bits of mask select default values for batchEventList (1), nativeEvent (2), triggerType (4) and report (8)
    public static void postH5BatchEvents(SessionLogger logger, List batchEventList, EventItem nativeEvent, String triggerType, boolean report, int mask, Object unused) {
        if ((mask & 1) != 0) {
            batchEventList = null;
        }
        // The defaults are no native event, trigger type NATIVE and reporting on.
        EventItem event = (mask & 2) != 0 ? null : nativeEvent;
        String type = (mask & 4) != 0 ? "NATIVE" : triggerType;
        boolean reportFlag = (mask & 8) != 0 ? true : report;
        LogUtil2.logWarningTagged(TAG, "--- h5BatchEvent, batchEventList, size:" + (batchEventList != null ? Integer.valueOf(batchEventList.size()) : null));
        // H5BatchEventsTask does the batch work on the load logger's batch scheduler;
        // H5BatchResultLogger logs its result and BatchErrorLogger its errors. This method returns
        // without waiting for the task.
        Observable.fromCallable(new H5BatchEventsTask(logger, event, reportFlag, type, batchEventList)).subscribeOn(SessionManager.INSTANCE.getLoadLogger().batchScheduler).subscribe(new H5BatchResultLogger(logger), BatchErrorLogger.INSTANCE, NoOpAction.INSTANCE);
        // Apart from the task, each list item is logged on the calling thread: BatchLogEvent items
        // use their own level and tag, and any other item is logged as an info summary. Items must
        // be EventItem instances, or the cast fails.
        if (batchEventList != null) {
            for (Object item : batchEventList) {
                EventItem batchEvent = (EventItem) item;
                if (batchEvent instanceof BatchLogEvent) {
                    BatchLogEvent existLog = (BatchLogEvent) batchEvent;
                    String level = existLog.getLevel();
                    String tag = existLog.getTag();
                    String json = GsonUtil2.toJson(batchEvent);
                    Intrinsics.checkExpressionValueIsNotNull(json, "GsonUtil.toJson(it)");
                    logger.logWithLevel(level, tag, json, batchEvent.getKey());
                } else {
                    String json2 = GsonUtil2.toJson(batchEvent);
                    Intrinsics.checkExpressionValueIsNotNull(json2, "GsonUtil.toJson(it)");
                    logSummary(logger, null, null, json2, batchEvent.getKey(), 3, null);
                }
            }
        }
    }

    /**
     * triggerType becomes the key, illegalStateExceptionCaught the value, response the dimension,
     * success the task identifier and translatedType the status. The record counts as a task event
     * only when that identifier is non-empty, and a null timestamp becomes the current time.
     */
    public final void addNativeBatchEvent(String triggerType, Object illegalStateExceptionCaught, Object response, String success, String translatedType, Long timeStamp) {
        EventItem nativeBatch = new EventItem();
        nativeBatch.setKey(triggerType);
        nativeBatch.setValue(illegalStateExceptionCaught);
        nativeBatch.setDimension(response);
        nativeBatch.setTaskIdentifier(success);
        nativeBatch.setTaskEvent(success != null && success.length() > 0);
        nativeBatch.setTaskStatus(translatedType);
        nativeBatch.setEventTriggerSource("NATIVE");
        nativeBatch.setEventClientTimeStamp(timeStamp != null ? timeStamp.longValue() : System.currentTimeMillis());
        LogUtil2.logWarningTagged(TAG, "--- nativeBatchEvent, " + GsonUtil2.toJson(nativeBatch));
        LogUtil2.logWarningTagged(TAG, "--- nativeBatchEvent");
        // Mask 13 sets the list to null, the trigger type to NATIVE and reporting to true, keeping
        // only the native event.
        postH5BatchEvents(this, null, nativeBatch, null, false, 13, null);
    }

    /**
     * Static holder with no members; the companion field is created through the constructor that
     * takes the marker.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
