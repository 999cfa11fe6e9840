/*
 * Extends the user agent with app and device tokens. appendAppVersion adds an app name and
 * version, a shared suffix, an optional AZPREFIX token and an ICFO switch flag. appendDeviceInfo
 * adds the connection type and memory level. Both call the parent first and return the builder
 * they were given.
 */
package webview.yoda;

import android.content.Context;

import app.deviceinfo2.UserAgentBuilder;
import app.diffinfo.BaseConfig;
import app.diffinfo.KeyConfig;
import app.diffinfo.KeyConfigManager;
import app.feed.WebviewSingleton;
import app.settings3.DebugSettings;

import com.kwai.performance.overhead.memory.monitor.pressure.MemoryPressureMonitor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;
import com.velbeno.gifshow.webview.yoda.view.UserAgentSuffixSupplier;

import kotlin.jvm.internal.Intrinsics;

import app.webview.WebViewHolder;

import env.AppEnv;

import yodaevents.YodaEventLogger;

import network.NetworkUtils;

import org.jetbrains.annotations.NotNull;

import provider.LazyValue;
import app.function.ValueProvider;

import service.ServiceLocator;

import util.StringUtils2;

public class YodaUserAgentBuilder extends UserAgentBuilder {
    /**
     * One value provider is shared by all builders, and the suffix is read through it on each
     * appendAppVersion call.
     */
    public static final ValueProvider<String> userAgentSuffix = LazyValue.of(UserAgentSuffixSupplier.INSTANCE);

    @Override
    @NotNull
    public StringBuilder appendAppVersion(@NotNull Context context, @NotNull StringBuilder builder) {
        String version;
        super.appendAppVersion(context, builder);
        version = AppEnv.VERSION;
        WebviewSingleton.getInstance().log("YodaUserAgent", "AppEnv.VERSION=" + version);
        // Appends either " Acme_Lite/" plus VERSION, or " Acme_Pro/" or " Acme/" plus VERSION
        // depending on AppEnv.isPro. For example, a non-pro build with version 1.2 gives "
        // Acme/1.2".
        if(DebugSettings.networkEnabled) {
            builder.append(" Acme_Lite/");
            version = AppEnv.VERSION;
            builder.append(version);
        } else {
            builder.append(AppEnv.isPro() ? " Acme_Pro" : " Acme");
            builder.append("/");
            version = AppEnv.VERSION;
            builder.append(version);
        }
        builder.append(userAgentSuffix.get());
        // Any exception in the config or switch lookup is swallowed, so the builder is still
        // returned, possibly without the AZPREFIX or ICFO tokens.
        try {
            KeyConfig latestConfig;
            BaseConfig mBaseConfig;
            latestConfig = ((KeyConfigManager) ServiceLocator.get(910572950)).getLatestConfig();
            // AZPREFIX is appended only when a config, its base config and a non-empty prefix all
            // exist.
            if(latestConfig != null && (mBaseConfig = latestConfig.mBaseConfig) != null && !StringUtils2.isEmpty(mBaseConfig.getAzPrefix())) {
                builder.append(" AZPREFIX/");
                builder.append(latestConfig.mBaseConfig.getAzPrefix());
            }
            builder.append(" ICFO/");
            // The switch defaults to false, giving "ICFO/0" when it is unset.
            builder.append(SwitchConfigManager.getInstance().getBooleanValue("activityH5CrashFailOver", false) ? "1" : "0");
            WebviewSingleton.getInstance().log("AcmeWebUaJar", "getConfigUserAgent" + builder.toString());
        } catch (Exception unused) {
        }

        return builder;
    }

    @Override
    @NotNull
    public StringBuilder appendDeviceInfo(@NotNull Context context, WebViewHolder deviceInfo, @NotNull StringBuilder builder, @NotNull String language) {
        super.appendDeviceInfo(context, deviceInfo, builder, language);

        int connectedType;
        try {
            connectedType = NetworkUtils.getConnectionType(context);
        } catch (Exception e) {
            WebviewSingleton.getInstance().logException("AcmeWebUaJar", e);
            // The connection type falls back to -1 when the lookup throws, so the CT token is
            // always present.
            connectedType = -1;
        }
        builder.append(" CT/" + connectedType);
        StringBuilder memoryBuilder = new StringBuilder().append(" ISLM/");
        YodaEventLogger memoryLevel = YodaInitializer.eventLogger;
        // "-1" means the memory level has not been read yet
        if (Intrinsics.areEqual(memoryLevel.value, "-1")) {
            // The level is stored in the shared eventLogger, so later calls reuse it instead of
            // querying the monitor again.
            memoryLevel.setValue(MemoryPressureMonitor.Companion.getInstance().getLevel());
        }
        builder.append(memoryBuilder.append(memoryLevel.value).toString());
        return builder;
    }
}
