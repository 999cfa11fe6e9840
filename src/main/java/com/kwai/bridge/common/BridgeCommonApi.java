/*
 * Implements the ToolBridge tool calls that web pages reach through the JS bridge. Each call
 * answers either with a direct return value or through a BridgeCallback, whose onSuccess carries a
 * result object or map and whose onError carries a numeric code and a message. The page-stack
 * calls share the PageStack.INSTANCE singleton: markTopPageAsTarget and setTopPageUri mark the
 * target records that navigateBack later searches for, so a target has to be marked before the
 * page can navigate back to it. getAllCommonParams and getParamWithKey share sensitiveParamKeys to
 * keep those keys from reaching the page. addShortcut checks launcher permission in a way that
 * depends on the ROM, then hands icon loading to a background Rx chain.
 */
package com.kwai.bridge.common;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import appconfig.AppConfigHolder;

import app.context.AppContextHolder;

import apptitle.AppTitleProvider;

import schedulers.AppSchedulers;

import krn.util.BridgeBlacklist;

import app.bridge.context.BridgeContext;

import bridgemodel.AtlasSignResult;
import bridgemodel.ChildLockResult;
import bridgemodel.SwitchQueryResult;
import bridgemodel.CityResult;
import bridgemodel.CommentContent;
import bridgemodel.ConfigValueResult;
import bridgemodel.EnvironmentInfo;
import bridgemodel.ZenreVelPresenter;
import bridgemodel.ClientLogPageInfo;
import bridgemodel.NavigateBackByPageParams;
import bridgemodel.PermissionGrantResult;
import bridgemodel.SwitchQueryParams;
import bridgemodel.NavigateBackParams;
import bridgemodel.NavigateBackByUriParams;
import bridgemodel.CommonParamsResult;
import bridgemodel.ScanCodeResult;
import bridgemodel.RubasParams;
import bridgemodel.SessionResourceInfo;
import bridgemodel.ShortcutParams;
import bridgemodel.AtlasSignParams;

import app.bridge2.BridgeCallback;

import cdn.CdnHostManager;

import com.google.gson.Gson;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.bridge.BridgeCenter;
import com.kwai.logger.KwaiLog;
import com.kwai.privacykit.interceptor.MediaInterceptor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.middleware.security.MXSec;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.model.FeedLogCtx;
import com.velbeno.gifshow.util.PermissionRequester;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.RomUtils;

import commonparams.ConfigRepository;

import enums.EnumConverter;

import app.log.report.EventLogUtils;
import app.log.report.LogSession;

import exptag.ExpTagResult;

import platform.bridge.ErrorForwarder;
import platform.bridge.PermissionResultForwarderA;
import platform.bridge.PermissionResultForwarderB;
import platform.bridge.PermissionResultForwarderC;
import platform.bridge.ShortcutCreator;

import host.HostManager;

import hostconfig.HostConfig;

import org.apache.commons.io.IOUtils;

import jsbridge.ToolBridge;

import config.ConfigStore;

import com.trello.rxlifecycle3.RxLifecycle;

import localconfig.LocalConfigReader;

import metric.Metric;

import metric.MetricManager;

import pagelog.LogTags;
import pagelog.PageLogger;

import pagereport.PageReporter;

import pagestack.NavigateBackPageCallback;
import pagestack.NavigateBackStartDone;
import pagestack.NavigateBackStartError;
import pagestack.NavigateBackStartFail;
import pagestack.NavigateBackStartSuccess;
import pagestack.NavigateBackUriCallback;
import pagestack.PageRecord;
import pagestack.PageStack;

import reporting.BridgeHelper;
import reporting.DefaultReportListener;
import app.event.ReportListener;

import service.ServiceLocator;

import settings.SettingsOpenedResult;

import app.exception.ShortcutUtil;

import startupcache.DeleteConfirmListener;

import url.UrlNormalizer;

import urlpackage.UrlPackageFactory;

import util.CollectionUtils;
import util.MainThreadRunner;
import util.StringUtils2;

import webbridge.WebViewBridgeContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * JsBridge - Tool
 */
public class BridgeCommonApi implements ToolBridge {
    /**
     * Keys that must never be returned to a page. getAllCommonParams removes them from its result,
     * and getParamWithKey refuses them with 125007. Matching is exact and case-sensitive through
     * List.contains and Map.remove, so "Token" would not be caught. The field is public, static
     * and non-final, so replacing the list changes the filtering in both methods at once.
     */
    public static List<String> sensitiveParamKeys = Arrays.asList("client_key", "kuaishou.h5_st", "kraft.api_st", "token");

    /**
     * Error code that addShortcut reports when the launcher permission check resolves to -1.
     * Changing it changes what pages see for a denied install.
     */
    public static int permissionErrorCode = 401;
    public ReportListener storage = new DefaultReportListener();

    public BridgeHelper bridgeHelper = new BridgeHelper();

    /**
     * Always answers mResult 1 without reading any setting, and builds a new result object on
     * every call.
     */
    @Override
    public ChildLockResult isChildLockEnable() {
        ChildLockResult info = new ChildLockResult();
        info.mResult = 1;

        return info;
    }

    /**
     * Assembles the logging context the page needs: the current url package from EventLogUtils,
     * the referrer url package and element package from the log session's referSession, and the
     * session id from LogManager.
     */
    @Override
    public ClientLogPageInfo getClientLogInfo() {
        ClientLogPageInfo clientLog = new ClientLogPageInfo();
        clientLog.mCurrentUrlPackage = EventLogUtils.getUrlPackage();

        LogSession logSession = EventLogUtils.getLogSession();
        // Both referrer fields stay null when there is no log session or the session has no
        // referSession, so callers must accept null for them.
        ClientEvent.UrlPackage referrerUrlPackage =
                logSession != null
                        && logSession.referSession != null ?
                        logSession.referSession.toUrlPackage(false)
                        : null;

        clientLog.mReferUrlPackage = referrerUrlPackage;
        LogSession session = EventLogUtils.getLogSession();
        ClientEvent.ElementPackage referElementPackage =
                session != null && session.referSession != null ? session.referSession.elementPackage : null;
        clientLog.mReferElementPackage = referElementPackage;
        // The LogManager is fetched from ServiceLocator with a numeric key, and the cast assumes
        // that key maps to a LogManager. getCurrentStidDataInfo, getClippedStidInfo,
        // getCurrentStidSnapInfo and setClientLogCurrentUrl use the same lookup.
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        clientLog.mSessionId = logManager.getSessionId();
        return clientLog;
    }

