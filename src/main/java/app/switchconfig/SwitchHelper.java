/*
 * Reads feature switches and per-page URL rules from the app's config store, and decides whether a
 * URL falls under a page's rules. The static initializer builds the shared instance, then loads
 * the two incremental configs and subscribes them to store changes, so udeConfig and v2Config stay
 * the same objects and are updated in place. getPageUrlList fetches page rules on demand, caches
 * them in pageUrlCache, and SwitchChangeListener keeps them current. matchesUri picks the host
 * keys that fit the URI's host and tests the path against each host's rules through matchesPath.
 * Several switches are read once and then cached for the life of the process.
 */
package app.switchconfig;

import android.net.Uri;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import app.offline.Configurable;
import app.offline.ResourceRanges;
import app.offline.UdeConfig;
import app.offline.V2IncrementalConfig;
import app.utils.LogUtil2;


import config.ConfigStore;
import config.ConfigStore.ConfigStoreDefaultsKt;

import appconfig.AppConfigHolder;

import response.OfflineBizConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import web.HttpStatusUtils;

public final class SwitchHelper {
    /**
     * Cached result of isHostCntEnabled; null until the first call.
     */
    public static Boolean hostCntEnabled;
    public static Boolean cachedFlag;
    @Nullable
    public static Boolean cachedOptionalFlag;
    /**
     * Cached by getSwitchConfig once a store has supplied a value.
     */
    public static SwitchConfig switchConfig;
    public static Map<String, OfflineBizConfig> videoFileLimits;
    public static final SwitchHelper INSTANCE;
    /** The same helper as INSTANCE. */
    public static final SwitchHelper instance;
    /**
     * Computed by UrlNotifySupplier on the first getValue, so later changes to the stored switch
     * are not seen.
     */
    @NotNull
    public static final Lazy<Boolean> enabledLazy;
    @NotNull
    public static String configName;
    /**
     * Maps page key to host key to a list of rule maps, each rule read through its "path" entry.
     * getPageUrlList fills it and SwitchChangeListener replaces entries.
     */
    public static final ConcurrentHashMap<String, Map<String, List<Map<String, String>>>> pageUrlCache;
    /**
     * Gson type used both to read and to observe page rule maps.
     */
    public static final Type switchType;
    @NotNull
    public static final Map<String, List<Map<String, String>>> defaultPageMap;
    @NotNull
    public static final Lazy<ResourceRanges> topnConfigLazy;
    /**
     * Long-lived targets that store updates are copied into, like udeConfig below; callers holding
     * them see changes without reading again.
     */
    @NotNull
    public static final V2IncrementalConfig v2Config;
    @NotNull
    public static UdeConfig udeConfig;
    /**
     * One listener object shared by every page key observed through addObserver.
     */
    public static final SwitchChangeListener changeListener;

    public SwitchHelper() {
    }

