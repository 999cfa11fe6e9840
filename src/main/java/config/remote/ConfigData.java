package config.remote;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

public final class ConfigData {

    @c_2("hasUpdate")
    @Nullable
    @f_2
    public Boolean hasUpdate;

    /**
     * hasMatch is a String, unlike the Boolean hasUpdate; contents and checksum may be null.
     */
    @c_2("hasMatch")
    @Nullable
    @f_2
    public String hasMatch;

    @c_2("contents")
    @Nullable
    @f_2
    public ConfigContents contents;

    @c_2("checksum")
    @Nullable
    @f_2
    public ConfigChecksum checksum;
}
