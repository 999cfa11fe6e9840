/*
 * Decides whether a KRN page should be sent to an H5 URL because the running app version is below
 * a required minimum. It reads a cached router-intercept switch from the DegradeHandler singleton
 * and looks up the locally stored bundle for the page. It then takes the degrade URL and minimum
 * version from the bundle's extra info, falling back to the launch model's values. When the
 * version check fails, it reports an event, keeps the DegradeModel on the rule and returns true.
 */
package app.krn.degrade;

import app.bundle2.BundleLoader;
import app.bundle2.KxbManager;
import app.krn.bridge4.KrnApiHolder;
import app.log.report.EventLogUtils;

import app.context.AppContextHolder;

import com.kuaishou.krn.instance.JsFramework;
import app.unzip.VersionUtilsKt;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.model.DownloadPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Iterator;

import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import obvilio.ObviLioInfo;

import krn.memory.DegradeModel;
import krn.memory.KrnLaunchModel;

import io.reactivex.Single;

import util.StringUtils2;

public class AppVersionDegradeRule extends DegradeRule {
    public ObviLioInfo bundleModel;
    public DegradeModel degradeModel;

    private static final String CONFIG_DEGRADE_URL = "degradeWebUrl";
    private static final String CONFIG_MIN_APP_VERSION = "minAppVersion";

    /**
     * 根据配置的minAppVersion和当前App版本，判断是否需要降级到H5。
     * @param launchModel 当前页面的启动参数
     * @return 是否需要降级到H5
     */
    @Override
    public boolean shouldDegrade(final KrnLaunchModel launchModel) {
        // 降级路由拦截开关，首次读取后缓存
        final DegradeHandler handler = DegradeHandler.getInstance();
        // The switch is read once and cached on the shared handler, defaulting to true, so later
        // config changes are not picked up by this rule.
        if (handler.interceptEnabled == null) {
            handler.interceptEnabled = SwitchConfigManager.getInstance().getBooleanValue("enableKrnDegradeRouterIntercept", true);
        }
        final boolean interceptEnabled = handler.interceptEnabled;
        if (interceptEnabled) {
            // Any framework other than REACT, a null one included, is looked up as KDS_VUE.
            final PlatformType platformType = launchModel.getJsFramework() == JsFramework.REACT ? PlatformType.KDS_REACT : PlatformType.KDS_VUE;
            bundleModel = KxbManager.INSTANCE.getPlatformState(platformType).findLocalBundle(launchModel.getBundleId());
        }
        // With interception off, or with no local bundle for the id, the rule never degrades.
        if (!interceptEnabled || bundleModel == null) {
            KrnApiHolder.INSTANCE.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
            return false;
        }
        ObviLioInfo bundleInfo = bundleModel;
        if (bundleInfo == null) {
            JsFramework framework = launchModel.getJsFramework();
            if (framework == null) {
                throw new NoWhenBranchMatchedException();
            }
            PlatformType platformType = null;
            switch (framework) {
                case REACT:
                    platformType = PlatformType.KDS_REACT;
                    break;
                case VUE:
                    platformType = PlatformType.KDS_VUE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            BundleLoader bundleLoader = KxbManager.INSTANCE.getPlatformState(platformType);
            String bundleId = launchModel.getBundleId();
            DownloadPriority downloadPriority = DownloadPriority.High;
            Single single = bundleLoader.fetchBundle(bundleId, downloadPriority, -1, null);
            ErrorPrintingConsumer consumer = ErrorPrintingConsumer.INSTANCE;
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(consumer, "onCallback is null");
            single.subscribe(new io.reactivex.internal.observers.BiConsumerSingleObserver<>(consumer));
        }
        // Extra info without the "degradeWebUrl" key gives an empty string, which then falls back
        // to the launch model's URL.
        String degradeUrl = bundleInfo != null && (bundleInfo.getExtraInfo()) != null ? (bundleInfo.getExtraInfo()).optString(CONFIG_DEGRADE_URL, "") : null;
        if (degradeUrl == null || degradeUrl.length() == 0) {
            degradeUrl = launchModel.getDegradeUrl();
        }
        String targetUrl = degradeUrl;

        String targetVersion = null;
        if (bundleInfo != null && (bundleInfo.getExtraInfo()) != null) {
            targetVersion = (bundleInfo.getExtraInfo()).optString(CONFIG_MIN_APP_VERSION, "");
        }
        if (targetVersion == null || targetVersion.length() == 0) {
            targetVersion = launchModel.getMinAppVersion();
        }
        // If neither source gives a minimum, the current app version is used, so the check
        // compares the current version with itself, which should not come out negative.
        targetVersion = targetVersion == null || targetVersion.length() == 0 ? AppContextHolder.appVersion : targetVersion;

        // Without any degrade URL there is no model, and the rule returns false whatever the
        // versions are.
        DegradeModel degradeModel = targetUrl != null && targetUrl.length() != 0 ? new DegradeModel(targetUrl, targetVersion) : null;

        if (degradeModel != null) {
            int n = VersionUtilsKt.compareVersions(AppContextHolder.appVersion, degradeModel.getMinAppVersion());
            // Degrades only on a negative comparison of the current version against the minimum,
            // e.g. running 1.9 with a minimum of 2.0 when compareVersions ranks 1.9 lower.
            if (n < 0) {
                // 降级

                // 数据上报
                final JsonObject params = new JsonObject();
                // getLaunchModel returns the inherited launchModel field, not the launchModel
                // argument, so it can be null; in that case only degradeUrl is reported.
                final KrnLaunchModel model = getLaunchModel();
                if (model != null) {
                    params.addProperty("bundleId", model.getBundleId());
                    params.addProperty("componentName", model.getComponentName());
                    params.addProperty("degradeType", 1);
                    // Each launch option is added as a string property; a key equal to an earlier
                    // one, such as bundleId, replaces that value.
                    Iterator<String> iterator = model.getLaunchOptions().keySet().iterator();
                    while (iterator.hasNext()) {
                        String extraParamsKey = iterator.next();
                        params.addProperty(extraParamsKey, model.getLaunchOptions().getString(extraParamsKey));
                    }
                }
                params.addProperty("degradeUrl", StringUtils2.isEmpty(degradeModel.getUrl()) ? getLaunchModel().getDegradeUrl() : degradeModel.getUrl());

                EventLogUtils.logEvent("KRN_PAGE_INVALID_CLIENT_DEGRADE", params.toString(), 20);
                // Kept on the rule so the chosen URL and version can be read after shouldDegrade
                // returns true.
                this.degradeModel = degradeModel;
                KrnApiHolder.INSTANCE.info("KdsAppVersionDegradeRule", "规则触发降级，启动参数为：" + launchModel);
                return true;
            }
        }

        KrnApiHolder.INSTANCE.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
        return false;
    }

    @Override
    public int getPriority() {
        // The lowest number of the rules, matching its first place in DegradeHandler's list.
        return 1;
    }
}
