package cdn;

/**
 * The CDN host of a host group. The first commit holds no CDN host-group config (its server
 * config is not in the tree), so no group has one.
 */
public class CdnHostManager {
    private static final CdnHostManager INSTANCE = new CdnHostManager();

    public static CdnHostManager getInstance() {
        return INSTANCE;
    }

    public String getHost(String groupType) {
        return null;
    }
}
