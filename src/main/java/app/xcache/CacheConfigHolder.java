package app.xcache;

import appconfig.AppConfigHolder;

import config.ConfigStore;

/**
 * The web cache's config. A page session keeps a {@link Listener} to it.
 */
public final class CacheConfigHolder {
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
}
