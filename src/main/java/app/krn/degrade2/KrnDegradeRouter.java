/*
 * Routes krn and kds URIs either to a KRN page or to a web fallback when the locally installed
 * bundle needs a newer app version. handleUri parses the URI into a KrnLaunchModel held in the
 * launchModel field. It then consults a cached intercept switch and the local bundle for the
 * model's JS framework, and takes a degrade URL and minimum version from the bundle's extra info
 * or from the model. If the running version is below that minimum it logs an event and calls
 * PageLauncher.openWeb. Otherwise it tags the launch options with the scheme source and calls
 * openNative.
 */
package app.krn.degrade2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.context.AppContextHolder;

import app.bundle2.BundleLoader;
import app.bundle2.KxbManager;

import com.kuaishou.krn.instance.JsFramework;
import app.unzip.VersionUtilsKt;
import com.kuaishou.webkit.URLUtil;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterResultListener;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.model.DownloadPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import app.krn.degrade.AppVersionDegradeRule;
import app.krn.degrade.DegradeHandler;
import app.krn.degrade.ErrorPrintingConsumer;

import krn.container.EnvironmentHelper;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BiConsumerSingleObserver;

import app.exception.JsonBuilder;

import kotlin.NoWhenBranchMatchedException;

import app.krn.bridge4.KrnApiHolder;

import krnlog.KrnLogTags;

import route.RouteRequest;

import obvilio.ObviLioInfo;

import krn.memory.DegradeModel;
import krn.memory.KrnLaunchModel;

import launch.KrnLaunchModelParser;

import org.json.JSONObject;

import reflect.FieldReader;

import app.log.report.EventLogUtils;

import app.router3.KrouterDispatcher;

import io.reactivex.Single;

import util.StringUtils2;

import app.toast2.ToastUtil;

/**
 * Krn降级Router
 */
public class KrnDegradeRouter implements RouteHandler {
    /**
     * Extra host accepted besides krn and kds; the constructor sets it to null.
     */
    public final String allowedHost;
    /**
     * Model parsed by the latest handleUri call; it is reset at the start of each call and read
     * again by the native launch step.
     */
    public KrnLaunchModel launchModel;
    /**
     * Replaceable navigation strategy; when it is null, handleUri still returns true for a
     * recognised URI but opens nothing.
     */
    public PageLauncher launcher;

    /**
     * 负责界面跳转, Native或者web
     */
    public interface PageLauncher {

        /**
         * Called only when the version rule hits, with the DegradeModel built by handleUri.
         */
        void openWeb(Activity context, DegradeModel degradeModel);

        /**
         * Called for every recognised URI the version rule does not degrade.
         */
        void openNative(Activity context, KrnLaunchModel launchModel);

    }

    /**
     * Installs the default launcher: network URLs open in the web view activity, other schemes go
     * through Krouter, and native pages open in KwaiRnActivity.
     */
    public KrnDegradeRouter() {
        this.launcher = new PageLauncher() {
            @Override
            public void openWeb(Activity context, DegradeModel degradeModel) {
                String url = degradeModel.getUrl();
                // A URL that is not a network URL, such as an app scheme, falls to the Krouter
                // branch below.
                if (URLUtil.isNetworkUrl(url)) {
                    KwaiYodaWebViewActivity.launch(context, degradeModel.getUrl());

                } else {
                    // 如果是其他Scheme，需要走Krouter进行跳转
                    KrouterDispatcher.route(RouteRequest.create(context, url), KrnRouterResultListener.INSTANCE);
                }
            }

            @Override
            public void openNative(Activity context, KrnLaunchModel launchModel) {
                KwaiRnActivity.launch(context, launchModel);
            }
        };
        this.allowedHost = null;
    }

