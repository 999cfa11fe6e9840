/*
 * Degrades a page straight after a plugin exception. degradeOnException sends the launch model's
 * degrade URL to DegradeHandler.degradeToH5Page and, when that jump happens, reports the bundle
 * id, component name and URL as a JSON event. It does not read the switch itself;
 * isExceptionDegradeEnabled reads it, defaulting to true, for callers to check.
 */
package app.krn.degrade;

import app.log.report.EventLogUtils;

import kotlin.collections.MapsKt;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import container.KrnContainer;

import java.util.Map;

import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import json.JsonSerializer;

import kotlin.TuplesKt;

/**
 * 针对插件异常触发的降级
 *
 */
public final class PluginExceptionDegrader {

    /**
     * 插件异常降级的数据上报
     */
    private static final String KRN_PAGE_EXCEPTION_DEGRADE = "KRN_PAGE_EXCEPTION_DEGRADE";

    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * 插件异常降级的开关
         */
        public final boolean isExceptionDegradeEnabled() {
            return SwitchConfigManager.getInstance().getBooleanValue("krn_plugin_exeption_degrade_enable", true);
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 产生插件异常时，直接降级
         * @return true代表有降级，false代表没有降级
         */
        public final boolean degradeOnException(@Nullable KrnContainer container, @Nullable KrnLaunchModel launchModel) {
            // A null container or launch model means no degrade and no event.
            if (container == null || launchModel == null) {
                return false;
            }

            // 不判断开关
            final boolean hasDegrade = DegradeHandler.getInstance().degradeToH5Page(container, launchModel, launchModel.getDegradeUrl());
            if (hasDegrade) {
                // 加埋点
                Map<String, String> params = MapsKt.mapOf(
                        TuplesKt.to("BundleId", launchModel.getBundleId()),
                        TuplesKt.to("ComponentName", launchModel.getComponentName()),
                        TuplesKt.to("degradeUrl", launchModel.getDegradeUrl())
                );
                // The map is serialized to JSON and logged with the same third argument, 20, as
                // the version rule's event.
                EventLogUtils.logEvent(KRN_PAGE_EXCEPTION_DEGRADE, JsonSerializer.INSTANCE.toJson(params), 20);
            }
            return hasDegrade;
        }
    }
}
