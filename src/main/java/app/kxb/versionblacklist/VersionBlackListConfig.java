/*
 * Holds the per-platform on/off switch for version black list filtering. It is read from
 * SwitchConfig under kds_version_black_list_biz_enabled_config as a map from PlatformType to
 * Boolean. Kotlin lazy caches the value on first access, so a switch change after that first read
 * is not seen in the same process.
 */
package app.kxb.versionblacklist;

import java.lang.reflect.Type;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.kwai.kxb.PlatformType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

import app.config9.SwitchConfig;
import com.google.gson.reflect.TypeToken;

/**
 * 版本黑名单的业务开关
 */
public final class VersionBlackListConfig {
    public static final VersionBlackListConfig INSTANCE = new VersionBlackListConfig();

    /**
     * 各业务的版本黑名单开关：kds_version_black_list_biz_enabled_config
     */
    public static final Lazy enabledBlackList = LazyKt.lazy(EnabledProvider.INSTANCE);

    /**
     * 读取各业务的版本黑名单开关，默认为空
     */
    public static final class EnabledProvider extends Lambda<Map<PlatformType, ? extends Boolean>>
            implements Function0<Map<PlatformType, ? extends Boolean>> {
        public static final EnabledProvider INSTANCE = new EnabledProvider();

        public EnabledProvider() {
            // Arity 0 matches Function0, since invoke takes no arguments.
            super(0);
        }

        /**
         * 开关配置的类型：PlatformType -> 是否开启
         */
        public static final class EnabledTypeToken extends TypeToken<Map<PlatformType, ? extends Boolean>> {
        }

        @Override
        @NotNull
        public final Map<PlatformType, Boolean> invoke() {
            // The anonymous subclass captures the full generic map type, which Gson needs because
            // Map.class alone carries no key or value types.
            Type type = new EnabledTypeToken().getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Map<P\u2026Type, Boolean>>() {}.type");
            // The default is an empty map when the key is absent, so every platform gets null from
            // get and the filter treats it as enabled.
            return SwitchConfig.INSTANCE.getConfigValue("kds_version_black_list_biz_enabled_config", type, MapsKt.emptyMap());
        }
    }
}
