package config.remote;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

/**
 * Top-level response; result, laneId and data can each be null.
 */
public final class ConfigResponse {

    @c_2("result")
    @Nullable
    @f_2
    public Integer result;

    @c_2("laneId")
    @Nullable
    @f_2
    public String laneId;

    @c_2("data")
    @Nullable
    @f_2
    public ConfigData data;
}
