/*
 * Decides whether background heartbeat reporting is on by combining three boolean switches read
 * from SwitchConfigManager, each defaulting to false. Each switch is read once and memoized in a
 * static Boolean, so later calls return the cached value for as long as that field stays non-null.
 * isBackgroundReportEnabled is true when any one switch is on, and the trackers call it on the
 * shared instance when the app changes foreground state.
 */
package app.feed;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.startup2.LogOptFlag;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLogger {
    @Nullable
    public static Long cachedTimestamp;
    @Nullable
    public static Boolean cachedFlag;
    /**
     * 记录实时日志心跳
     */
    @Nullable
    public static Boolean cachedLogHeartbeat;
    /**
     *应用内小窗心跳
     */
    @Nullable
    public static Boolean cachedInAppFloatHeartbeat;
    /**
     * 桌面悬浮窗心跳
     */
    @Nullable
    public static Boolean cachedSystemFloatHeartbeat;
    @NotNull
    public static final BackgroundLogger instance;

    /**
     * With logging on, building the log line calls all three getters, so all three switches get
     * cached; otherwise the || short-circuits and a later switch is only read when the earlier
     * ones are false.
     */
    public final boolean isBackgroundReportEnabled() {
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("BackgroundLogger", "enableBackgroundReport enableLogBackgroundHeartBeat=" + this.isLogHeartbeatEnabled() + " enableInAppFloatWindowBgHeartBeat=" + this.isInAppFloatHeartbeatEnabled() + " enableSystemFloatWindowBgHeartBeat=" + this.isSystemFloatHeartbeatEnabled());
        }

        return this.isLogHeartbeatEnabled() || this.isInAppFloatHeartbeatEnabled() || this.isSystemFloatHeartbeatEnabled();
    }

    public final boolean isInAppFloatHeartbeatEnabled() {
        // Null means not yet read; the first call fetches and stores the switch, so the config is
        // queried only until a value is cached. The other two getters follow the same pattern.
        if (cachedInAppFloatHeartbeat == null) {
            cachedInAppFloatHeartbeat = SwitchConfigManager.getInstance().getBooleanValue("enableInAppFloatWindowBgHeartBeat", false);
        }

        Boolean cached = cachedInAppFloatHeartbeat;
        Intrinsics.checkNotNull(cached);
        return cached;
    }

    public final boolean isLogHeartbeatEnabled() {
        if (cachedLogHeartbeat == null) {
            cachedLogHeartbeat = SwitchConfigManager.getInstance().getBooleanValue("enableLogBackgroundHeartBeat", false);
        }

        Boolean cached = cachedLogHeartbeat;
        Intrinsics.checkNotNull(cached);
        return cached;
    }

    public final boolean isSystemFloatHeartbeatEnabled() {
        if (cachedSystemFloatHeartbeat == null) {
            cachedSystemFloatHeartbeat = SwitchConfigManager.getInstance().getBooleanValue("enableSystemFloatWindowBgHeartBeat", false);
        }

        Boolean cached = cachedSystemFloatHeartbeat;
        Intrinsics.checkNotNull(cached);
        return cached;
    }

    public BackgroundLogger() {
    }

    static {
        instance = new BackgroundLogger();
    }

}
