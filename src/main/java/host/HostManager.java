package host;

import hostconfig.HostConfig;

/**
 * The host a business is served from. The first commit holds no per-business host config (its
 * server config is not in the tree), so each business is served from its own name over https.
 */
public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public HostConfig lookup(String business) {
        HostConfig config = new HostConfig();
        config.mHost = business;
        config.mIsHttps = true;
        return config;
    }
}
