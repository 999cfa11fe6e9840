package app.xcache;

import appconfig.AppConfigHolder;

import app.utils.UrlUtil;
import config.ConfigStore;

/**
 * The web cache's config. A page session keeps a {@link Listener} to it.
 */
public final class CacheConfigHolder {
    /** The web cache config of the process. */
    public static final CacheConfigInfo instance = new CacheConfigInfo();

    private CacheConfigHolder() {
    }

    /**
     * The offline packages whose code cache is made first and kept in low disk mode; empty when
     * the config names none.
     */
    public static String[] getImportantHyIds() {
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        String[] hyIds = store != null
                ? store.getObject(null, "yoda_code_cache_important_hy_ids", String[].class, null)
                : null;
        return hyIds != null ? hyIds : new String[0];
    }

    /** Whether code cache is made and used for the offline package hyId; off without config. */
    public static boolean isCodeCacheEnabled(String hyId) {
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        return store != null && store.getBoolean(null, "yoda_code_cache_enable", false);
    }

    /**
     * What a page session registers with the web cache config.
     */
    public interface Listener {
    }

    /**
     * How the web cache treats one page url: whether it is cached at all, and whether a cached
     * page is loaded as data instead of through the network. Unset reads as off.
     */
    public static class CacheConfigItem {
        public String url;
        public Boolean enable;
        public Boolean loadata;
    }

    /**
     * The per-url items of the "yoda_xcache_config" config, read the first time a page asks, with
     * the times the config was first read and first found non-empty.
     */
    public static final class CacheConfigInfo {
        private volatile CacheConfigItem[] items;
        private volatile long configInitTime;
        private volatile long stableConfigInitTime;

        /** The item for the url without its query and fragment; an empty (off) item when none. */
        public CacheConfigItem getCacheConfig(String url) {
            CacheConfigItem[] current = items;
            if (current == null) {
                ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
                current = store != null
                        ? store.getObject(null, "yoda_xcache_config", CacheConfigItem[].class, null)
                        : null;
                if (current == null) {
                    current = new CacheConfigItem[0];
                }
                if (configInitTime == 0) {
                    configInitTime = System.currentTimeMillis();
                }
                if (current.length > 0) {
                    stableConfigInitTime = System.currentTimeMillis();
                    items = current;
                }
            }
            String page = UrlUtil.stripQueryAndFragment(url);
            for (CacheConfigItem item : current) {
                if (item != null && item.url != null && item.url.equals(page)) {
                    return item;
                }
            }
            return new CacheConfigItem();
        }

        public long getConfigInitTime() {
            return configInitTime;
        }

        public long getStableConfigInitTime() {
            return stableConfigInitTime;
        }
    }
}