    /**
     * Clears the target flag on the top page record only. Older target records stay marked, so
     * navigateBack can still find them.
     */
    @Override
    public void unMarkTopPageAsTarget() {
        List<PageRecord> pages = PageStack.INSTANCE.getPages();
        // Kotlin's CollectionsKt.last throws NoSuchElementException on an empty list, so this call
        // requires a non-empty page stack.
        PageRecord pageRecord = kotlin.collections.CollectionsKt.last(pages);
        pageRecord.setTarget(false);
        PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"), pageRecord.describe() + " " + "unMarkTopPageAsTarget");
    }

    /**
     * Returns every common parameter from ConfigRepository except the sensitive keys, with mResult
     * 1.
     */
    @Override
    public CommonParamsResult getAllCommonParams() {
        Map<String, String> params =
                ConfigRepository.INSTANCE.getInstance().getAll();
        // Removes each sensitive key from the map obtained from getAll before it is handed out. A
        // key that is not present makes Map.remove a no-op, so the loop never fails on a missing
        // key.
        for (String key : sensitiveParamKeys) {
            params.remove(key);
        }
        CommonParamsResult result = new CommonParamsResult();
        result.mResult = 1;
        result.params = params;
        return result;
    }
    /**
     * Marks the top page record as the target for navigateBack. It reports the mark first, then
     * checks whether this leaves more than one target on the stack.
     */
    @Override
    public void markTopPageAsTarget() {
        PageStack pageStack = PageStack.INSTANCE;
        PageReporter.report(
                PageReporter.INSTANCE,
                "page_markTarget",
                null,
                null,
                null,
                14,
                null
        );
        // As in unMarkTopPageAsTarget, last() throws on an empty stack. The mark report has
        // already been sent at that point.
        List<PageRecord> records = pageStack.getPages();
        PageRecord pageRecord = kotlin.collections.CollectionsKt.last(records);
        pageRecord.setTarget(true);
        PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"), pageRecord.describe() + " " + "markTopPageAsTarget");

        // Captures the caller's stack trace as a string at the moment of marking. It is only used
        // in the multi-target report, to show which code path produced the extra mark.
        String codeStack =
                Log.getStackTraceString(new Throwable());
        Iterable pages = pageStack.getPages();
        List targetRecords = new ArrayList();
        // Counts every record with the target flag, including the one just set. For a stack
        // [A(target), B], marking B gives two targets.
        for (Object element : pages) {
            PageRecord record = (PageRecord) element;
            if (record.isTarget()) {
                targetRecords.add(element);
            }
        }
        // A count of two or more is logged and reported together with the target page, the code
        // stack and the whole page stack. Nothing is unmarked here, and navigateBack still picks
        // the target nearest the top.
        if (targetRecords.size() > 1) {
            PageLogger.delegate.logW(
                    LogTags.tagOf("PageStack"),
                    "page stack has more than one target page"
            );
            Map<String, Object> params = new HashMap<>();
            params.put("targetPage", pageStack.getTargetPage());
            params.put("codeStack", codeStack);
            params.put("pageStack", pageStack.getPageStackString());
            PageReporter.report(
                    PageReporter.INSTANCE,
                    "page_multiMarkTarget",
                    params,
                    null,
                    null,
                    12,
                    null
            );
        }
    }

    /**
     * Returns the text between the first and second '#' of the input. "x#y" gives "y", and "a#b#c"
     * gives "b". "abc" and "x#" give null, because String.split drops trailing empty strings and
     * leaves only one part. "#y" gives "y". A null input throws NullPointerException.
     */
    public final String extractAfterHash(String url) {
        String[] parts = url.split("#");

        if (parts.length >= 2) {
            return parts[1];
        }

        return null;
    }

    /**
     * Passes the uri straight to PageStack.markTargetByUri and returns its boolean, so the page
     * learns whether a record matched.
     */
    @Override
    public boolean setTopPageUri(String uri) {
        return PageStack.INSTANCE.markTargetByUri(uri);
    }

    /**
     * Normalizes the url, looks up its HostConfig in HostManager, and turns it into a host plus a
     * scheme. The scheme is "https" when mIsHttps is set and "http" otherwise.
     */
    @Override
    public EnvironmentInfo getHost(String url) {
        String realUrl = UrlNormalizer.normalize(url);
        HostConfig config = HostManager.getInstance().lookup(realUrl);
        EnvironmentInfo host = new EnvironmentInfo();
        host.mHost = config.mHost;
        host.mScheme = config.mIsHttps ? "https" : "http";
        return host;
    }

    /**
     * Maps a null host from CdnHostManager to "", so the page always receives a string.
     */
    @Override
    public String getCdnHost(String url) {
        String host = CdnHostManager.getInstance().getHost(url);
        return host == null ? "" : host;
    }

    /**
     * Reads the experiment tags from the current url package.
     */
    @Override
    public void getExpTagTransList(BridgeCallback<ExpTagResult> callback) {
        ClientEvent.UrlPackage urlPackage = EventLogUtils.getUrlPackage();
        // With no current url package the call fails with 412, and the success callback is never
        // reached.
        if (null == urlPackage) {
            callback.onError(412, "current url is null", null);
            return;
        }

        ClientEvent.ExpTagTransList expTagList = urlPackage.expTagList;
        // Succeeds with result 1 and an empty message. The tag list is null when the url package
        // has no expTagList, so an absent list is not an error.
        callback.onSuccess(new ExpTagResult(1, "", expTagList != null ? expTagList.expTagTrans : null));
    }