    // 处理跳转逻辑：构造KrnLaunchModel，无法构造时返回false；否则执行降级规则并跳转
    public boolean handleUri(Activity activity, Uri uri) {
        // Stays false for a null URI, an unmatched host, a parse failure, or a model missing
        // bundleId or componentName; the method then returns false so the caller can handle the
        // URI elsewhere.
        boolean krnUri = false;
        if (uri != null) {
            boolean buildFailed = false;
            // Cleared first so a model left over from an earlier call is never launched for this
            // URI.
            this.launchModel = null;
            String host = uri.getHost();
            if ("krn".equals(host) || "kds".equals(host) || StringUtils2.isEqual(host, this.allowedHost)) {
                try {
                    this.launchModel = KrnLaunchModelParser.parse(uri);
                } catch (Exception e) {
                    KrnApiHolder.INSTANCE.warn(KrnLogTags.TAG, "build launchmodel failed, uri: " + uri);
                    // Only test builds show the parse error as a toast; other builds just log the
                    // warning.
                    if (EnvironmentHelper.instance.isTestBuild()) {
                        String errorMsg = e.getMessage();
                        if (!StringUtils2.isEmpty(errorMsg)) {
                            ToastUtil.show(2131887154, errorMsg, true);
                        }
                    }
                    buildFailed = true;
                }
            }
            KrnLaunchModel parsed = this.launchModel;
            // Both bundleId and componentName are needed to start a KRN page, so an empty value
            // rejects the URI.
            if (!buildFailed && parsed != null && !StringUtils2.isEmpty(parsed.getBundleId())
                    && !StringUtils2.isEmpty(this.launchModel.getComponentName())) {
                krnUri = true;
            }
        }
        if (krnUri) {
            boolean hit = false;
            AppVersionDegradeRule rule = new AppVersionDegradeRule();
            KrnLaunchModel model = this.launchModel;
            DegradeHandler switches = DegradeHandler.getInstance();
            // The switch is read once, cached on DegradeHandler, and defaults to true when unset.
            if (switches.interceptEnabled == null) {
                switches.interceptEnabled = SwitchConfigManager.getInstance()
                        .getBooleanValue("enableKrnDegradeRouterIntercept", true);
            }
            // The cached value is read after the null check above, so it is never null here.
            boolean interceptEnabled = switches.interceptEnabled;
            if (interceptEnabled) {
                // REACT selects the KDS_REACT platform and any other framework selects KDS_VUE;
                // when the switch is off the lookup is skipped and bundleModel stays null, so the
                // rule misses.
                rule.bundleModel = KxbManager.INSTANCE
                        .getPlatformState(model.getJsFramework() == JsFramework.REACT ? PlatformType.KDS_REACT : PlatformType.KDS_VUE)
                        .findLocalBundle(model.getBundleId());
            }
            // The rule needs both the switch and a locally installed bundle; otherwise it logs a
            // miss and the native page opens.
            if (interceptEnabled && rule.bundleModel != null) {
                ObviLioInfo bundleInfo = rule.bundleModel;
                DegradeModel degradeModel = null;
                String minAppVersion = null;
                if (bundleInfo == null) {
                    // 本地没有对应的包时，高优先级触发下载
                    JsFramework framework = model.getJsFramework();
                    PlatformType type;
                    if (framework == JsFramework.REACT) {
                        type = PlatformType.KDS_REACT;
                    } else if (framework == JsFramework.VUE) {
                        type = PlatformType.KDS_VUE;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    BundleLoader loader = KxbManager.INSTANCE.getPlatformState(type);
                    String bundleId = model.getBundleId();
                    DownloadPriority priority = DownloadPriority.High;
                    Single single = loader.fetchBundle(bundleId, priority, -1, null);
                    ErrorPrintingConsumer callback = ErrorPrintingConsumer.INSTANCE;
                    ObjectHelper.requireNonNull(callback, "onCallback is null");
                    single.subscribe(new BiConsumerSingleObserver<>(callback));
                }
                JSONObject extra;
                String degradeUrl;
                if (bundleInfo != null && (extra = bundleInfo.getExtraInfo()) != null) {
                    // optString returns an empty string when the key is absent, and the empty
                    // check below then falls back to the model's own degrade URL.
                    degradeUrl = extra.optString("degradeWebUrl", "");
                } else {
                    degradeUrl = null;
                }
                if (degradeUrl == null || degradeUrl.length() == 0) {
                    degradeUrl = model.getDegradeUrl();
                }
                // Without any degrade URL no DegradeModel is built, so the rule cannot hit.
                if (degradeUrl != null && degradeUrl.length() != 0) {
                    if (bundleInfo != null) {
                        JSONObject extraInfo = bundleInfo.getExtraInfo();
                        if (extraInfo != null) {
                            minAppVersion = extraInfo.optString("minAppVersion", "");
                        }
                    }
                    if (minAppVersion == null || minAppVersion.length() == 0) {
                        minAppVersion = model.getMinAppVersion();
                    }
                    // The minimum version is taken from the bundle extra info first, then the
                    // model, then the running app version itself. In that last case the check
                    // below compares the version with itself.
                    String version = (minAppVersion == null || minAppVersion.length() == 0)
                            ? AppContextHolder.appVersion : minAppVersion;
                    degradeModel = new DegradeModel(degradeUrl, version);
                }
                // The rule hits when compareVersions(current, minimum) is negative. For example,
                // running 10.2.0 against a minimum of 10.3.0 degrades to the web page if versions
                // are ordered numerically.
                if (degradeModel != null && VersionUtilsKt.compareVersions(AppContextHolder.appVersion, degradeModel.getMinAppVersion()) < 0) {
                    DegradeHandler.getInstance();
                    String targetUrl = degradeModel.getUrl();
                    JsonBuilder params = JsonBuilder.create();
                    // The event carries bundle fields and launch options only when the rule holds
                    // a launch model.
                    if (rule.getLaunchModel() != null) {
                        KrnLaunchModel ruleModel = rule.getLaunchModel();
                        params.putString("bundleId", ruleModel.getBundleId());
                        params.putString("componentName", ruleModel.getComponentName());
                        params.putNumber("degradeType", 1);
                        for (String key : ruleModel.getLaunchOptions().keySet()) {
                            params.putString(key, ruleModel.getLaunchOptions().getString(key));
                        }
                    }
                    // targetUrl is the degrade URL already checked as non-empty above.
                    params.putString("degradeUrl", StringUtils2.isEmpty(targetUrl) ? rule.getLaunchModel().getDegradeUrl() : targetUrl);
                    EventLogUtils.logEvent("KRN_PAGE_INVALID_CLIENT_DEGRADE", params.toString(), 20);
                    // Stored on the rule so that openWeb below receives it.
                    rule.degradeModel = degradeModel;
                    KrnApiHolder.INSTANCE.info("KdsAppVersionDegradeRule", "规则触发降级，启动参数为：" + model);
                    hit = true;
                } else {
                    KrnApiHolder.INSTANCE.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
                }
            } else {
                KrnApiHolder.INSTANCE.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
            }
            if (hit) {
                PageLauncher pageLauncher = this.launcher;
                if (pageLauncher != null) {
                    pageLauncher.openWeb(activity, rule.degradeModel);
                }
                // Returns true once a degrade decision is made, whether or not a launcher exists.
                return true;
            }
            PageLauncher pageLauncher2 = this.launcher;
            if (pageLauncher2 != null) {
                // Unlike the intercept switch, this switch is read on every call and defaults to
                // true.
                if (SwitchConfigManager.getInstance().getBooleanValue("krnEnableSchemeSourceDetector", true)) {
                    Bundle bundle = this.launchModel.getLaunchOptions();
                    String schemeSource = "null_source";
                    if (activity != null && !activity.isFinishing()) {
                        try {
                            // The referrer is read reflectively from the Activity's mReferrer
                            // field; it is skipped for a null or finishing activity.
                            Object referrer = FieldReader.readField(activity, "mReferrer");
                            if (!(referrer instanceof String)) {
                                referrer = "null_source";
                            }
                            // A null or non-string referrer becomes null_source, and a reflection
                            // failure leaves the default in place.
                            schemeSource = (String) referrer;
                        } catch (Throwable t) {
                            KrnApiHolder.INSTANCE.error(KrnLogTags.TAG, "Krn reflectGetReferrer error", t);
                        }
                    }
                    // Written into the launch options before openNative so that the native page
                    // receives the source.
                    bundle.putString("schemeSource", schemeSource);
                }
                pageLauncher2.openNative(activity, this.launchModel);
            }
            return true;
        }
        // Reached only when the URI was not recognised as a valid KRN launch.
        return false;
    }
}
