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

/**
 * Report for one web page load. The string in each field annotation is that field's key. Counters
 * are atomic and lists are concurrent collections, so several threads may update one instance.
 */
public final class WebViewLoadStats {

    /**
     * Transient, so Java serialization skips it, and it carries no key annotation.
     */
    @Nullable
    public transient String localTag;

    @qj.c_2("event_name")
    @Nullable
    public String mLoadEventName;

    @qj.c_2("webview_init_info")
    @Nullable
    public WaitInitInfo webViewInitInfo;

    /**
     * The constructor sets -1, so it reads -1 until a real status is assigned.
     */
    @qj.c_2("status")
    @Nullable
    public Integer status;

    @qj.c_2("report_error_msg")
    @Nullable
    @xi2.f_2
    public String reportErrorMsg;

    @qj.c_2("webview_version")
    @Nullable
    public String webViewVersion;

    @qj.c_2("shell_name")
    @Nullable
    public String shellName;

    @qj.c_2("injected_js")
    @Nullable
    public Boolean injectJS;

    public final void setInjectJS(@Nullable Boolean injectJS) {
        this.injectJS = injectJS;
    }

    @qj.c_2("webview_type")
    @Nullable
    public String webViewType;

    @qj.c_2("biz_id")
    @Nullable
    public String bizId;

    @qj.c_2("error_code")
    @Nullable
    public Integer errorCode;

    @qj.c_2("error_msg")
    @Nullable
    public String errorMsg;

    /**
     * The constructor fills this with a copy-on-write list, so it is not null unless reassigned.
     * Iteration sees a snapshot, and each add copies the array.
     */
    @qj.c_2("h5_error_msg")
    @NotNull
    public List<Object> h5ErrorInfoList;

    @qj.c_2("h5_error_msg_cnt")
    @Nullable
    public Integer h5ErrorInfoCount;

    /**
     * Copy-on-write like h5ErrorInfoList, filled by the constructor.
     */
    @qj.c_2("http_error_info")
    @NotNull
    public List<ErrorInfo2> httpErrorInfo;


    @qj.c_2("forward_url")
    @Nullable
    public String forwardUrl;

    @qj.c_2("load_url")
    @Nullable
    public String loadUrl;

    @qj.c_2("origin_load_url")
    @Nullable
    public String originLoadUrl;

    @qj.c_2("pool_cached")
    @Nullable
    public Boolean poolCached;

    @qj.c_2("pool_enabled")
    @Nullable
    public Boolean poolEnabled;

    @qj.c_2("pool_reused")
    @Nullable
    public Boolean poolReUsed;

    @qj.c_2("pool_create_fail_reason")
    @Nullable
    public String poolCreateFailReason;

    @qj.c_2("action_source")
    @Nullable
    public String actionSource;

    @qj.c_2("result_type")
    @Nullable
    public String resultType;

    @qj.c_2("download_file_list")
    @Nullable
    public List<DownloadInfo> downloadFileList;

    @qj.c_2("load_rate")
    @Nullable
    public Float loadRate;


    @qj.c_2("end_load_webview_foreground")
    @Nullable
    public Boolean endLoadWebViewForeground;

    @qj.c_2("end_load_ever_webview_Background")
    @Nullable
    public Boolean endLoadEverWebViewBackground;

    @qj.c_2("end_action")
    @Nullable
    public String endAction;

    @qj.c_2("error_user_action")
    @Nullable
    public String errorUserAction;


    @qj.c_2("show_user_error")
    @Nullable
    public Boolean showUserError;

    @qj.c_2("process_error_trace")
    @Nullable
    public String processErrorTrace;


    @qj.c_2("webview_load_cnt")
    @Nullable
    public Integer webViewLoadCount;

    @qj.c_2("sdk_init_info")
    @Nullable
    public SdkInitInfo sdkInitInfo;

    @qj.c_2("error_webview_foreground")
    @Nullable
    public Boolean errorWebViewForeground;

    @qj.c_2("webview_foreground")
    @Nullable
    public Boolean webViewForeground;


    @qj.c_2("error_app_foreground")
    @Nullable
    public Boolean errorAppForeground;

    @qj.c_2("app_foreground")
    @Nullable
    public Boolean appForeground;


    @qj.c_2("ks_sdk_version")
    @Nullable
    public String ksSdkVersion;


    @qj.c_2("is_blank_1s")
    @Nullable
    public Boolean blank1s;

    @qj.c_2("is_blank_2s")
    @Nullable
    public Boolean blank2s;

    @qj.c_2("is_blank_3s")
    @Nullable
    public Boolean blank3s;

    @qj.c_2("action_msg")
    @Nullable
    public String actionMsg;


    @qj.c_2("fid")
    @Nullable
    public Long fid;

    @qj.c_2("environment_info")
    @Nullable
    public SourceInfo environmentInfo;

    @qj.c_2("open_url")
    @Nullable
    public String openUrl;

    /**
     * Stays null unless assigned. addChooseFile never creates it.
     */
    @qj.c_2("choose_file_list")
    @Nullable
    public List<AcceptInfo> chooseFileList;