    /**
     * Returns LogManager's stid data for the requested format, with null mapped to "".
     */
    @Override
    public String getCurrentStidDataInfo(String format) {
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        String dataInfo = logManager.getCurrentStidDataInfo(format);
        return dataInfo == null ? "" : dataInfo;
    }

    /**
     * Returns one common parameter by key, unless the key is sensitive.
     */
    @Override
    public ZenreVelPresenter getParamWithKey(String key) {
        ZenreVelPresenter result = new ZenreVelPresenter();

        // The sensitive check comes before the repository is read. A sensitive key therefore gets
        // mResult 125007 and a null value without any lookup.
        if (sensitiveParamKeys.contains(key)) {
            result.mResult = 125007;
            return result;
        }

        Map<String, String> params =
                ConfigRepository.INSTANCE.getInstance().getAll();

        // A key missing from the map still yields mResult 1 with a null value, so pages cannot
        // tell "unset" from "set to null".
        result.mResult = 1;
        result.value = params.get(key);

        return result;
    }

    /**
     * Replaces the page code of the top record, which navigateBackByPageCode can later use.
     */
    @Override
    public boolean setTopPageCode(String pageCode) {
        PageStack pageStack = PageStack.INSTANCE;
        List<PageRecord> records = pageStack.getPages();
        // Returns false without touching the stack when the stack is empty, which also keeps
        // last() from throwing. It also returns false when the code is null or empty, so a record
        // never gets a blank code through this call.
        if (records.isEmpty()) {
            return false;
        } else if (pageCode == null || pageCode.length() == 0) {
            return false;
        } else {
            List<PageRecord> records2 = pageStack.getPages();
            PageRecord pageRecord = kotlin.collections.CollectionsKt.last(records2);
            // The old code is kept only so the log line can show the change from old to new.
            String oldPageCode = pageRecord.getCode();
            pageRecord.setCode(pageCode);
            PageLogger.INSTANCE.info(
                    LogTags.tagOf("PageStack"),
                    "change page[" + pageRecord + "] pageCode[" + oldPageCode + "] to [" + pageCode + "]"
            );
            return true;
        }
    }

    /**
     * Returns LogManager's clipped stid info for the feed context and style, with null mapped to
     * "".
     */
    @Override
    public String getClippedStidInfo(FeedLogCtx feedLogCtx, String style) {
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        String info = logManager.getClippedStidInfo(feedLogCtx, style);
        return info != null ? info : "";
    }

    /**
     * Returns LogManager's stid snapshot for the style and call id, with null mapped to "".
     */
    @Override
    public String getCurrentStidSnapInfo(String style, String callId) {
        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        String info = logManager.getCurrentStidSnapInfo(style, callId);
        return info != null ? info : "";
    }

    /**
     * Opens the app's system settings screen only when the context is a GifshowActivity. Any other
     * context fails with 125002.
     */
    @Override
    public void startAppSystemSettings(final Context context, final BridgeCallback<Object> callback) {
        if (context instanceof GifshowActivity) {
            PermissionRequester.openAppSettings((Activity) context);
            // Success is reported right after the settings screen is requested, not when the user
            // returns from it.
            callback.onSuccess(new SettingsOpenedResult());
        } else {
            callback.onError(125002, "context is not a GifshowActivity", null);
        }
    }

    /**
     * Signs the caller's plaintext through MXSec's atlasSign and returns the signature with result
     * 1.
     */
    @Override
    public void secAtlasSign(AtlasSignParams param, BridgeCallback<AtlasSignResult> callback) {
        // Empty or null plaintext is rejected with 125007 before the security wrapper is touched.
        if (StringUtils2.isEmpty(param.secPlain)) {
            callback.onError(125007, "The sec plain is null or empty", null);
            return;
        }

        try {
            String sign = MXSec.get().getWrapper().atlasSign(
                    "h5_jsbridge",
                    "YOUR_ATLAS_SIGN_APP_KEY",
                    0,
                    param.secPlain);

            AtlasSignResult secResult = new AtlasSignResult();
            secResult.result = 1;
            secResult.atlasSign = sign;
            callback.onSuccess(secResult);
        } catch (Exception e) {
            callback.onError(125002, e.getMessage(), null);
        }
    }

    /**
     * Flattens the namespace-to-methods map that BridgeCenter exposes for this context into a list
     * of {namespace, name} entries under "apiList", with "result" set to 1.
     */
    @Override
    public void getApiList(BridgeContext context, BridgeCallback<Object> callback) {
        Map<String, List<String>> apiList = BridgeCenter.instance.getBridgeMethods(context);

        Map<String, Object> result = new HashMap();
        result.put("result", Integer.valueOf(1));

        List<Map<String, String>> apis = new ArrayList();
        // For {"tool": ["a", "b"]} the list becomes [{namespace: tool, name: a}, {namespace: tool,
        // name: b}]. The order follows the key order of the map BridgeCenter returns.
        for (String namespace : apiList.keySet()) {
            List<String> methodList = apiList.get(namespace);
            // Namespaces with a null or empty method list add no entries, so they do not appear in
            // the output at all.
            if (methodList != null && !methodList.isEmpty()) {
                for (String method : methodList) {
                    Map<String, String> apiInfo = new HashMap();
                    apiInfo.put("namespace", namespace);
                    apiInfo.put("name", method);
                    apis.add(apiInfo);
                }
            }
        }
        result.put("apiList", apis);
        callback.onSuccess(result);
    }