    static {
        // Order matters: INSTANCE must be set before the registrations call through it, and each
        // config object must exist before it is registered. Any failure is rethrown unchecked,
        // which fails class initialization.
        try {
            SwitchHelper not_use = new SwitchHelper();
            INSTANCE = not_use;
            instance = not_use;
            enabledLazy = LazyKt.lazy(UrlNotifySupplier.INSTANCE);
            configName = "yoda_tricky_context_config";
            pageUrlCache = new ConcurrentHashMap<>();
            switchType = new SwitchMapTypeToken().getType();
            defaultPageMap = new LinkedHashMap();
            topnConfigLazy = LazyKt.lazy(TopnConfigSupplier.INSTANCE);
            v2Config = new V2IncrementalConfig();
            udeConfig = new UdeConfig();
            // Registration copies the stored value into the object now and subscribes it to later
            // changes; if the store is not yet available, the object keeps its defaults and gets
            // no subscription.
            INSTANCE.registerObservableSwitchObj(udeConfig, "yoda_UDE_config");
            INSTANCE.registerObservableSwitchObj(v2Config, "yoda_V2_incremental_config");
            changeListener = new SwitchChangeListener();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    public final Map<String, List<Map<String, String>>> getDefaultPageMap() {
        return defaultPageMap;
    }

    public final Type getSwitchType() {
        return switchType;
    }

    /**
     * The tricky-context config, read from the config store under configName once the store is
     * there; an empty config until then.
     */
    @NotNull
    public final SwitchConfig getSwitchConfig() {
        SwitchConfig config = switchConfig;
        if (config == null) {
            ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
            // Without a store, a fresh empty config is returned but not cached, so a later call
            // can still read the stored one.
            if (store == null) {
                return new SwitchConfig();
            }
            // After this read the value is served from switchConfig on every later call, even if
            // the store changes.
            config = store.getObject(null, configName, SwitchConfig.class, new SwitchConfig());
            if (config == null) {
                config = new SwitchConfig();
            }
            switchConfig = config;
        }
        return config;
    }

    @NotNull
    public final UdeConfig getUdeConfig() {
        return udeConfig;
    }

    @NotNull
    public final V2IncrementalConfig getV2Config() {
        return v2Config;
    }

    @JvmStatic
    public static final long getForegroundDelaySeconds() {
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        // Falls back to 10 seconds without a store; negative values clamp to 0, so a stored -5
        // gives 0.
        long delay = store != null
                ? ConfigStoreDefaultsKt.getLong$default(store, null, "yoda_code_cache_foreground_delay_s", 10L, 1, null)
                : 10L;
        return Math.max(0L, delay);
    }

    @JvmStatic
    public static final boolean isHostCntEnabled() {
        Boolean it = hostCntEnabled;
        if (it != null) {
            return it.booleanValue();
        }
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        Boolean enable = store != null
                ? ConfigStoreDefaultsKt.getBoolean(store, null, "yoda_host_cnt_enable", false, 1, null)
                : false;
        // Once cached, the store is never consulted again; a false read while the store is absent
        // is cached as well.
        hostCntEnabled = enable;
        return enable != null ? enable.booleanValue() : false;
    }

    /**
     * Builds a default by reflection, reads the stored config under configKey with that default,
     * and copies it into target with initFrom. It then registers a UdeConfigListener so later
     * store changes reach target through updateFrom. Store errors inside the try are logged and
     * dropped, leaving target as already initialized; a failing newInstance before the try
     * propagates to the caller.
     */
    private final void registerObservableSwitchObj(UdeConfig target, String configKey)
            throws InstantiationException, IllegalAccessException {
        UdeConfig defaultValue = UdeConfig.class.newInstance();
        try {
            Object value;
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                value = UdeConfig.class.newInstance();
            }
            ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
            if (store != null) {
                Type type = new UdeConfigToken().getType();
                // A null result keeps the default.
                Object o = ConfigStoreDefaultsKt.getObject$default(store, null, configKey, type, value, 1, null);
                if (o != null) {
                    value = o;
                }
            }
            target.initFrom((Configurable) value);
            ConfigStore store2 = AppConfigHolder.INSTANCE.getConfigStore();
            if (store2 != null) {
                Type type2 = new UdeConfigTypeToken().getType();
                // The same default instance is passed as the observer's fallback and to the
                // listener.
                ConfigStoreDefaultsKt.observeValue$default(store2, null, configKey, type2, defaultValue, new UdeConfigListener(target, configKey, defaultValue), 1, null);
            }
        } catch (Exception e) {
            LogUtil2.logInfoTagged("YodaSwitchHelper", "registerObservableSwitchObj error: " + e.getMessage());
        }
    }

    /**
     * Same flow as the UdeConfig overload, with V2ConfigToken for the read and a V2ConfigListener
     * for updates.
     */
    private final void registerObservableSwitchObj(V2IncrementalConfig target, String configKey)
            throws InstantiationException, IllegalAccessException {
        V2IncrementalConfig defaultValue = V2IncrementalConfig.class.newInstance();
        try {
            Object value;
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                value = V2IncrementalConfig.class.newInstance();
            }
            ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
            if (store != null) {
                Type type = new V2ConfigToken().getType();
                Object o = ConfigStoreDefaultsKt.getObject$default(store, null, configKey, type, value, 1, null);
                if (o != null) {
                    value = o;
                }
            }
            target.initFrom((Configurable) value);
            ConfigStore store2 = AppConfigHolder.INSTANCE.getConfigStore();
            if (store2 != null) {
                Type type2 = new V2ConfigTypeToken().getType();
                ConfigStoreDefaultsKt.observeValue$default(store2, null, configKey, type2, defaultValue, new V2ConfigListener(target, configKey, defaultValue), 1, null);
            }
        } catch (Exception e) {
            LogUtil2.logInfoTagged("YodaSwitchHelper", "registerObservableSwitchObj error: " + e.getMessage());
        }
    }

    /**
     * Returns the cached rule map for pageKey; otherwise reads it from the store with
     * defaultPageMap as the fallback, caches it and starts observing the key. Null or empty keys
     * give null. The first call returns null when no store exists while the cache then holds
     * defaultPageMap, so the next call for that key returns the empty map instead.
     */
    public final Map<String, List<Map<String, String>>> getPageUrlList(String pageKey) {
        Map<String, List<Map<String, String>>> value;
        if (pageKey == null || pageKey.length() == 0) {
            return null;
        }
        ConcurrentHashMap<String, Map<String, List<Map<String, String>>>> pageMap = pageUrlCache;
        // Any cached entry, including the empty default, ends the lookup here, so on this path the
        // store is read and the observer added once per key.
        if (pageMap.containsKey(pageKey)) {
            return pageMap.get(pageKey);
        }
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        if (store != null) {
            Type type = switchType;
            value = (Map<String, List<Map<String, String>>>) ConfigStoreDefaultsKt.getObject$default(store, null, pageKey, type, defaultPageMap, 1, null);
        } else {
            value = null;
        }
        LogUtil2.logWarningTagged("YodaSwitchHelper", "getPageUrlList, put key:" + pageKey + ", value:" + value);
        ConcurrentHashMap<String, Map<String, List<Map<String, String>>>> concurrentHashMap = pageMap;
        // ConcurrentHashMap rejects null values, so a missing value is cached as defaultPageMap.
        concurrentHashMap.put(pageKey, value != null ? value : defaultPageMap);
        INSTANCE.addObserver(pageKey);
        return value;
    }

