package krn.memory;

/**
 * Where a KRN page degrades to: the web page's url and the lowest app version the KRN page
 * needs.
 */
public class DegradeModel {
    private final String url;
    private final String minAppVersion;

    public DegradeModel(String url, String minAppVersion) {
        this.url = url;
        this.minAppVersion = minAppVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }
}
