/*
 * Accumulates one web page load's metrics in a single mutable record that Gson turns into JSON
 * under the snake_case key on each field. The constructor reads app cold-start info from the SDK's
 * config and gives every @NotNull field a fresh value, so counters, lists and nested records exist
 * before any caller touches them. Counters are atomics and lists are copy-on-write or
 * synchronized, so they can be updated from several threads; the security record is created lazily
 * under the object's lock. Setters and getters cover only some fields, and the rest are written
 * directly.
 */
package app.session3;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.idc.IdcSwitchInfo;
import app.sampling.SessionSampleInfo;
import hotupdate.HotConfig;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewLoadStats {

    /**
     * Transient, so Gson's default exclusion and Java serialization both skip it; it never appears
     * in the JSON.
     */
    @Nullable
    public transient String localTag;

    @com.google.gson.annotations.SerializedName("event_name")
    @Nullable
    public String mLoadEventName;

    @com.google.gson.annotations.SerializedName("webview_init_info")
    @Nullable
    public WaitInitInfo webViewInitInfo;

    /**
     * Starts at -1 from the constructor rather than null, so it is present in the output even if
     * no result is ever recorded.
     */
    @com.google.gson.annotations.SerializedName("status")
    @Nullable
    public Integer status;

    @com.google.gson.annotations.SerializedName("report_error_msg")
    @Nullable
    @kotlin.jvm.JvmField
    public String reportErrorMsg;

    @com.google.gson.annotations.SerializedName("webview_version")
    @Nullable
    public String webViewVersion;

    @com.google.gson.annotations.SerializedName("host")
    @Nullable
    public String host;

    @com.google.gson.annotations.SerializedName("shell_name")
    @Nullable
    public String shellName;

    @com.google.gson.annotations.SerializedName("injected_js")
    @Nullable
    public Boolean injectJS;

    public final void setInjectJS(@Nullable Boolean injectJS) {
        this.injectJS = injectJS;
    }

    @com.google.gson.annotations.SerializedName("webview_type")
    @Nullable
    public String webViewType;

    @com.google.gson.annotations.SerializedName("biz_id")
    @Nullable
    public String bizId;

    @com.google.gson.annotations.SerializedName("error_code")
    @Nullable
    public Integer errorCode;

    @com.google.gson.annotations.SerializedName("error_msg")
    @Nullable
    public String errorMsg;

    /**
     * Created as a CopyOnWriteArrayList in the constructor; each append copies the array, so
     * writes cost O(n) but readers iterate a stable snapshot while other threads add.
     */
    @com.google.gson.annotations.SerializedName("h5_error_msg")
    @NotNull
    public List<Object> h5ErrorInfoList;

    /**
     * Not derived from the list's size anywhere in this class; it stays null unless assigned.
     */
    @com.google.gson.annotations.SerializedName("h5_error_msg_cnt")
    @Nullable
    public Integer h5ErrorInfoCount;

    /**
     * Also a copy-on-write list made in the constructor, so it is never null after construction.
     */
    @com.google.gson.annotations.SerializedName("http_error_info")
    @NotNull
    public List<ErrorInfo2> httpErrorInfo;


    @com.google.gson.annotations.SerializedName("forward_url")
    @Nullable
    public String forwardUrl;

    @com.google.gson.annotations.SerializedName("load_url")
    @Nullable
    public String loadUrl;

    @com.google.gson.annotations.SerializedName("origin_load_url")
    @Nullable
    public String originLoadUrl;

    @com.google.gson.annotations.SerializedName("pool_cached")
    @Nullable
    public Boolean poolCached;

    @com.google.gson.annotations.SerializedName("pool_enabled")
    @Nullable
    public Boolean poolEnabled;

    @com.google.gson.annotations.SerializedName("pool_reused")
    @Nullable
    public Boolean poolReUsed;

    @com.google.gson.annotations.SerializedName("pool_create_fail_reason")
    @Nullable
    public String poolCreateFailReason;

    @com.google.gson.annotations.SerializedName("action_source")
    @Nullable
    public String actionSource;

    @com.google.gson.annotations.SerializedName("result_type")
    @Nullable
    public String resultType;

    /**
     * Null until assigned; unlike the error lists, the constructor does not create it.
     */
    @com.google.gson.annotations.SerializedName("download_file_list")
    @Nullable
    public List<DownloadInfo> downloadFileList;

    @com.google.gson.annotations.SerializedName("load_rate")
    @Nullable
    public Float loadRate;


    @com.google.gson.annotations.SerializedName("end_load_webview_foreground")
    @Nullable
    public Boolean endLoadWebViewForeground;

    @com.google.gson.annotations.SerializedName("end_load_ever_webview_Background")
    @Nullable
    public Boolean endLoadEverWebViewBackground;

    @com.google.gson.annotations.SerializedName("end_action")
    @Nullable
    public String endAction;

    @com.google.gson.annotations.SerializedName("error_user_action")
    @Nullable
    public String errorUserAction;


    @com.google.gson.annotations.SerializedName("show_user_error")
    @Nullable
    public Boolean showUserError;

    @com.google.gson.annotations.SerializedName("process_error_trace")
    @Nullable
    public String processErrorTrace;


    @com.google.gson.annotations.SerializedName("webview_load_cnt")
    @Nullable
    public Integer webViewLoadCount;

    @com.google.gson.annotations.SerializedName("sdk_init_info")
    @Nullable
    public InitSDKInfo sdkInitInfo;

    @com.google.gson.annotations.SerializedName("error_webview_foreground")
    @Nullable
    public Boolean errorWebViewForeground;

    @com.google.gson.annotations.SerializedName("webview_foreground")
    @Nullable
    public Boolean webViewForeground;


    @com.google.gson.annotations.SerializedName("error_app_foreground")
    @Nullable
    public Boolean errorAppForeground;

    @com.google.gson.annotations.SerializedName("app_foreground")
    @Nullable
    public Boolean appForeground;


    @com.google.gson.annotations.SerializedName("ks_sdk_version")
    @Nullable
    public String ksSdkVersion;


    /**
     * These three flags are written together by setBlankFlags, which sets all of them at once.
     */
    @com.google.gson.annotations.SerializedName("is_blank_1s")
    @Nullable
    public Boolean blank1s;

    @com.google.gson.annotations.SerializedName("is_blank_2s")
    @Nullable
    public Boolean blank2s;

    @com.google.gson.annotations.SerializedName("is_blank_3s")
    @Nullable
    public Boolean blank3s;

    @com.google.gson.annotations.SerializedName("action_msg")
    @Nullable
    public String actionMsg;


    @com.google.gson.annotations.SerializedName("fid")
    @Nullable
    public Long fid;

    @com.google.gson.annotations.SerializedName("environment_info")
    @Nullable
    public SourceInfo environmentInfo;

    @com.google.gson.annotations.SerializedName("open_url")
    @Nullable
    public String openUrl;

    /**
     * Left null by the constructor and never created anywhere in this class.
     */
    @com.google.gson.annotations.SerializedName("choose_file_list")
    @Nullable
    public List<AcceptInfo> chooseFileList;

    /**
     * Primitive, so it serializes as 0 when never set, whereas boxed fields left null are omitted
     * by default Gson output.
     */
    @com.google.gson.annotations.SerializedName("hy_all_match_count")
    public int hyMatchCount;

    /**
     * Null until assigned; unlike cacheType, it gets no map in the constructor.
     */
    @com.google.gson.annotations.SerializedName("hy_match_fail_info")
    @Nullable
    public Map<String, Integer> hyMatchFailInfo;

    /**
     * Wildcard element type: items read as HotConfig, but nothing except null can be added through
     * this reference.
     */
    @com.google.gson.annotations.SerializedName("hy_match_info")
    @Nullable
    public List<? extends HotConfig> hyMatchInfo;

    @com.google.gson.annotations.SerializedName("hy_common_match_count")
    public int hyCommonMatchCount;

    @com.google.gson.annotations.SerializedName("direct_open")
    @Nullable
    public PageLaunchInfo directOpenInfo;


    /**
     * A synchronizedMap over a LinkedHashMap, so keys keep first-insertion order. Single get and
     * put calls lock the wrapper, while iteration is only consistent inside a synchronized block
     * on the map itself.
     */
    @com.google.gson.annotations.SerializedName("cache_type")
    @NotNull
    public Map<String, AtomicInteger> cacheType;

    @com.google.gson.annotations.SerializedName("app_cold_start_info")
    @Nullable
    public AppStartInfo appColdStartInfo;

    /**
     * The only boolean here that starts true; coldStart, urlFirstLoad, firstCreateWebView and
     * isLowDiskMode start false.
     */
    @com.google.gson.annotations.SerializedName("first_load")
    public boolean firstLoad = true;

    @com.google.gson.annotations.SerializedName("is_cold_start")
    public boolean coldStart;

    @com.google.gson.annotations.SerializedName("url_first_load")
    public boolean urlFirstLoad;

    @com.google.gson.annotations.SerializedName("tk_loading_info")
    @Nullable
    @kotlin.jvm.JvmField
    public LoadStateInfo tkLoadingInfo;

    @com.google.gson.annotations.SerializedName("webview_id")
    @Nullable
    public String webViewId;

    @com.google.gson.annotations.SerializedName("performance_opt")
    @NotNull
    public BridgeInfo performanceOpt;

    @com.google.gson.annotations.SerializedName("load_url_mode")
    @Nullable
    public String loadUrlMode;

    @com.google.gson.annotations.SerializedName("refer_session_info")
    @Nullable
    public ReferSessionInfo referSessionInfo;

    @com.google.gson.annotations.SerializedName("network_score")
    @Nullable
    public Integer networkScore;


    @com.google.gson.annotations.SerializedName("override_url_intercepted")
    @Nullable
    public Boolean overrideUrlIntercepted;


    /**
     * Each bridge counter from here down starts at zero in the constructor and is never reassigned
     * in this class, so every caller shares one atomic per metric and can update it with
     * incrementAndGet or addAndGet without locking.
     */
    @com.google.gson.annotations.SerializedName("bridge_invoke_count")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger bridgeCount;

    /**
     * AtomicLong for an accumulated total, unlike the int counters around it.
     */
    @com.google.gson.annotations.SerializedName("bridge_time_cost")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicLong bridgeCost;

    @com.google.gson.annotations.SerializedName("bridge_webview_null_count")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger bridgeWebViewNullCount;

    @com.google.gson.annotations.SerializedName("bridge_callback_not_match_count")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger bridgeCallbackNotMatchCount;

    /**
     * Nested NewAuthStats created in the constructor; its failure counter lives inside it rather
     * than beside the counters here.
     */
    @com.google.gson.annotations.SerializedName("bridge_info")
    @NotNull
    @kotlin.jvm.JvmField
    public NewAuthStats bridgeInfo;

    @com.google.gson.annotations.SerializedName("bridge_secure_count")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger bridgeSecureCount;

    @com.google.gson.annotations.SerializedName("bridge_not_exist_count")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger bridgeNotExistCount;

    @com.google.gson.annotations.SerializedName("bridge_error_count")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger bridgeErrorCount;

    /**
     * Null until obtainSecurityInfo or a direct write assigns it; obtainSecurityInfo always
     * returns a non-null instance.
     */
    @com.google.gson.annotations.SerializedName("security_info")
    @Nullable
    public WebSecurityInfo securityInfo;


    @com.google.gson.annotations.SerializedName("host_info")
    @Nullable
    public List<HttpDnsRequestInfo> hostInfo;

    @com.google.gson.annotations.SerializedName("main_frame")
    @Nullable
    public String mainFrame;


    @com.google.gson.annotations.SerializedName("first_create_webview")
    public boolean firstCreateWebView;

    @com.google.gson.annotations.SerializedName("hy_all_request_count")
    @NotNull
    public AtomicInteger hyRequestCount;

    @com.google.gson.annotations.SerializedName("hy_all_cache_count")
    @NotNull
    public AtomicInteger hyCacheCount;


    @com.google.gson.annotations.SerializedName("pre_init_spring_yoda")
    @Nullable
    public Boolean preInitYoda;

    @com.google.gson.annotations.SerializedName("is_low_disk_mode")
    @kotlin.jvm.JvmField
    public boolean isLowDiskMode;


    @com.google.gson.annotations.SerializedName("support_br")
    @Nullable
    @kotlin.jvm.JvmField
    public Boolean supportBr;

    @com.google.gson.annotations.SerializedName("title")
    @Nullable
    @kotlin.jvm.JvmField
    public String title;

    @com.google.gson.annotations.SerializedName("growth_intercept_info")
    @Nullable
    @kotlin.jvm.JvmField
    public InterceptInfo growthInterceptInfo;

    @com.google.gson.annotations.SerializedName("cookie_secure")
    @Nullable
    public Boolean cookieSecured;

    @com.google.gson.annotations.SerializedName("dom_performance")
    @Nullable
    public String domPerformance;

    /**
     * These four cookie key sets start null and get no instance in this class, so callers must
     * create them before adding.
     */
    @com.google.gson.annotations.SerializedName("modified_keys")
    @Nullable
    public Set<String> cookieModifiedKeys;

    @com.google.gson.annotations.SerializedName("entry_keys")
    @Nullable
    public Set<String> cookieEntryKeys;

    @com.google.gson.annotations.SerializedName("dup_keys")
    @Nullable
    public Set<String> cookieDupKeys;

    @com.google.gson.annotations.SerializedName("gap_keys")
    @Nullable
    public Set<String> cookieGapKeys;

    @com.google.gson.annotations.SerializedName("idc_switch_info")
    @Nullable
    public IdcSwitchInfo idcSwitchInfo;

    @com.google.gson.annotations.SerializedName("hy_ids")
    @Nullable
    public List<String> hyIds;

    @com.google.gson.annotations.SerializedName("first_lcp")
    @Nullable
    public LcpInfo firstLcp;


    @com.google.gson.annotations.SerializedName("ks_support_blank")
    @Nullable
    public Boolean ksSupportBlank;


    @com.google.gson.annotations.SerializedName("last_lcp")
    @Nullable
    public LcpInfo lastLcp;


    @com.google.gson.annotations.SerializedName("last_cls")
    @Nullable
    public ScrollRecord lastCls;


    @com.google.gson.annotations.SerializedName("important_miss")
    @Nullable
    public List<String> cookieImportantMiss;

    /**
     * Declared as ArrayList rather than List, so only an ArrayList or a subclass can be assigned.
     */
    @com.google.gson.annotations.SerializedName("native_miss")
    @Nullable
    public ArrayList<String> cookieNativeMiss;

    /**
     * Set to "webview" by the constructor; setShellType rejects null, so the field keeps a value.
     */
    @com.google.gson.annotations.SerializedName("shell_type")
    @NotNull
    public String shellType;

    @com.google.gson.annotations.SerializedName("sample")
    @NotNull
    public SessionSampleInfo sessionSampleInfo;

    /**
     * Both request counters start at zero in the constructor and are never replaced in this class.
     */
    @com.google.gson.annotations.SerializedName("resource_request_cnt")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger resourceRequestCount;

    @com.google.gson.annotations.SerializedName("api_request_cnt")
    @NotNull
    @kotlin.jvm.JvmField
    public AtomicInteger apiRequestCount;

    @com.google.gson.annotations.SerializedName("extra_info")
    @NotNull
    @kotlin.jvm.JvmField
    public PageExtraInfo extraInfo;

    @com.google.gson.annotations.SerializedName("activity_life_info")
    @NotNull
    @kotlin.jvm.JvmField
    public LifecycleTimestamps activityLifeInfo;

    @com.google.gson.annotations.SerializedName("debug_info")
    @NotNull
    public BridgeApiCostInfo debugInfo;

    @com.google.gson.annotations.SerializedName("http_request_list")
    @Nullable
    public List<String> httpRequestList;

    /**
     * Returns the value taken from the SDK config at construction, or null if no config was
     * available then.
     */
    @Nullable
    public final AppStartInfo getAppColdStartInfo() {
        return this.appColdStartInfo;
    }

    /**
     * Returns the live synchronized map, not a copy, so callers change the record's counters
     * directly.
     */
    @NotNull
    public final Map<String, AtomicInteger> getCacheType() {
        return this.cacheType;
    }

    @Nullable
    public final PageLaunchInfo getDirectOpenInfo() {
        return this.directOpenInfo;
    }

    /**
     * Returns the list itself; anything added through it appears in the report.
     */
    @NotNull
    public final List<Object> getH5ErrorInfoList() {
        return this.h5ErrorInfoList;
    }

    public final int getHyMatchCount() {
        return this.hyMatchCount;
    }

    @Nullable
    public final String getLoadUrl() {
        return this.loadUrl;
    }

    /**
     * Returns the instance made in the constructor, never null unless a caller overwrote the
     * field.
     */
    @NotNull
    public final BridgeInfo getPerformanceOpt() {
        return this.performanceOpt;
    }

    @Nullable
    public final String getResultType() {
        return this.resultType;
    }


    public final void setActionSource(@Nullable String actionSource) {
        this.actionSource = actionSource;
    }

    /**
     * Positional: the first argument goes to blank1s, then blank2s and blank3s; passing null
     * clears a flag, which default Gson output then omits.
     */
    public final void setBlankFlags(@Nullable Boolean blank, @Nullable Boolean blank2s, @Nullable Boolean blank3s) {
        this.blank1s = blank;
        this.blank2s = blank2s;
        this.blank3s = blank3s;
    }

    public final void setDirectOpenInfo(@Nullable PageLaunchInfo directOpenInfo) {
        this.directOpenInfo = directOpenInfo;
    }

    public final void setFirstCreateWebView(boolean firstCreateWebView) {
        this.firstCreateWebView = firstCreateWebView;
    }

    public final void setHyCommonMatchCount(int hyCommonMatchCount) {
        this.hyCommonMatchCount = hyCommonMatchCount;
    }

    public final void setHyMatchCount(int hyMatchCount) {
        this.hyMatchCount = hyMatchCount;
    }


    public final void setLoadUrlMode(@Nullable String loadUrlMode) {
        this.loadUrlMode = loadUrlMode;
    }

    public final void setMainFrame(@Nullable String mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void setSdkInitInfo(@Nullable InitSDKInfo sdkInitInfo) {
        this.sdkInitInfo = sdkInitInfo;
    }

    public final void setShellName(@Nullable String shellName) {
        this.shellName = shellName;
    }


    public final void setShellType(@NotNull String shellType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(shellType, "<set-?>");
        this.shellType = shellType;
    }

    public final void setShowUserError(@Nullable Boolean showUserError) {
        this.showUserError = showUserError;
    }

    public final void setWebViewForeground(@Nullable Boolean webViewForeground) {
        this.webViewForeground = webViewForeground;
    }

    @NotNull
    public final XCacheInfo getXcacheInfo() {
        return this.xcacheInfo;
    }

    @com.google.gson.annotations.SerializedName("x_cache_info")
    @NotNull
    public XCacheInfo xcacheInfo;

    public WebViewLoadStats() {
        Yoda yoda = Yoda.get();
        // Kotlin intrinsic that throws if the singleton lookup returned null, so getConfig below
        // never runs on null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(yoda, "Yoda.get()");
        YodaInitConfig config = yoda.getConfig();

        // A null config leaves appColdStartInfo null; otherwise the field holds whatever the
        // config returns now, and a later reassignment inside the config does not reach it.
        this.appColdStartInfo = config != null ? config.getAppColdStartInfo() : null;
        // The map is wrapped before assignment, so no unsynchronized reference to the
        // LinkedHashMap escapes.
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "Collections.synchronizedMap(mutableMapOf())");
        this.cacheType = map;
        // Gives status a non-null start of -1; later values come only from direct field writes,
        // since no setter exists here.
        this.status = -1;
        // None of these assignments reads another field, so their order can change freely.
        this.h5ErrorInfoList = new CopyOnWriteArrayList<Object>();
        this.httpErrorInfo = new CopyOnWriteArrayList<ErrorInfo2>();
        this.debugInfo = new BridgeApiCostInfo();
        this.bridgeCount = new AtomicInteger(0);
        this.bridgeCost = new AtomicLong(0L);
        this.bridgeWebViewNullCount = new AtomicInteger(0);
        this.bridgeCallbackNotMatchCount = new AtomicInteger(0);
        this.bridgeSecureCount = new AtomicInteger(0);
        this.bridgeNotExistCount = new AtomicInteger(0);
        this.bridgeErrorCount = new AtomicInteger(0);
        this.mainFrame = null;
        this.hyRequestCount = new AtomicInteger(0);
        this.hyCacheCount = new AtomicInteger(0);
        this.xcacheInfo = new XCacheInfo();
        this.shellType = "webview";
        this.sessionSampleInfo = new SessionSampleInfo();
        this.resourceRequestCount = new AtomicInteger(0);
        this.apiRequestCount = new AtomicInteger(0);
        this.extraInfo = new PageExtraInfo();
        this.activityLifeInfo = new LifecycleTimestamps();
        this.performanceOpt = new BridgeInfo();
        this.bridgeInfo = new NewAuthStats();
    }

    /**
     * Creates the security record lazily; the method is synchronized on this, so two threads
     * calling it at once both receive the same WebSecurityInfo. Direct reads of the public field
     * bypass the lock and see null until the first call.
     */
    @NotNull
    public final synchronized WebSecurityInfo obtainSecurityInfo() {
        if (securityInfo == null) {
            securityInfo = new WebSecurityInfo();
        }
        return securityInfo;
    }


    // Records at most five chosen files, and only once the list exists.
    public final void addChooseFile(@NotNull AcceptInfo fileInfo) {
        // Throws at once if fileInfo is null, before the list is examined.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileInfo, "chooseFileInfo");
        List files = chooseFileList;
        int count;
        // A missing list counts as size 0, so the limit check passes, but the add below then finds
        // no list and does nothing.
        if (files != null) {
            count = files.size();
        } else {
            count = 0;
        }

        // Example: with four files held, count is 4, the file is added and the size becomes 5; the
        // next call sees 5 and returns without adding.
        if (count >= 5) {
            return;
        } else {
            // Reads the field again instead of reusing files, so if the list was reassigned in
            // between, the add goes to the current list.
            List currentFiles = chooseFileList;
            if (currentFiles != null) {
                currentFiles.add(fileInfo);
            }

        }
    }
}
