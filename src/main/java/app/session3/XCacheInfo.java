/*
 * A Gson-serialized cache report whose JSON keys come from the SerializedName annotations; apart
 * from the two intercept and inject lists, every field starts null and so, under Gson's default of
 * skipping nulls, stays out of the JSON until something sets it. The two lists are created once
 * and are final, so writers add to them in place, and their copy-on-write type lets loading
 * threads append while a report iterates over them without a ConcurrentModificationException.
 * updateLoadInfo is the one step here that reads another object, stamping the report with its
 * session's load url.
 */
package app.session3;

import annotations.FieldAnnotation;
import app.sessionlog.SessionLogger;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.webkit.extension.KsWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The page's resource cache report: the urls injected or prepared for injection, what the kernel
 * served from its memory cache, the loads the web view intercepted, and the code cache. The
 * counts are filled from the lists each time the session reports.
 */
public final class XCacheInfo {

    /** Resources the web view intercepted, in load order; written while the page loads. */
    @SerializedName("intercept_load_list")
    @NotNull
    @FieldAnnotation
    public final List<ResourceLoadInfo> interceptLoadList = new CopyOnWriteArrayList<>();

    /** Resources injected into the page; written while the page loads. */
    @SerializedName("inject_opt_list")
    @NotNull
    @FieldAnnotation
    public final List<ResourceInjectInfo> injectOptList = new CopyOnWriteArrayList<>();

    /**
     * Plain url strings, unlike injectOptList, whose entries also carry the injection's start and
     * done times.
     */
    @SerializedName("inject_urls")
    @Nullable
    @FieldAnnotation
    public List<String> injectUrls;

    @SerializedName("inject_urls_count")
    @Nullable
    @FieldAnnotation
    public Integer injectUrlsCount;

    @SerializedName("inject_urls_js_count")
    @Nullable
    @FieldAnnotation
    public Integer injectUrlsJsCount;

    @SerializedName("prepare_inject_urls")
    @Nullable
    @FieldAnnotation
    public List<String> prepareInjectUrls;

    @SerializedName("prepare_inject_urls_count")
    @Nullable
    @FieldAnnotation
    public Integer prepareInjectUrlsCount;

    @SerializedName("resource_urls")
    @Nullable
    @FieldAnnotation
    public List<String> resourceUrls;

    /**
     * The counts are Integer rather than int, so an unset count and a zero count differ: null is
     * left out of the JSON, while 0 is sent.
     */
    @SerializedName("resource_urls_count")
    @Nullable
    @FieldAnnotation
    public Integer resourceUrlsCount;

    @SerializedName("injected_resource_urls")
    @Nullable
    @FieldAnnotation
    public List<String> injectedResourceUrls;

    @SerializedName("injected_resource_urls_count")
    @Nullable
    @FieldAnnotation
    public Integer injectedResourceUrlsCount;

    @SerializedName("not_injected_resource_urls")
    @Nullable
    @FieldAnnotation
    public List<String> notInjectedResourceUrls;

    @SerializedName("not_injected_resource_urls_count")
    @Nullable
    @FieldAnnotation
    public Integer notInjectedResourceUrlsCount;

    @SerializedName("blink_cache_res_list")
    @Nullable
    @FieldAnnotation
    public List<KsWebView.ResourceInfoLoadedFromMemoryCache> blinkCacheResList;

    /**
     * Declared as an ArrayList, not a List; each entry's blinkTime is the memory-cache hit's time
     * for a url that the interception also loaded.
     */
    @SerializedName("both_intercept_blink_urls")
    @Nullable
    @FieldAnnotation
    public ArrayList<ResourceLoadInfo> bothInterceptBlinkUrls;

    @SerializedName("resource_load_list")
    @Nullable
    @FieldAnnotation
    public List<ResourceLoadInfo> resourceLoadList;

    @SerializedName("resource_load_system_count")
    @Nullable
    @FieldAnnotation
    public Integer resourceLoadSystemCount;

    @SerializedName("resource_load_blink_count")
    @Nullable
    @FieldAnnotation
    public Integer resourceLoadBlinkCount;

    @SerializedName("resource_received_response_info_list")
    @Nullable
    @FieldAnnotation
    public List<KsWebView.BlinkReceivedResourceResponceInfo> resourceReceivedResponseInfoList;

    @SerializedName("completed_injected_res_list")
    @Nullable
    @FieldAnnotation
    public List<KsWebView.CompletedInjectedResourceInfo> completedInjectedResList;

    @SerializedName("resource_run_info_list")
    @Nullable
    @FieldAnnotation
    public List<KsWebView.RunnedJsInfo> resourceRunInfoList;

    @SerializedName("inject_code_cache_scripts")
    @Nullable
    @FieldAnnotation
    public List<String> injectCodeCacheScripts;

    @SerializedName("inject_code_cache_count")
    @Nullable
    @FieldAnnotation
    public Integer injectCodeCacheCount;

    @SerializedName("injected_code_cache_urls")
    @Nullable
    @FieldAnnotation
    public List<String> injectedCodeCacheUrls;

    @SerializedName("injected_code_cache_urls_count")
    @Nullable
    @FieldAnnotation
    public Integer injectedCodeCacheUrlsCount;

    /**
     * Null until updateLoadInfo runs; each call overwrites it, so the url from the latest call is
     * the one sent.
     */
    @SerializedName("load_url")
    @Nullable
    @FieldAnnotation
    public String loadUrl;

    /** Ties the report to the page it was taken for: the session's load url. */
    public final void updateLoadInfo(@NotNull SessionLogger sessionLogger) {
        // Copies the string reference at call time, so a later change to the session's load url is
        // not seen until this runs again.
        this.loadUrl = sessionLogger.sessionPageInfo.loadUrl;
    }
}
