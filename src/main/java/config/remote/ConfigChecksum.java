package config.remote;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

/**
 * Either digest may be null; do not assume both are present.
 */
public final class ConfigChecksum {

    @c_2("md5")
    @Nullable
    @f_2
    public String md5;

    @c_2("sha256")
    @Nullable
    @f_2
    public String sha256;
}
