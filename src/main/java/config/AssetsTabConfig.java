package config;

/** The API host that a configured debug IDC names. */
public final class AssetsTabConfig {
    private AssetsTabConfig() {
    }

    /** The debug environment stores the API host itself ("host" or "host:port"), as ValmeDexApiRoute reads it. */
    public static String resolveConfiguredValmedexApiHost(String idc) {
        return idc.trim();
    }
}
