package assets;

/**
 * The assets tab's config: the key it is kept under in the app's config.
 */
public final class AssetsTabConfig {
    public static final String CONFIG_KEY = "assetsTabConfig";

    private AssetsTabConfig() {
    }
}