    /**
     * Primitive, so it reads 0 until set, where the boxed fields read null. The same holds for
     * hyCommonMatchCount.
     */
    @qj.c_2("hy_all_match_count")
    public int hyMatchCount;

    @qj.c_2("hy_match_fail_info")
    @Nullable
    public Map<String, Integer> hyMatchFailInfo;

    @qj.c_2("hy_match_info")
    @Nullable
    public List<? extends HotConfig> hyMatchInfo;

    @qj.c_2("hy_common_match_count")
    public int hyCommonMatchCount;

    @qj.c_2("direct_open")
    @Nullable
    public PageLaunchInfo directOpenInfo;


    /**
     * Synchronized map that keeps insertion order, created empty by the constructor. Single calls
     * are atomic, but iterating it must hold the map's own lock. AtomicInteger values let a count
     * grow without replacing the entry.
     */
    @qj.c_2("cache_type")
    @NotNull
    public Map<String, AtomicInteger> cacheType;

    @qj.c_2("app_cold_start_info")
    @Nullable
    public AppStartInfo appColdStartInfo;

    /**
     * Starts true. Every other primitive flag starts false.
     */
    @qj.c_2("first_load")
    public boolean firstLoad = true;

    @qj.c_2("is_cold_start")
    public boolean coldStart;

    @qj.c_2("url_first_load")
    public boolean urlFirstLoad;

    @qj.c_2("tk_loading_info")
    @Nullable
    @xi2.f_2
    public LoadStateInfo tkLoadingInfo;

    @qj.c_2("webview_id")
    @Nullable
    public String webViewId;

    @qj.c_2("performance_opt")
    @NotNull
    public BridgeInfo performanceOpt;

    @qj.c_2("load_url_mode")
    @Nullable
    public String loadUrlMode;

    @qj.c_2("refer_session_info")
    @Nullable
    public ShopExpInfo referSessionInfo;

    @qj.c_2("network_score")
    @Nullable
    public Integer networkScore;


    @qj.c_2("override_url_intercepted")
    @Nullable
    public Boolean overrideUrlIntercepted;


    /**
     * Each bridge counter starts at zero in the constructor. Update it through its atomic methods;
     * replacing the object loses counts held by other threads.
     */
    @qj.c_2("bridge_invoke_count")
    @NotNull
    @xi2.f_2
    public AtomicInteger bridgeCount;

    @qj.c_2("bridge_time_cost")
    @NotNull
    @xi2.f_2
    public AtomicLong bridgeCost;

    @qj.c_2("bridge_webview_null_count")
    @NotNull
    @xi2.f_2
    public AtomicInteger bridgeWebViewNullCount;

    @qj.c_2("bridge_callback_not_match_count")
    @NotNull
    @xi2.f_2
    public AtomicInteger bridgeCallbackNotMatchCount;

    @qj.c_2("bridge_info")
    @NotNull
    @xi2.f_2
    public NewAuthStats bridgeInfo;

    @qj.c_2("bridge_secure_count")
    @NotNull
    @xi2.f_2
    public AtomicInteger bridgeSecureCount;

    @qj.c_2("bridge_not_exist_count")
    @NotNull
    @xi2.f_2
    public AtomicInteger bridgeNotExistCount;

    @qj.c_2("bridge_error_count")
    @NotNull
    @xi2.f_2
    public AtomicInteger bridgeErrorCount;

    /**
     * Null until getSecurityInfo creates it.
     */
    @qj.c_2("security_info")
    @Nullable
    public WebSecurityInfo securityInfo;


    @qj.c_2("host_info")
    @Nullable
    public List<HttpDnsRequestInfo> hostInfo;

    @qj.c_2("main_frame")
    @Nullable
    public String mainFrame;


    @qj.c_2("first_create_webview")
    public boolean firstCreateWebView;

    @qj.c_2("hy_all_request_count")
    @NotNull
    public AtomicInteger hyRequestCount;

    @qj.c_2("hy_all_cache_count")
    @NotNull
    public AtomicInteger hyCacheCount;


    @qj.c_2("pre_init_spring_yoda")
    @Nullable
    public Boolean preInitYoda;

    @qj.c_2("is_low_disk_mode")
    @xi2.f_2
    public boolean isLowDiskMode;


    @qj.c_2("support_br")
    @Nullable
    @xi2.f_2
    public Boolean supportBr;

    @qj.c_2("title")
    @Nullable
    @xi2.f_2
    public String title;

    @qj.c_2("growth_intercept_info")
    @Nullable
    @xi2.f_2
    public InterceptInfo growthInterceptInfo;

    @qj.c_2("cookie_secure")
    @Nullable
    public Boolean cookieSecured;

    @qj.c_2("dom_performance")
    @Nullable
    public String domPerformance;

    @qj.c_2("modified_keys")
    @Nullable
    public Set<String> cookieModifiedKeys;

    @qj.c_2("entry_keys")
    @Nullable
    public Set<String> cookieEntryKeys;

    @qj.c_2("dup_keys")
    @Nullable
    public Set<String> cookieDupKeys;

    @qj.c_2("gap_keys")
    @Nullable
    public Set<String> cookieGapKeys;

