package cdn;

/**
 * The CDN host of a host group. No CDN host-group config is loaded, so no group has one.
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