    /**
     * Subscribes changeListener to pageNameKey; without a store nothing is observed and the cached
     * entry stays as first read.
     */
    private final void addObserver(String pageNameKey) {
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        if (store != null) {
            Type type = switchType;
            ConfigStoreDefaultsKt.observeValue$default(store, null, pageNameKey, type, defaultPageMap, changeListener, 1, null);
        }
    }

    /**
     * Returns true on the first rule whose path is "*", whose normalized path equals the
     * normalized urlPath, or, when exact is false, which urlPath starts with. A null or empty list
     * gives false. Example: rule "/shop" with urlPath "/shop/cart" matches by prefix when exact is
     * false; when exact is true the normalized paths must be equal.
     */
    public final boolean matchesPath(List<? extends Map<String, String>> rules, String urlPath, boolean exact) {
        if (rules != null) {
            for (Map<String, String> rule : rules) {
                String rulePath = rule.get("path");
                boolean isMatch = false;
                if (!Intrinsics.areEqual(rulePath, "*") && !Intrinsics.areEqual(HttpStatusUtils.normalizePath(rulePath), HttpStatusUtils.normalizePath(urlPath))) {
                    // Without an exact match, a rule path also matches as a prefix.
                    if (!exact && urlPath != null) {
                        String str = rulePath;
                        // A rule without a "path" entry becomes the empty prefix, which every
                        // non-null urlPath starts with.
                        if (str == null) {
                            str = "";
                        }
                        if (urlPath.startsWith(str)) {
                            isMatch = true;
                        }
                    }
                } else {
                    isMatch = true;
                }
                if (isMatch) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Parses url with Android's Uri and delegates to matchesUri; a parse failure or any exception
     * from matching gives false instead of propagating.
     */
    @JvmStatic
    public static final boolean matchesUrl(@NotNull String url, @Nullable String pageKey, @Nullable Map<String, ? extends List<? extends Map<String, String>>> pageRules) {
        try {
            Uri uri = Uri.parse(url);
            return matchesUri(uri, pageKey, pageRules);
        } catch (Exception e) {
            return false;
        }
    }

    @JvmStatic
    public static final boolean matchesUri(@NotNull Uri uri, @Nullable String pageKey, @Nullable Map<String, ? extends List<? extends Map<String, String>>> pageRuleMap) {
        // An explicit rule map takes precedence; only when it is null are the cached or stored
        // rules for pageKey used, and a null or empty pageKey then yields false.
        Map<String, ? extends List<? extends Map<String, String>>> pageRules = pageRuleMap;
        if (pageRules == null) {
            pageRules = INSTANCE.getPageUrlList(pageKey);
        }
        if (pageRules != null) {
            // Host keys match by suffix, "*" matches every host.
            List<String> matchedHosts = new ArrayList<>();
            for (String hostKey : pageRules.keySet()) {
                boolean isMatch = true;
                if (!Intrinsics.areEqual(hostKey, "*")) {
                    String host = uri.getHost();
                    if (host == null || !host.endsWith(hostKey)) {
                        isMatch = false;
                    }
                }
                if (isMatch) {
                    matchedHosts.add(hostKey);
                }
            }
            // Each matched host's rules are tested with prefix matching allowed, and the first hit
            // wins. Example: host key "b.com" matches URI host "a.b.com", and a rule "/p" then
            // matches path "/p/q".
            for (String hostKey : matchedHosts) {
                List<? extends Map<String, String>> hostRules = pageRules.get(hostKey);
                if (INSTANCE.matchesPath(hostRules, uri.getPath(), false)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Bit 2 of the mask drops the page key, bit 4 drops the rule map.
    public static boolean matchesUri$default(Uri uri, String str, Map map, int mask, Object marker) {
        if ((mask & 2) != 0) {
            str = null;
        }
        if ((mask & 4) != 0) {
            map = null;
        }
        return matchesUri(uri, str, map);
    }

    /**
     * Backed by enabledLazy, so the switch is read from the store only on the first call.
     */
    public final boolean isUrlChangeNotifyEnabled() {
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    // Rethrows a checked exception without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
