/*
 * Static helpers for a YodaBaseWebView: finding its Activity, rebuilding a Uri, judging whether a
 * received title is really a url, taking hyIds from a url, and loading a LaunchModel.
 * loadModelWithCache is the main path. It stores the biz id and hyIds on the view and may preload
 * resources when the url's cache config is enabled. It then marks whether the url was seen before,
 * fills the current page info from a matching pending task, and either loads a cached body as data
 * or loads the url normally. State shared across calls lives in WebCacheManager's cached-url set
 * and its static pendingTasks list.
 */
package app.yoda.profiling;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import appconfig.AppConfigHolder;
import yoda.cache.BizInfo;
import kotlin.collections.MapsKt;
import common.BooleanUtils;
import web.HttpStatusUtils;
import app.session3.SessionPageInfo;
import app.session3.SessionPageInfoModule;
import app.startup2.LogOptFlag;
import app.sessionlog.SessionLogger;
import kotlin.io.ByteStreamsKt;
import util.StringUtils2;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import app.utils.LogUtil2;
import app.utils.UrlUtil;
import app.webresponse.CachedResponse;
import app.xcache.CacheConfigHolder;
import app.xcache.CacheResource;
import app.xcache.WebCacheManager;
import com.kuaishou.webkit.URLUtil;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.LoadEventLogger;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import config.ConfigStore;
import offline.HyIdInfo;
import com.kwai.yoda.offline.CommonOfflinePackageManager;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class YodaWebViewHelper {
    /**
     * Any context that is not an Activity, such as an application context, yields null, so callers
     * must check the result.
     */
    public static Activity getActivityFromView(YodaBaseWebView yodaBaseWebView) {
        Context originContext = yodaBaseWebView.getOriginContext();
        if (originContext instanceof Activity) {
            return (Activity) originContext;
        }
        return null;
    }

    /**
     * The leading slash is stripped because appendEncodedPath on a builder with no path adds its
     * own "/", so "/a/b" becomes "/a/b" and not "//a/b". Query parameters are copied only when z
     * is true.
     */
    public static Uri.Builder rebuildUri(@NonNull Uri uri, boolean z) {
        String encodedAuthority;
        Uri.Builder scheme = new Uri.Builder().scheme(uri.getScheme());
        String normalize = StringUtils2.normalize(uri.getEncodedPath());
        Uri.Builder encodedAuthority2 = scheme.encodedAuthority(uri.getEncodedAuthority());
        if (normalize.startsWith("/")) {
            encodedAuthority = normalize.substring(1);
        } else {
            encodedAuthority = normalize;
        }
        Uri.Builder encodedFragment = encodedAuthority2.appendEncodedPath(encodedAuthority).encodedFragment(uri.getEncodedFragment());
        if (z) {
            Iterator<String> it = uri.getQueryParameterNames().iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Each value is looked up under the normalized name but appended under the
                // original name. getQueryParameterNames gives each name once and getQueryParameter
                // returns the first value, so "?k=1&k=2" is rebuilt as "?k=1".
                encodedFragment.appendQueryParameter(next, uri.getQueryParameter(StringUtils2.normalize(next)));
            }
        }
        return encodedFragment;
    }

    /**
     * Returns true when the title str2 looks like a url rather than a real title, checked against
     * str, which is parsed as a Uri. The checks run only when the config store exists, the
     * "yoda_received_title_hierarchical_close" switch (default true) is on and both strings are
     * non-empty; otherwise the result is false.
     */
    public static boolean isTitleContainUrl(String str, String str2) {
        ConfigStore configProxy = AppConfigHolder.instance.getConfigStore();
        if (configProxy != null && configProxy.getBoolean(null,"yoda_received_title_hierarchical_close", true) && !StringUtils2.isEmpty(str) && !StringUtils2.isEmpty(str2)) {
            if (URLUtil.isNetworkUrl(str2)) {
                LogUtil2.logWarningTagged("isTitleContainUrlInfo", "isNetworkUrl, title:" + str2);
                return true;
            }
            try {
                Uri parse = Uri.parse(str2);
                if (str.endsWith(str2)) {
                    if (parse.isHierarchical()) {
                        LogUtil2.logWarningTagged("isTitleContainUrlInfo", "isHierarchical: " + str2);
                        return true;
                    }
                }
                if (!configProxy.getBoolean(null, "yoda_received_title_can_not_url", false)) {
                    return false;
                }
                Uri parse2 = Uri.parse(str);
                Uri parse3 = Uri.parse("https://" + str2);
                if (parse2 != null && parse3 != null) {
                    if (StringUtils2.equals(parse2.getHost(), parse3.getHost())) {
                        if (StringUtils2.equals(parse2.getPath(), parse3.getPath())) {
                            LogUtil2.logWarningTagged("isTitleContainUrlInfo", "title is url:" + str2);
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure is logged and the method falls through to false.
                LogUtil2.logWarningTagged("isTitleContainUrlInfo", "e:" + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Sets the view's hyIds from the url, in priority order. An offline-package match first adds
     * its commonHyIds. A bizId query that matches a BizInfo with a non-empty launch hyId then wins
     * and returns. Otherwise an explicit hyId query is used, or else the hyId field of the
     * __launch_options__ JSON. Non-hierarchical urls such as "mailto:x" change nothing.
     */
    public static void updateHyIdFromUrl(YodaBaseWebView yodaBaseWebView, String str) {
        Uri parse = Uri.parse(StringUtils2.normalize(str));
        if (parse.isHierarchical()) {
            HyIdInfo resolve = CommonOfflinePackageManager.matchConfig(parse);
            if (resolve != null) {
                yodaBaseWebView.updateHyIds(resolve.commonHyIds);
            }
            String queryParameter = parse.getQueryParameter("bizId");
            // The bizId lookup needs Yoda to be initialized; otherwise, or when no BizInfo
            // matches, control falls through to the hyId parameters.
            if (!StringUtils2.isEmpty(queryParameter) && Yoda.get().hasInit()) {
                for (BizInfo bizInfo : Yoda.get().getAppConfigHandler().getBizInfoList()) {
                    if (bizInfo != null && StringUtils2.equals(queryParameter, bizInfo.bizId)) {
                        LaunchModel launchOptions = bizInfo.launchOptions;
                        if (launchOptions != null && !StringUtils2.isEmpty(launchOptions.getHyId())) {
                            // Each branch sets the string on the view's launch model and then
                            // pushes that model's getHyIds list to the view; the order matters
                            // because updateHyIds reads back what setHyIdStr stored.
                            yodaBaseWebView.getLaunchModel().setHyIdStr(bizInfo.launchOptions.getHyId());
                            yodaBaseWebView.updateHyIds(yodaBaseWebView.getLaunchModel().getHyIds());
                            return;
                        }
                    }
                }
            }
            String queryParameter2 = parse.getQueryParameter("hyId");
            if (StringUtils2.isEmpty(queryParameter2)) {
                String queryParameter3 = parse.getQueryParameter("__launch_options__");
                if (!StringUtils2.isEmpty(queryParameter3)) {
                    try {
                        // optString returns "" when the key is absent, so the empty check below
                        // skips it; on bad JSON the error is logged and the value stays empty, so
                        // nothing is set.
                        queryParameter2 = new JSONObject(queryParameter3).optString("hyId");
                    } catch (JSONException e) {
                        LogUtil2.logErrorWithThrowable(YodaWebViewHelper.class.getSimpleName(), e);
                    }
                    if (!StringUtils2.isEmpty(queryParameter2)) {
                        yodaBaseWebView.getLaunchModel().setHyIdStr(queryParameter2);
                        yodaBaseWebView.updateHyIds(yodaBaseWebView.getLaunchModel().getHyIds());
                    }
                }
            } else {
                yodaBaseWebView.getLaunchModel().setHyIdStr(queryParameter2);
                yodaBaseWebView.updateHyIds(yodaBaseWebView.getLaunchModel().getHyIds());
            }
        }
    }

    /**
     * Same as loadModelWithCache with z false; z only reaches loadUrl on the normal load path.
     */
    public static void loadModel(YodaBaseWebView yodaBaseWebView, LaunchModel launchModel) {
        loadModelWithCache(yodaBaseWebView, launchModel, false);
    }

    public static void loadModelWithCache(YodaBaseWebView yodaBaseWebView, LaunchModel launchModel, boolean z) {
        CachedResponse cachedResponse;
        // A null view or model returns without loading anything.
        if (yodaBaseWebView == null || launchModel == null) {
            return;
        }
        String bizId = launchModel.getBizId();
        String url = launchModel.getUrl();
        yodaBaseWebView.getRunTimeState().setBizId(bizId);
        if (yodaBaseWebView.getLaunchModel() != null) {
            // These hyIds come from the view's own launch model, which can differ from the
            // launchModel argument.
            yodaBaseWebView.updateHyIds(yodaBaseWebView.getLaunchModel().getHyIds());
        }
        WebCacheManager webCacheManager = WebCacheManager.instance;
        Objects.requireNonNull(webCacheManager);
        CacheConfigHolder.CacheConfigItem cacheConfig = CacheConfigHolder.instance.getCacheConfig(url);
        // Caching counts as on only when enable is exactly Boolean.TRUE, so null means off. The
        // flag gates both the preload and the cache lookup below, and it picks the load mode at
        // the end.
        boolean areEqual = Objects.equals(cacheConfig.enable, Boolean.TRUE);
        if (areEqual) {
            String url2 = launchModel.getUrl();
            LaunchModel launchModel2 = yodaBaseWebView.getLaunchModel();
            List<String> resolveHyIds = CommonOfflinePackageManager.mergeHyIds(url2, launchModel2.getHyIds());
            // A null merge result becomes an empty list, so preloadResources always receives a
            // list.
            if (resolveHyIds == null) {
                List<String> emptyList = Collections.emptyList();
                resolveHyIds = emptyList;
            }
            webCacheManager.preloadResources(yodaBaseWebView, resolveHyIds);
        }
        SessionPageInfoModule sessionPageInfoModule = yodaBaseWebView.getSessionPageInfoModule();
        boolean z2 = true;
        if (url != null) {
            String stripQueryAndFragment = UrlUtil.stripQueryAndFragment(url);
            if (!webCacheManager.getCachedUrls().contains(stripQueryAndFragment)) {
                webCacheManager.getCachedUrls().add(stripQueryAndFragment);
            } else {
                z2 = false;
            }
        }
        sessionPageInfoModule.urlFirstLoad = z2;
        // Take pending tasks until one belongs to this url; tasks for other urls are dropped.
        SessionPageInfo sessionPageInfo = null;
        LinkedList<SessionPageInfo> linkedList = WebCacheManager.pendingTasks;
        // On a match the loop stops, so later tasks stay queued. If nothing matches, the list ends
        // empty and a blank SessionPageInfo is used. A failing pop is logged and the loop tries
        // again.
        while (!linkedList.isEmpty() && sessionPageInfo == null) {
            try {
                SessionPageInfo pop = linkedList.pop();
                if (Objects.equals(pop.getPageUrl(), url)) {
                    sessionPageInfo = pop;
                }
            } catch (Exception e) {
                LogUtil2.logWarningTagged("YodaXCache", "debugPrepareTasks.pop(), e:" + e.getMessage());
            }
        }
        if (sessionPageInfo == null) {
            sessionPageInfo = new SessionPageInfo();
        }
        LoadEventLogger loadEventLogger = yodaBaseWebView.getLoadEventLogger();
        // The logger's loadEventData replaces whatever the chosen task held, so the current page
        // info always gets the view's own logger data.
        sessionPageInfo.loadEventData = loadEventLogger.loadEventData;
        SessionPageInfo sessionInfo = yodaBaseWebView.getSessionPageInfoModule().getCurrentPageInfo();
        // Fields are copied one by one, so a new SessionPageInfo field reaches the current page
        // info only if a line is added here.
        sessionInfo.setPageUrl(sessionPageInfo.getPageUrl());
        sessionInfo.loadSource = sessionPageInfo.loadSource;
        sessionInfo.loadMode = sessionPageInfo.loadMode;
        sessionInfo.blinkInjectedEnd = sessionPageInfo.blinkInjectedEnd;
        sessionInfo.loadEventData = sessionPageInfo.loadEventData;
        sessionInfo.cancelReason = sessionPageInfo.cancelReason;
        sessionInfo.entry = sessionPageInfo.entry;
        sessionInfo.blinkSupportSt = sessionPageInfo.blinkSupportSt;
        sessionInfo.blinkSupportEt = sessionPageInfo.blinkSupportEt;
        sessionInfo.blinkSupport = sessionPageInfo.blinkSupport;
        sessionInfo.loadStage = sessionPageInfo.loadStage;
        sessionInfo.navigationType = sessionPageInfo.navigationType;
        sessionInfo.injectCodeCacheErrors = sessionPageInfo.injectCodeCacheErrors;
        sessionInfo.ksPreConnectSt = sessionPageInfo.ksPreConnectSt;
        sessionInfo.ksPreConnectEt = sessionPageInfo.ksPreConnectEt;
        sessionInfo.ksPreConnectResult = sessionPageInfo.ksPreConnectResult;
        sessionInfo.ksPreConnectHostList = sessionPageInfo.ksPreConnectHostList;
        sessionInfo.ksResolveDNSHostList = sessionPageInfo.ksResolveDNSHostList;
        cachedResponse = null;
        if (areEqual) {
            // The lookup runs only for network urls. A parse failure leaves uri null, but the
            // lookup still goes ahead using the stripped url.
            if (URLUtil.isNetworkUrl(url)) {
                String stripQueryAndFragment2 = UrlUtil.stripQueryAndFragment(url);
                Uri uri;
                try {
                    uri = Uri.parse(url);
                } catch (Exception e2) {
                    LogUtil2.logWarningTagged("YodaXCache", "getResponseFromCache, e: " + e2.getMessage());
                    uri = null;
                }
                CacheResource cacheResource = CacheResource.CacheResourceFactory.create(CacheResource.defaultSource, stripQueryAndFragment2, uri, cacheConfig, false, 8, null);
                if (cacheResource != null) {
                    // Only a resource whose cache type equals 3 is used; any other type is
                    // dropped, and it is not recorded as a hit.
                    if (cacheResource.getCacheType() != 3) {
                        cacheResource = null;
                    }
                    if (cacheResource != null) {
                        webCacheManager.recordCacheHit(yodaBaseWebView, cacheResource);
                        String mimeType = cacheResource.mimeType;
                        String encoding = cacheResource.encoding;
                        int statusCode = cacheResource.statusCode;
                        String reasonPhrase = HttpStatusUtils.getReasonPhrase(cacheResource.httpStatus);
                        // A missing reason phrase becomes "OK" and missing headers become an empty
                        // map, so CachedResponse never receives null for these two.
                        String reason = reasonPhrase == null ? "OK" : reasonPhrase;
                        Map<String, String> headers = cacheResource.headers;
                        Map<String, String> responseHeaders = headers == null ? new LinkedHashMap<>() : headers;
                        ByteArrayInputStream stream = new ByteArrayInputStream(cacheResource.data);
                        String tag = cacheResource.getTag();
                        cachedResponse = new CachedResponse(mimeType, encoding, statusCode, reason, responseHeaders, stream, tag);
                    }
                }
            }
        }
        String mimeType = cachedResponse != null ? cachedResponse.getMimeType() : null;
        // Serving from the cache needs a non-blank mime type and loadata set to true. A hit with
        // loadata off was still recorded above, but it goes through loadUrl and is logged as
        // "loadData_miss".
        if (mimeType != null && !StringsKt.isBlank(mimeType) && BooleanUtils.isTrue(cacheConfig.loadata)) {
            LogUtil2.logWarningTagged("YodaXCache", "[YodaXCache]matched cache at loadUrl: " + url);
            // The url serves as the base URL so relative links resolve against it. The whole
            // stream is read into memory and decoded as UTF-8, and no history URL is given.
            yodaBaseWebView.loadDataWithBaseURL(url, new String(ByteStreamsKt.readBytes(cachedResponse.getData()), Charsets.UTF_8), cachedResponse.getMimeType(), cachedResponse.getEncoding(), null);
            yodaBaseWebView.getSessionPageInfoModule().setLoadUrlMode("loadData_match");
            SessionLogger sessionLogger = yodaBaseWebView.getSessionLogger();
            if (sessionLogger != null) {
                sessionLogger.recordLoadEvent("load_request");
            }
            SessionPageInfoModule sessionPageInfoModule2 = yodaBaseWebView.getSessionPageInfoModule();
            if (sessionPageInfoModule2 != null) {
                // The main frame is labelled with the cache tag plus "_data", so a tag "t" gives
                // "t_data".
                sessionPageInfoModule2.setMainFrame(cachedResponse.tag + "_data");
            }
        } else {
            // The debug line is written only when LogOptFlag.logOptFlag is non-zero.
            if (LogOptFlag.logOptFlag != 0) {
                LogUtil2.logDebugTagged("YodaXCache", "[YodaXCache] loadUrl: " + url);
            }
            Map<String, String> loadHeaders = launchModel.getLoadHeaders();
            if (loadHeaders == null) {
                // Missing load headers become an empty map before the normal load.
                loadHeaders = MapsKt.emptyMap();
            }
            yodaBaseWebView.loadUrl(url, loadHeaders, z);
            // "loadData_miss" means caching was on but no data load took place; "loadUrl" means
            // caching was off.
            yodaBaseWebView.getSessionPageInfoModule().setLoadUrlMode(areEqual ? "loadData_miss" : "loadUrl");
        }
        // Stores both config init times from CacheConfigHolder on the current page info, skipping
        // the step when the module or page info is missing.
        SessionPageInfoModule sessionPageInfoModule3 = yodaBaseWebView.getSessionPageInfoModule();
        if (sessionPageInfoModule3 != null) {
            SessionPageInfo currentPageInfo = sessionPageInfoModule3.getCurrentPageInfo();
            if (currentPageInfo != null) {
                CacheConfigHolder.CacheConfigInfo cacheConfigInfo = CacheConfigHolder.instance;
                currentPageInfo.stableConfigInitTime = cacheConfigInfo.getStableConfigInitTime();
                currentPageInfo.configInitTime = cacheConfigInfo.getConfigInitTime();
            }
        }
        SessionPageInfoModule sessionPageInfoModule4 = yodaBaseWebView.getSessionPageInfoModule();
        if (sessionPageInfoModule4 != null) {
            SessionPageInfo currentPageInfo2 = sessionPageInfoModule4.getCurrentPageInfo();
            if (currentPageInfo2 != null) {
                currentPageInfo2.stableConfigInitTime = CacheConfigHolder.instance.getStableConfigInitTime();
            }
        }
        // Writing configInitTime is the last step; a null page info just returns early.
        SessionPageInfoModule sessionPageInfoModule5 = yodaBaseWebView.getSessionPageInfoModule();
        if (sessionPageInfoModule5 != null) {
            SessionPageInfo currentPageInfo3 = sessionPageInfoModule5.getCurrentPageInfo();
            if (currentPageInfo3 == null) {
                return;
            }
            currentPageInfo3.configInitTime = CacheConfigHolder.instance.getConfigInitTime();
            return;
        }
    }
}
