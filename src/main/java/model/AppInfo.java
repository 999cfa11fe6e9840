package model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One loading-page config, keyed by its loading type; resMd5 links it to the HyInfo of its
 * resource.
 */
public final class AppInfo {
    @NotNull
    public final String loadingType;
    @Nullable
    public String loadingText;
    @Nullable
    public String loadingTextColor;
    @Nullable
    public String bgColor;
    public long timeout;
    public int width;
    public int height;
    public int offsetTop;
    @Nullable
    public String resMd5;

    public AppInfo(@NotNull String loadingType) {
        this.loadingType = loadingType;
    }
}
