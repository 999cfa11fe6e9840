package config.remote;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

/**
 * Holds only query parameters for the bridge auth section; may be null.
 */
public final class YodaBridgeConfig {

    @c_2("yoda_bridge_auth")
    @Nullable
    @f_2
    public ConfigQueryParams yodaBridgeAuth;
}