    @qj.c_2("idc_switch_info")
    @Nullable
    public IdcSwitchInfo idcSwitchInfo;

    @qj.c_2("hy_ids")
    @Nullable
    public List<String> hyIds;

    @qj.c_2("first_lcp")
    @Nullable
    public ZenreVelPresenter firstLcp;


    @qj.c_2("ks_support_blank")
    @Nullable
    public Boolean ksSupportBlank;


    @qj.c_2("last_lcp")
    @Nullable
    public ZenreVelPresenter lastLcp;


    @qj.c_2("last_cls")
    @Nullable
    public ScrollRecord lastCls;


    @qj.c_2("important_miss")
    @Nullable
    public List<String> cookieImportantMiss;

    @qj.c_2("native_miss")
    @Nullable
    public ArrayList<String> cookieNativeMiss;

    /**
     * Starts as "webview" in the constructor, so it is not null after construction.
     */
    @qj.c_2("shell_type")
    @NotNull
    public String shellType;

    @qj.c_2("sample")
    @NotNull
    public SessionSampleInfo sessionSampleInfo;

    @qj.c_2("resource_request_cnt")
    @NotNull
    @xi2.f_2
    public AtomicInteger resourceRequestCount;

    @qj.c_2("api_request_cnt")
    @NotNull
    @xi2.f_2
    public AtomicInteger apiRequestCount;

    @qj.c_2("extra_info")
    @NotNull
    @xi2.f_2
    public OfflinePackageHandler extraInfo;

    @qj.c_2("activity_life_info")
    @NotNull
    @xi2.f_2
    public LifecycleTimestamps activityLifeInfo;

    @qj.c_2("debug_info")
    @NotNull
    public BridgeApiCostInfo debugInfo;

    @qj.c_2("http_request_list")
    @Nullable
    public List<String> httpRequestList;

    @Nullable
    public final AppStartInfo getAppColdStartInfo() {
        return this.appColdStartInfo;
    }

    @NotNull
    public final Map<String, AtomicInteger> getCacheType() {
        return this.cacheType;
    }

    @Nullable
    public final PageLaunchInfo getDirectOpenInfo() {
        return this.directOpenInfo;
    }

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
     * The arguments go in order to the 1s, 2s and 3s blank flags, and each may be null.
     */
    public final void setBlankFlags(@Nullable Boolean blank, @Nullable Boolean b2, @Nullable Boolean b3) {
        this.blank1s = blank;
        this.blank2s = b2;
        this.blank3s = b3;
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

    public final void setSdkInitInfo(@Nullable SdkInitInfo sdkInitInfo) {
        this.sdkInitInfo = sdkInitInfo;
    }

    public final void setShellName(@Nullable String shellName) {
        this.shellName = shellName;
    }


    public final void setShellType(@NotNull String shellType) {
        zi2.l0_2.q(shellType, "<set-?>");
        this.shellType = shellType;
    }

    public final void setShowUserError(@Nullable Boolean showUserError) {
        this.showUserError = showUserError;
    }

    public final void setWebViewForeground(@Nullable Boolean webViewForeground) {
        this.webViewForeground = webViewForeground;
    }

    /**
     * Declared above its field. The constructor always sets xcacheInfo, so this returns non-null
     * unless the field is reassigned.
     */
    @NotNull
    public final XCacheInfo getXcacheInfo() {
        return this.xcacheInfo;
    }

    @qj.c_2("x_cache_info")
    @NotNull
    public XCacheInfo xcacheInfo;

    public WebViewLoadStats() {
        Yoda yoda = Yoda.get();
        zi2.l0_2.h(yoda, "Yoda.get()");
        YodaInitConfig config = yoda.getConfig();

        this.appColdStartInfo = config != null ? config.getAppColdStartInfo() : null;
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        zi2.l0_2.h(map, "Collections.synchronizedMap(mutableMapOf())");
        this.cacheType = map;
        this.status = -1;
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
        this.extraInfo = new OfflinePackageHandler();
        this.activityLifeInfo = new LifecycleTimestamps();
        this.performanceOpt = new BridgeInfo();
        this.bridgeInfo = new NewAuthStats();
    }

    /**
     * Creates the info on the first call and keeps it, so later calls return the same object.
     */
    @NotNull
    public final WebSecurityInfo getSecurityInfo() {
        if (securityInfo == null) {
            securityInfo = new WebSecurityInfo();
        }
        return securityInfo;
    }


    // Records at most five chosen files, and only once the list exists.
    public final void addChooseFile(@NotNull AcceptInfo fileInfo) {
        zi2.l0_2.q(fileInfo, "chooseFileInfo");
        List files = chooseFileList;
        int count;
        // A null list counts as zero files. The add below is then skipped too, so nothing is
        // stored until chooseFileList holds a list.
        if (files != null) {
            count = files.size();
        } else {
            count = 0;
        }

        // The cap is five. With four files stored, a call adds a fifth; with five, it returns at
        // once.
        if (count >= 5) {
            return;
        } else {
            List currentFiles = chooseFileList;
            if (currentFiles != null) {
                currentFiles.add(fileInfo);
            }

        }
    }
}