    /**
     * Looks up one JSON switch value per request from the app's ConfigStore.
     */
    @Override
    public void getKswitchData(SwitchQueryParams param, BridgeCallback<Object> callback) {
        // A null request or an empty requestList fails with 125007. A store that has not been
        // initialized fails with 125002. Both checks happen before any lookup.
        if (param == null || CollectionUtils.isEmpty(param.requestList)) {
            callback.onError(125007, "params not valid", null);
            return;
        }

        ConfigStore configStore = AppConfigHolder.INSTANCE.getConfigStore();
        if (configStore == null) {
            callback.onError(125002, "please init velvara kswitch first", null);
            return;
        }

        SwitchQueryResult kswitchData = new SwitchQueryResult();
        kswitchData.mResult = 1;
        // Each request object is reused as the result entry, with its value field filled in place.
        // Requests with an empty switchKey are skipped and are missing from resultData. A key the
        // store does not know gets the null default.
        for (SwitchQueryParams.SearchTab config : param.requestList) {
            if (StringUtils2.isEmpty(config.switchKey)) {
                continue;
            }
            config.value = configStore.getJsonObject(config.projectName, config.switchKey, null);
            kswitchData.resultData.add(config);
        }

        callback.onSuccess(kswitchData);
    }

    /**
     * Sets the logging system's current url package from the page's description, then returns the
     * url package as EventLogUtils now reports it.
     */
    @Override
    public void setClientLogCurrentUrl(ClientLogPageInfo urlPackage, BridgeCallback<ClientLogPageInfo> callback) {
        // A missing mCurrentUrlPackage fails with 412 before anything is changed.
        if (urlPackage.mCurrentUrlPackage == null) {
            callback.onError(412, "the urlPackage is null", null);
            return;
        }
        String identity = urlPackage.mCurrentUrlPackage.identity;
        // A page that sends no identity gets a random UUID, so every url package set here has a
        // non-empty identity.
        if (StringUtils2.isEmpty(identity)) {
            identity = UUID.randomUUID().toString();
        }

        LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
        // Builds a new url package from the incoming category, page, subPages, params and the
        // resolved identity, and installs it on LogManager. Fields not copied here are not carried
        // over.
        logManager.setCurrentUrlPackage(
                UrlPackageFactory.builder()
                        .setCategory(urlPackage.mCurrentUrlPackage.category)
                        .setPage(urlPackage.mCurrentUrlPackage.page)
                        .setSubPages(urlPackage.mCurrentUrlPackage.subPages)
                        .setIdentity(identity)
                        .setParams(urlPackage.mCurrentUrlPackage.params)
                        .build()
        );
        // The returned package is read back from EventLogUtils instead of echoing the input, so
        // the page sees what logging actually holds.
        ClientLogPageInfo result = new ClientLogPageInfo();
        result.mCurrentUrlPackage = EventLogUtils.getUrlPackage();
        callback.onSuccess(result);
    }

