package host;

import config.WebUrlConfig;
import hostconfig.HostConfig;

/**
 * The host a business is served from. No per-business host config is loaded, so each business is
 * served from the app's own API host (the debug API host when one is set) over https.
 */
public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public HostConfig lookup(String business) {
        HostConfig config = new HostConfig();
        // the API route's host (netconfig.BaseRetrofitConfig): the debug API host, else the default
        String apiHost = WebUrlConfig.getValmeDexApiIDC();
        config.mHost = apiHost == null || apiHost.isEmpty() ? "api.service.example" : apiHost;
        config.mIsHttps = true;
        return config;
    }
}
