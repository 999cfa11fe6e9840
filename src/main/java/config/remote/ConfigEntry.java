package config.remote;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

/**
 * Shared fields of each config section; all three may be null.
 */
public class ConfigEntry {

    @c_2("isEnable")
    @Nullable
    @f_2
    public Boolean isEnable;

    @c_2("lastSyncTime")
    @Nullable
    @f_2
    public Long lastSyncTime;

    @c_2("updateType")
    @Nullable
    @f_2
    public String updateType;
}
