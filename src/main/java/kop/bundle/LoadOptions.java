package kop.bundle;

import com.kwai.kop.model.KopDownloadPriority;
import com.kwai.kop.model.KopLoadMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * How a kop bundle is loaded: where to look, how urgently to download, the minimum version
 * (level, -1 for none) and the checks the bundle must pass.
 */
public class LoadOptions {
    @NotNull
    public final KopLoadMode loadMode;
    @NotNull
    public final KopDownloadPriority downloadPriority;
    public final int level;
    @Nullable
    public List<? extends BundleFilter> filters;
    /**
     * Whether a failed request may fall back to the local bundle; null leaves it to the switch
     * config.
     */
    @Nullable
    public Boolean prefetch;

    public LoadOptions(@NotNull KopLoadMode loadMode, @NotNull KopDownloadPriority downloadPriority, int level) {
        this.loadMode = loadMode;
        this.downloadPriority = downloadPriority;
        this.level = level;
    }

    @NotNull
    public final KopLoadMode getLoadMode() {
        return this.loadMode;
    }

    @NotNull
    public final KopDownloadPriority getDownloadPriority() {
        return this.downloadPriority;
    }

    public final int getLevel() {
        return this.level;
    }
}
