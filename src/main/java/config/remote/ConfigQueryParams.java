package config.remote;

import com.kwai.yoda.api.ekko.ConfigQueryScene;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

/**
 * Every field may be null, so readers must handle absent values.
 */
public final class ConfigQueryParams {

    @c_2("lastSyncTime")
    @Nullable
    @f_2
    public Long lastSyncTime;

    @c_2("queryType")
    @Nullable
    @f_2
    public String queryType;

    @c_2("triggerEvent")
    @Nullable
    @f_2
    public ConfigQueryScene triggerEvent;

}
