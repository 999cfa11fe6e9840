package config.remote;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

/**
 * One field per config section, all nullable. yodaBridgeAuth here is a ResourceListConfig, not the
 * type used in YodaBridgeConfig.
 */
public final class ConfigContents {

    @c_2("yoda_bridge_auth")
    @Nullable
    @f_2
    public ResourceListConfig yodaBridgeAuth;

    @c_2("hot_patches")
    @Nullable
    @f_2
    public ConfigEntry hotPatches;

    @c_2("kds")
    @Nullable
    @f_2
    public ConfigEntry kds;

    @c_2("app_config")
    @Nullable
    @f_2
    public ConfigEntry appConfig;

    @c_2("ekko")
    @Nullable
    @f_2
    public ConfigEntry ekko;

}
