package app.xcache;

/**
 * The web cache's config. A page session keeps a {@link Listener} to it.
 */
public final class CacheConfigHolder {
    private CacheConfigHolder() {
    }

    /**
     * What a page session registers with the web cache config.
     */
    public interface Listener {
    }
}