    /**
     * Resolves an area code to province and city names from a raw JSON resource chosen by locale.
     */
    @Override
    public void getCityInfoByCode(String areaCode, BridgeCallback<CityResult> callback) {
        InputStream inputStream = null;
        try {
            CityResult cityInfo = new CityResult();
            int defaultCityResourceId;
            // raw city list resource; TW and HK use their own variant
            if (!MainThreadRunner.isChineseLocale()) {
                defaultCityResourceId = 2131755008;
            } else {
                String country = Locale.getDefault().getCountry().toUpperCase();
                defaultCityResourceId = (country.contains("TW") || country.contains("HK")) ? 2131755010 : 2131755009;
            }
            // The resource holds a JSON object that maps each area code to a list of strings. Gson
            // parses it into Map<String, List<String>> through the TypeToken.
            inputStream = AppContextHolder.getContext().getResources().openRawResource(defaultCityResourceId);
            Type type = new com.google.gson.reflect.TypeToken<Map<String, List<String>>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, List<String>> areaMap = new HashMap<>();
            areaMap = gson.fromJson(new InputStreamReader(inputStream), type);
            // Entry 0 is read as the province and entry 1 as the city, each through
            // extractAfterHash. A code not in the map makes ids null, and a list shorter than two
            // throws. Both land in the catch and are reported as -1 with the exception message.
            List<String> ids = areaMap.get(areaCode);
            cityInfo.mProvinceName = extractAfterHash(ids.get(0));
            cityInfo.mCityName = extractAfterHash(ids.get(1));
            callback.onSuccess(cityInfo);
        } catch (Exception e) {
            callback.onError(-1, e.getMessage(), null);
        } finally {
            // closeQuietly is used in finally so that the stream is closed on both success and
            // failure. It is also safe when openRawResource failed and the stream is still null.
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Reads startup config values from the startup cache, optionally drilling into a bundle with a
     * dotted key.
     */
    @Override
    public void getStartUpData(SwitchQueryParams param, BridgeCallback<Object> callback) {
        // Invalid input here fails with 100, unlike getKswitchData, which uses 125007 for the same
        // check.
        if (param == null || CollectionUtils.isEmpty(param.requestList)) {
            callback.onError(100, "params not valid", null);
            return;
        }

        SwitchQueryResult startupConfigResult = new SwitchQueryResult();
        startupConfigResult.mResult = 1;

        for (SwitchQueryParams.SearchTab config : param.requestList) {
            if (StringUtils2.isEmpty(config.switchKey)) {
                continue;
            }
            DeleteConfirmListener startupCache = DeleteConfirmListener.getInstance();
            String switchKey = config.switchKey;
            com.google.gson.JsonElement configBundle;

            // When the "startupCacheQuery" switch is off, every request gets a null value, but it
            // is still included in the result.
            if (!SwitchConfigManager.getInstance().getBooleanValue("startupCacheQuery", false)) {
                KwaiLog.info("StartupCache", "getConfig",
                        "startupCacheQuery is false, need not query from cache, return default value");
                configBundle = null;
            } else {
                // The key is split at the first '.' only. "feed.tab.enable" gives bundle "feed"
                // and fragment "tab.enable". "feed" gives no fragment, and "feed." gives an empty
                // fragment, which also returns the whole bundle.
                int index = switchKey.indexOf(".");
                String switchBundleKey;
                String switchFragmentKey;
                if (index != -1) {
                    switchBundleKey = switchKey.substring(0, index);
                    switchFragmentKey = switchKey.substring(index + 1);
                } else {
                    switchBundleKey = switchKey;
                    switchFragmentKey = null;
                }

                // The in-memory configCache is used only when it is non-empty. Otherwise the
                // bundle is read as a JSON string from preferences, and Gson returns null for a
                // null string when the key was never stored.
                if (startupCache.configCache != null && startupCache.configCache.size() != 0) {
                    configBundle = startupCache.configCache.get(switchBundleKey);
                } else {
                    String cached = startupCache.preferences.getString(switchBundleKey, null);
                    configBundle = new Gson().fromJson(cached, com.google.gson.JsonElement.class);
                }

                // without a fragment key the whole bundle is returned
                if (switchFragmentKey != null && !switchFragmentKey.isEmpty()) {
                    // Each dotted segment steps one level into the JSON object. For "tab.enable"
                    // this reads bundle.get("tab"), then that object's get("enable").
                    String[] keys = switchFragmentKey.split("\\.");
                    try {
                        for (String key : keys) {
                            configBundle = configBundle.getAsJsonObject().get(key);
                        }
                    } catch (NullPointerException
                            | IllegalStateException
                            | ClassCastException e) {
                        configBundle = null;
                    }
                }
                String content = "Success to get config, key is " + switchKey + " config is " + configBundle;
                KwaiLog.info("StartupCache", "getConfig", content);
            }
            config.value = configBundle;
            startupConfigResult.resultData.add(config);
        }

        callback.onSuccess(startupConfigResult);
    }

    @Override
    public void scanCode(@androidx.annotation.NonNull @NotNull Activity activity, CommentContent params, BridgeCallback<ScanCodeResult> callback) {
        ScanCodeResult result = new ScanCodeResult();
        // Any activity that is not a GifshowActivity gets a success callback with mResult 0, not
        // an error.
        if (!(activity instanceof GifshowActivity)) {
            result.mResult = 0;
            callback.onSuccess(result);
            return;
        }
    }

    /**
     * Reads a local config value by key, converted according to the requested type name.
     */
    @Override
    public void getABTestInfo(String key, String type, BridgeCallback<ConfigValueResult> callback) {
        Object value = "";
        // "int" and "integer" are treated as the same type, and so are "bool" and "boolean".
        // Matching is case-sensitive.
        switch (type) {
            case "string":
                value = LocalConfigReader.get(key, String.class, null);
                break;
            case "int":
            case "integer":
                value = LocalConfigReader.getInt(key);
                break;
            case "bool":
            case "boolean":
                value = LocalConfigReader.getBoolean(key);
                break;
            default:
                // An unsupported type fails with 100 and returns before a result is built. The
                // initial "" is therefore never sent, because every supported branch overwrites
                // it.
                callback.onError(100, "not support type : " + type, null);
                return;
        }

        ConfigValueResult result = new ConfigValueResult();
        result.value = value;
        callback.onSuccess(result);
    }

    @Override
    public void setRubasDimension(BridgeContext context, SessionResourceInfo params, BridgeCallback<Object> callback) {
        // Only checks that params and a key are present. A null or empty key fails with 100, and a
        // valid call succeeds with a null payload.
        if (params == null || StringUtils2.isEmpty(params.key)) {
            callback.onError(100, "params error", null);
            return;
        }
        callback.onSuccess(null);
    }

    /**
     * Navigates back to the page record matching a uri, with PageStack.navigateBack reporting
     * through a forwarder that wraps the JS callback. The trailing 1 selects the uri form;
     * navigateBackByPageCode passes 2 instead.
     */
    @Override
    public void navigateBackByUri(Context context, NavigateBackByUriParams params, BridgeCallback<PermissionGrantResult> callback) {
        PageStack pageStack = PageStack.INSTANCE;
        boolean animated = params.animated;
        Map<String, Object> data = params.data;
        String uri = params.uri;
        PermissionResultForwarderB forwarder = new PermissionResultForwarderB(callback);
        try {
            pageStack.navigateBack(context, animated, data, uri, forwarder, 1);
        } catch (Throwable e) {
            pageStack.dispatch(new NavigateBackUriCallback(forwarder));
            PageReporter.report(
                    PageReporter.INSTANCE,
                    "page_backFail",
                    pageStack.buildFailParams(PageStack.stack, 405),
                    null,
                    null,
                    12,
                    null
            );
        }
    }

    /**
     * Same flow as navigateBackByUri, but it matches by the page code set through setTopPageCode
     * and passes 2 to navigateBack.
     */
    @Override
    public void navigateBackByPageCode(Context context, NavigateBackByPageParams params, BridgeCallback<PermissionGrantResult> callback) {
        PageStack pageStack = PageStack.INSTANCE;
        boolean animated = params.animated;
        Map<String, Object> data = params.data;
        String pageCode = params.pageCode;
        PermissionResultForwarderC forwarder = new PermissionResultForwarderC(callback);
        try {
            pageStack.navigateBack(context, animated, data, pageCode, forwarder, 2);
        } catch (Throwable e) {
            // On any Throwable, NavigateBackPageCallback delivers the failure to the forwarder,
            // and page_backFail is reported with 405.
            pageStack.dispatch(new NavigateBackPageCallback(forwarder));
            PageReporter.report(
                    PageReporter.INSTANCE,
                    "page_backFail",
                    pageStack.buildFailParams(PageStack.stack, 405),
                    null,
                    null,
                    12,
                    null
            );
        }
    }

    @Override
    public void publishRubas(BridgeContext context, RubasParams params, BridgeCallback<Object> callback) {
        // Requires an event name and fails with 100 otherwise. A valid call succeeds with a null
        // payload.
        if (params == null || StringUtils2.isEmpty(params.event)) {
            callback.onError(100, "params error", null);
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public void setRubasDimensionBatch(BridgeContext context, SessionResourceInfo params, BridgeCallback<Object> callback) {
        // A null params object or a null map fails with 100. An empty map passes the check and
        // succeeds.
        if (params == null || params.hashMap == null) {
            callback.onError(100, "params error", null);
            return;
        }
        Map<String, String> dimensions = params.hashMap;
        for (String key : dimensions.keySet()) {
            String value = dimensions.get(key);
        }
        callback.onSuccess(null);

    }

    /**
     * Returns to the nearest page marked as target, reporting start, success or failure to
     * PageReporter and answering the JS callback through the forwarder's dispatch.
     */
    @Override
    public void navigateBack(Context context, NavigateBackParams params, BridgeCallback<Object> callback) {
        PageStack pageStack = PageStack.INSTANCE;
        boolean animated = params.animated;
        Map<String, Object> data = params.data;
        PermissionResultForwarderA forwarder = new PermissionResultForwarderA(callback);
        try {
            PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"),
                    "[navigateBackToStartPage]start,time=" + System.currentTimeMillis());
            Map<String, Object> startParams = new HashMap<>();
            // The stack size is sent as a string in the start report, so the later success or
            // failure events can be matched against the depth at the start.
            startParams.put("stackSize", String.valueOf(PageStack.stack.size()));
            PageReporter.report(PageReporter.INSTANCE, "page_backStart", startParams, null, null, 12, null);

            // search from the top of the stack for the most recent target page
            List<PageRecord> records = pageStack.getPages();
            ListIterator<PageRecord> iterator = records.listIterator(records.size());
            PageRecord target = null;
            while (iterator.hasPrevious()) {
                PageRecord record = iterator.previous();
                if (record.isTarget()) {
                    target = record;
                    break;
                }
            }
            // With no target anywhere on the stack, the call reports page_backFail with 404 and
            // dispatches a failure, without moving any page.
            if (target == null) {
                PageLogger.INSTANCE.error(LogTags.tagOf("PageStack"), "[navigateBackToStartPage]Fail,no target page");
                PageReporter.report(PageReporter.INSTANCE, "page_backFail",
                        pageStack.buildFailParams(PageStack.stack, 404), null, null, 12, null);
                pageStack.dispatch(new NavigateBackStartFail(forwarder));
                return;
            }
            PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"),
                    "[navigateBackToStartPage]find target[" + target.describe() + "] success,backing");
            // When the found target is already the top page, there is nothing to pop. The call
            // reports success and dispatches it at once. Objects.equals also covers a null top
            // page.
            if (Objects.equals(target, pageStack.getTopPage())) {
                PageLogger.INSTANCE.info(LogTags.tagOf("PageStack"), "[navigateBackToStartPage]top page is target page");
                PageReporter.report(PageReporter.INSTANCE, "page_backSuccess",
                        pageStack.buildSuccessParams(PageStack.stack), null, null, 12, null);
                pageStack.dispatch(new NavigateBackStartSuccess(forwarder));
                return;
            }
            // Pops back to the target record with the caller's animated flag and data. Done is
            // dispatched only after backToPage$default returns without throwing.
            PageStack.backToPage$default(PageStack.INSTANCE, context, animated, data, target, null, 0, 48, null);
            pageStack.dispatch(new NavigateBackStartDone(forwarder));
        } catch (Throwable e) {
            pageStack.dispatch(new NavigateBackStartError(forwarder));
            PageReporter.report(PageReporter.INSTANCE, "page_backFail",
                    pageStack.buildFailParams(PageStack.stack, 405), null, null, 12, null);
        }
    }

    /**
     * Creates, or updates, a home-screen shortcut that opens a uri in this app. The steps are an
     * existence check, a launcher permission probe that depends on the ROM, and then icon loading
     * off the main thread before ShortcutCreator installs it.
     */
    @Override
    public void addShortcut(final Activity activity, final ShortcutParams shortcutParams, final BridgeCallback<Object> callback) {

        if (!(activity instanceof GifshowActivity)) {
            callback.onError(125002, "activity is not a GifshowActivity", null);
            return;
        }
        GifshowActivity gifshowActivity = ((GifshowActivity) activity);

        // The shortcut intent is an ACTION_VIEW on the given uri, limited to this app's package,
        // so tapping it opens the uri inside this app and not in another handler.
        Intent shortcut = new Intent();
        shortcut.setPackage(AppContextHolder.packageName);
        Uri uri = Uri.parse(shortcutParams.uri);
        shortcut.setData(uri);
        shortcut.setAction(Intent.ACTION_VIEW);
        shortcut.addCategory(Intent.CATEGORY_DEFAULT);
        String shortcutId = shortcutParams.shortcutId;
        boolean isExist = false;
        // The shortcut counts as existing when the ROM reports shortcuts as always present, or
        // when ShortcutUtil finds this id pinned.
        if (RomUtils.isShortcutAlwaysPresent() || ShortcutUtil.isShortcutPinned(shortcutId, "Bridge-addShortcut")) {
            isExist = true;
        }
        // An existing shortcut fails with 1001 unless the page asked for updateIfExist. In that
        // case isExist is passed on to ShortcutCreator.
        if (isExist && !shortcutParams.updateIfExist) {
            callback.onError(1001, "shortcut is exist", null);
            return;
        }

        // -1 means the launcher denies installing shortcuts; 2 is used when the state can't be read
        int permission = 2;
        // For the ROMs that RomUtils.isEmui or isHarmonyOs matches, the vendor PermissionManager's
        // canSendBroadcast is called by reflection with an INSTALL_SHORTCUT intent. true maps to 0
        // and false to -1.
        if (RomUtils.isEmui() || RomUtils.isHarmonyOs()) {
            KLogger.info("ShortcutPermissionCheck", "checkOnEMUI");
            final Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            Class clazz = null;
            try {
                clazz = Class.forName("com.huawei.hsm.permission.PermissionManager");
                Method method = clazz.getDeclaredMethod("canSendBroadcast", Context.class, Intent.class);
                Object object = method.invoke(clazz, activity, shortcutIntent);
                if (object != null) {
                    boolean permissionValue = ((Boolean) object).booleanValue();
                    KLogger.info("ShortcutPermissionCheck", "EMUI check permission canSendBroadcast invoke result = " + permissionValue);
                    if (permissionValue) {
                        permission = 0;
                    } else {
                        permission = -1;
                    }
                }
            } catch (ClassNotFoundException e) {
                KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);
            } catch (NoSuchMethodException e) {
                KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);
            } catch (IllegalAccessException e) {
                KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);
            } catch (InvocationTargetException e) {
                KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);
            } catch (Exception e) {
                KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);
            }
        } else if (RomUtils.isMiui()) {
            KLogger.info("ShortcutPermissionCheck", "checkOnMIUI");
            try {
                AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                String pkg = activity.getApplicationContext().getPackageName();
                int uid = activity.getApplicationInfo().uid;
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                Object result = checkOpNoThrowMethod.invoke(ops, 10017, uid, pkg);
                if (result == null) {
                    KLogger.info("ShortcutPermissionCheck", "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result is null");
                } else {
                    String mode = result.toString();
                    KLogger.info("ShortcutPermissionCheck", "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result = " + mode);
                    // Mode "0" (MODE_ALLOWED) maps to 0, "1" (MODE_IGNORED) maps to -1, and "5"
                    // maps to 1. Any other mode maps to 2. A null result or an exception leaves 2.
                    switch (mode) {
                        case "0":
                            permission = 0;
                            break;
                        case "1":
                            permission = -1;
                            break;
                        case "5":
                            permission = 1;
                            break;
                        default:
                            permission = 2;
                            break;
                    }
                }
            } catch (Exception e) {
                KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);
            }
        } else if (RomUtils.isOppo()) {
            KLogger.info("ShortcutPermissionCheck", "checkOnOPPO");
            ContentResolver contentResolver = activity.getContentResolver();
            if (contentResolver == null) {
                KLogger.info("ShortcutPermissionCheck", "contentResolver is null");
            } else {
                Cursor cursor = MediaInterceptor.query(contentResolver, Uri.parse("content://settings/secure/launcher_shortcut_permission_settings"), null, null, null, null);
                if (cursor == null) {
                    KLogger.info("ShortcutPermissionCheck", "cursor is null (Uri : content://settings/secure/launcher_shortcut_permission_settings)");
                } else {
                    try {
                        String pkg = activity.getApplicationContext().getPackageName();
                        while (cursor.moveToNext()) {
                            int columnIndexValue = cursor.getColumnIndex("value");
                            String nameResult = cursor.getString(columnIndexValue);
                            KLogger.info("ShortcutPermissionCheck", "permission value is " + nameResult);
                            if (!TextUtils.isEmpty(nameResult)) {
                                // For package "com.example.app", a value containing
                                // "com.example.app, 1" maps to 0, and one containing
                                // "com.example.app, 0" maps to -1. The first matching row ends the
                                // scan, and no match leaves 2.
                                if (nameResult.contains(pkg + ", 1")) {
                                    permission = 0;
                                    break;
                                } else if (nameResult.contains(pkg + ", 0")) {
                                    permission = -1;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);

                    } finally {
                        // The cursor is closed in finally, so it is released even when reading a
                        // column throws. getColumnIndex returns -1 for a missing column, and
                        // getString(-1) then throws into the catch.
                        cursor.close();
                    }
                }
            }
        } else if (RomUtils.isVivo()) {
            KLogger.info("ShortcutPermissionCheck", "checkOnVIVO");
            int shortcutPermissionByQuerying = -1;
            Cursor cursor = null;
            ContentResolver contentResolver = activity.getContentResolver();
            if (contentResolver == null) {
                KLogger.info("ShortcutPermissionCheck", "contentResolver is null");
            } else {

                try {
                    cursor = MediaInterceptor.query(contentResolver, Uri.parse("content://com.bbk.launcher2.settings/favorites"), null, null, null, null);
                    if (cursor == null) {
                        KLogger.info("ShortcutPermissionCheck", "cursor is null (Uri : content://com.bbk.launcher2.settings/favorites)");
                    } else {
                        while (cursor.moveToNext()) {
                            int columnIndexTitle = cursor.getColumnIndexOrThrow("title");
                            String nameResult = cursor.getString(columnIndexTitle);
                            KLogger.info("ShortcutPermissionCheck", "title by query is " + nameResult);
                            if (!TextUtils.isEmpty(nameResult) && nameResult.equals(AppTitleProvider.getTitle(activity))) {
                                int columnIndexShortcutPermission = cursor.getColumnIndexOrThrow("shortcutPermission");
                                shortcutPermissionByQuerying = cursor.getInt(columnIndexShortcutPermission);

                                KLogger.info("ShortcutPermissionCheck", "permission value is " + shortcutPermissionByQuerying);
                                // A shortcutPermission of 1 or 17 maps to -1, 16 to 0, and 18 to
                                // 1. A matching row with any other value does not end the loop. If
                                // nothing decides, permission keeps its initial 2.
                                if (shortcutPermissionByQuerying == 1 || shortcutPermissionByQuerying == 17) {
                                    permission = -1;
                                    break;
                                } else if (shortcutPermissionByQuerying == 16) {
                                    permission = 0;
                                    break;
                                } else if (shortcutPermissionByQuerying == 18) {
                                    permission = 1;
                                    break;
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    KLogger.error("ShortcutPermissionCheck", e.getMessage(), e);

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } else if (RomUtils.isShortcutAlwaysAllowed()) {
            permission = 0;
        }

        // Only -1 stops the flow, failing with permissionErrorCode. Values 0, 1 and 2 all
        // continue, and the value is handed to ShortcutCreator.
        if (permission == -1) {
            callback.onError(permissionErrorCode, " not have install permission", null);
            return;
        }

        ProgressFragment progressFragment = new ProgressFragment();
        if (progressFragment.isAdded()) {
            progressFragment = null;
        } else {
            // A progress dialog is shown on the activity's fragment manager under the tag "runner"
            // while the icon loads. doFinally dismisses it on every outcome.
            progressFragment.show(gifshowActivity.getSupportFragmentManager(), "runner");
        }
        if (progressFragment == null) {
            callback.onError(300, " progress error", null);
            return;
        }
        // The values are copied into final locals because the lambda and the subscriber objects
        // below can only capture effectively final variables.
        final ProgressFragment finalProgress = progressFragment;
        final Intent finalShortcutIntent = shortcut;
        final boolean finalIsExist = isExist;
        final int finalPermission = permission;
        // IconLoadMapper loads the icon on the io scheduler, and the result is observed on the
        // main scheduler so that ShortcutCreator can touch the UI. bindUntilEvent ends the chain
        // when the activity is destroyed. ErrorForwarder turns a failure into an error callback.
        io.reactivex.Observable.just(finalProgress)
                .flatMap(new IconLoadMapper(BridgeCommonApi.this, shortcutParams))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AppSchedulers.MAIN)
                .compose(RxLifecycle.bindUntilEvent(gifshowActivity.lifecycle(), ActivityEvent.DESTROY))
                .doFinally(() -> finalProgress.dismissAllowingStateLoss())
                .subscribe(new ShortcutCreator(activity, shortcutParams, finalShortcutIntent, finalIsExist, finalPermission, callback), new ErrorForwarder(callback));

    }

    /**
     * Tells the page whether a bridge method can be called in this context. The answer always
     * comes through onSuccess, with "result" set to 1 or 0 and "canUse" as the matching boolean.
     */
    @Override
    public void canIUse(BridgeContext context, String namespace, String method, BridgeCallback<Object> callback) {
        Map<String, List<String>> blackList = BridgeBlacklist.blackList;
        int code = 0;
        // The code stays 0 when the namespace or method is empty, when the method is not
        // registered for this context, or when BridgeBlacklist blocks it. A registered, unblocked
        // method gives {result: 1, canUse: true}.
        if (!TextUtils.isEmpty(namespace) && !TextUtils.isEmpty(method)) {
            Map<String, List<String>> blockList = BridgeCenter.instance.getBridgeMethods(context);
            List<String> methods = blockList.get(namespace);
            if (methods != null && !methods.isEmpty() && methods.contains(method)) {
                code = !BridgeBlacklist.isBridgeBlocked(namespace, method) ? 1 : 0;
            }
        }

        Map<String, Object> map = new HashMap();
        map.put("result", code);
        map.put("canUse", code != 0);
        callback.onSuccess(map);
    }

    /**
     * Opens the url in a new web view page with the given title.
     */
    @Override
    public void loadUrlOnNewPage(BridgeContext bridgeContext, String url, String title, boolean animate) {
        // The cast requires the bridge context to hold an Activity. Any other Context throws
        // ClassCastException before anything is launched.
        Activity activity = (Activity) bridgeContext.getContext();
        boolean isWebView = bridgeContext instanceof WebViewBridgeContext;
        KwaiYodaWebViewActivity.Builder builder = KwaiYodaWebViewActivity.newBuilder(activity, url);
        builder.setTitle(title);
        // When animate is set, the builder gets a "start_exit_page_animation" extra with a partly
        // transparent fade-in. Without it, the launch keeps its default transition.
        if (animate) {
            builder.putInt("start_exit_page_animation", R.anim.slow_fade_in_partly_transparent);
        }

        WebViewLauncher.launch(activity, builder.build());
    }

    /**
     * Launches another app, either from a scheme uri or from a package name. The scheme takes
     * priority: when it is non-empty, the package name is ignored even if the launch fails.
     */
    @Override
    public void launchApp(Context context, String scheme, String packageName, BridgeCallback<Object> callback) {

        if (!StringUtils2.isEmpty(scheme)) {
            try {
                Uri mUri = Uri.parse(scheme);
                Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context.
                // Any failure, such as no app handling the uri, is reported as 125003.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Map<String, Object> map = new HashMap();
                map.put("result", 1);
                map.put("launched", true);
                callback.onSuccess(map);
            } catch (Exception e) {
                callback.onError(125003, e.getMessage(), null);
            }

            return;
        }

        if (!StringUtils2.isEmpty(packageName)) {
            // Without a PackageManager, or when the package has no launch intent, for example
            // because it is not installed, the call fails with 125003 before anything is started.
            if (context.getPackageManager() == null) {
                callback.onError(125003, "can not getLaunchIntentForPackage", null);
                return;
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                callback.onError(125003, "can not getLaunchIntentForPackage", null);
                return;
            }

            try {
                context.startActivity(intent);
                Map<String, Object> map = new HashMap();
                map.put("result", 1);
                map.put("launched", true);
                callback.onSuccess(map);
            } catch (Exception e) {
                callback.onError(125003, e.getMessage(), null);
            }

        } else {
            // With neither a scheme nor a package name, the input is rejected with 125007.
            callback.onError(125007, String.format("The Input is invalid: [%s].", "identifier or scheme"), null);

        }
    }

    @Override
    public void installSplit(Context context, String filesName, BridgeCallback<Object> callback) {
    }

    @Override
    public void getSplitInfo(Context context, String filesName, BridgeCallback<Object> callback) {
    }

    /**
     * Records a custom metric. A non-empty biz name is converted to its CustomEventBiz enum value
     * through EnumConverter, and an empty or null biz leaves 0. The name, params, cumulative flag
     * and value are then passed to the Metric builder unchanged.
     */
    @Override
    public void addMetric(String name, String biz, JSONObject params, Boolean cumulative, Double value) {
        int bizValue = 0;
        if (!StringUtils2.isEmpty(biz)) {
            bizValue = EnumConverter.toEnum(
                    ClientEvent.CustomEvent.CustomEventBiz.class,
                    biz);
        }
        Metric metric =
                new Metric.Builder()
                        .setName(name, bizValue)
                        .setParams(params)
                        .setFlag(cumulative)
                        .setValue(value)
                        .build();
        MetricManager.recordMetric(metric);
    }

}
