package kop.bundle;

import org.jetbrains.annotations.NotNull;

/**
 * The config a business registers with kop: its biz type ("rt", "native" or a platform name).
 */
public class BundleInfo {
    @NotNull
    public final String bizType;

    public BundleInfo(@NotNull String bizType) {
        this.bizType = bizType;
    }
}
