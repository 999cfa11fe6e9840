package model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One loading resource, keyed by the md5 of its file. status goes NONE, DOWNLOADING, DOWNLOADED.
 */
public final class HyInfo {
    @NotNull
    public final String md5;
    @Nullable
    public String resUrl;
    @Nullable
    public String resType;
    @NotNull
    public String status = "NONE";

    public HyInfo(@NotNull String md5) {
        this.md5 = md5;
    }
}
