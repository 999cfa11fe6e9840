package bundle.preset;

import bundle.config.BundleConfig;

import org.jetbrains.annotations.NotNull;

/**
 * A bundle shipped inside the app rather than downloaded.
 */
public class PresetBundleConfig extends BundleConfig {
    public PresetBundleConfig(@NotNull String bundleId, int versionCode, @NotNull String versionName, long taskId) {
        super(bundleId, versionCode, versionName, taskId);
    }
}
