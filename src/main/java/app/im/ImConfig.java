/*
 * Settings for the IM layer, filled from a public Builder whose fields the constructor copies,
 * mostly into fields of the same name. Some fields are final and fixed after construction; the
 * rest stay public and writable, so code holding a shared ImConfig can change them later. Sets,
 * lists and maps are assigned by reference, so later edits to the builder's collections also show
 * up in the config. excludedTags is the only field the constructor checks before copying, and
 * getDeviceId reads from Velvara rather than from the builder.
 */
package app.im;

import com.kwai.middleware.azeroth.Velvara;

import com.kwai.chat.kwailink.log.KLog;
import com.kwai.chat.sdk.utils.Supplier;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import network.NetworkConfig;

import tag.TagInfo;

public class ImConfig {

    public boolean initialized;
    public final String appName;
    public final String appVersion;
    public final String deviceModel;
    public final String sdkVersion;
    public final int platform;
    public final boolean debug;
    public final Supplier<String> tokenSupplier;

    /**
     * The reference is final, but the set is the builder's own object, so its contents can still
     * change.
     */
    public final Set<String> whitelist;
    public List<String> excludedNames;

    /**
     * Zero when the builder never set it.
     */
    public final long timestamp;

    /**
     * Unlike the other code sets, this one comes from the builder as an empty HashSet rather than
     * null.
     */
    @Deprecated
    public Set<Integer> legacyCodes;

    /**
     * Null unless the builder set it; getVisibleCodes returns it as is.
     */
    public Set<Integer> visibleCodes;

    public final Set<Integer> ignoredCodes;

    public final Set<Integer> allowedCodes;

    public final boolean enableMetrics;
    public boolean enableTrace;
    public boolean enableAnalytics;
    public boolean enableAudit;

    public final boolean enableEncryption;
    public final boolean enableCompression;

    public boolean enableSort;

    public final boolean enableLog;
    public final boolean enableCache;

    public final boolean enableRealtime;
    /**
     * Both timeouts default to 0 in the builder, and nothing here converts or checks them.
     */
    public final int readTimeout;
    public final int connectTimeout;
    /**
     * The builder gives this no default, so it is 0 unless set; getHeartbeatInterval returns it
     * unchanged.
     */
    public long heartbeatInterval;
    public int threadCount;

    public final boolean enableRetry;
    public final int maxRetries;
    public int retryLimit;
    public final boolean enableBackup;

    public final boolean enableNotify;
    public final boolean enablePush;
    public boolean enableDedup;
    public boolean enableMerge;

    public final boolean enableSync;
    public long lastSeq;

    public boolean forceRefresh;
    public final boolean enablePreload;
    public boolean enableWarmup;

    public boolean syncEnabled;
    public String sortKey;
    public int sortOrder;
    public final Set<String> hiddenTags;
    public final Set<String> mutedTags;
    public int limit;
    public final KLog logger;

    public boolean enableCrypto;

    public final String host;
    public final String region;

    public final int retryCount;

    public boolean enableFallback;

    public Map<String, List<Integer>> fallbackCodes;

    /**
     * Boxed Integer, so it can be null when the builder left it unset.
     */
    public final Integer errorCode;

    public float scaleFactor;

    public int worker;
    public boolean enableMirror;

    public final int pageSize;
    public boolean enableReconnect;

    public final int windowSize;
    public final String localeTag;
    public boolean enableThrottle;

    /**
     * Starts as its own empty HashSet, so right after construction it is never null, even when the
     * builder gives none.
     */
    public Set<TagInfo> excludedTags = new HashSet<>();
    public NetworkConfig networkConfig;

    public Set<String> blockedTags;
    public Map<String, Set<Integer>> codeMap;

    /**
     * Reads the device ID through Velvara on every call. The value is not cached here.
     */
    public static String getDeviceId() {
        return Velvara.get().getCommonParams().getDeviceId();
    }

    /**
     * Reads builder fields directly, so a null builder throws NullPointerException at the first
     * assignment. Apart from excludedTags, no value is checked or given a default here.
     */
    public ImConfig(Builder builder) {
        allowedCodes = builder.allowedCodes;
        appName = builder.appName;
        appVersion = builder.appVersion;
        platform = builder.platform;
        sdkVersion = builder.sdkVersion;
        deviceModel = builder.deviceModel;
        retryCount = builder.retryCount;
        host = builder.host;
        region = builder.region;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        enableLog = builder.enableLog;
        enableRetry = builder.enableRetry;
        tokenSupplier = builder.tokenSupplier;
        enableCache = builder.enableCache;
        enableEncryption = builder.enableEncryption;
        debug = builder.debug;
        maxRetries = builder.maxRetries;
        errorCode = builder.errorCode;

        enableSync = builder.enableSync;
        legacyCodes = builder.legacyCodes;
        enableCompression = builder.enableCompression;
        enableNotify = builder.enableNotify;
        blockedTags = builder.blockedTags;
        timestamp = builder.timestamp;
        // Example: a builder set holding two TagInfo replaces the default. Null or an empty set
        // keeps the default, so the field never ends up holding the builder's empty set.
        if (builder.excludedTags != null && builder.excludedTags.size() > 0) {
            excludedTags = builder.excludedTags;
        }
        networkConfig = builder.networkConfig;
        codeMap = builder.codeMap;
        enableMetrics = builder.enableMetrics;
        enablePreload = builder.enablePreload;
        enableBackup = builder.enableBackup;
        ignoredCodes = builder.ignoredCodes;
        pageSize = builder.pageSize;
        windowSize = builder.windowSize;
        whitelist = builder.whitelist;
        localeTag = builder.localeTag;
        enableRealtime = builder.enableRealtime;
        enablePush = builder.enablePush;
        hiddenTags = builder.hiddenTags;
        mutedTags = builder.mutedTags;
        logger = builder.logger;
        // Taken from the builder as is; the builder leaves it false unless set.
        initialized = builder.initialized;
        syncEnabled = builder.syncEnabled;
        lastSeq = builder.lastSeq;
        forceRefresh = builder.forceRefresh;
        visibleCodes = builder.visibleCodes;
        sortOrder = builder.sortOrder;
        sortKey = builder.sortKey;
        limit = builder.limit;
        excludedNames = builder.excludedNames;
        enableSort = builder.enableSort;
        enableReconnect = builder.enableReconnect;
        enableCrypto = builder.enableCrypto;
        enableThrottle = builder.enableThrottle;
        enableDedup = builder.enableDedup;
        enableMerge = builder.enableMerge;
        heartbeatInterval = builder.heartbeatInterval;
        enableFallback = builder.enableFallback;
        enableTrace = builder.enableTrace;
        scaleFactor = builder.scaleFactor;
        retryLimit = builder.retryLimit;
        // The builder calls this value workerCount; the config stores it as worker.
        worker = builder.workerCount;
        enableAnalytics = builder.enableAnalytics;
        fallbackCodes = builder.fallbackCodes;
        enableMirror = builder.enableMirror;
        enableWarmup = builder.enableWarmup;
        enableAudit = builder.enableAudit;
        threadCount = builder.threadCount;
    }

    /**
     * Mutable holder: assign its public fields directly, then pass it to the ImConfig constructor.
     * appName, appVersion and deviceModel default to "unknown". enableLog, enableRetry,
     * enableCache, enableEncryption, enableSync, enableCompression and enableNotify default to
     * true. legacyCodes starts as an empty set, and every other field keeps Java's default of
     * zero, false or null.
     */
    public static final class Builder {
        public String appName = "unknown";
        public String appVersion = "unknown";
        public int platform = 0;
        public String deviceModel = "unknown";
        public int retryCount = 0;
        public String host;
        public String region;
        public int readTimeout = 0;
        public int connectTimeout = 0;

        public boolean enableLog = true;
        public boolean enableRetry = true;
        public boolean enableCache = true;
        public boolean enableEncryption = true;
        public boolean debug = false;

        public int maxRetries = 0;
        /**
         * Left null unless set, and the config copies that null through unchanged.
         */
        public Integer errorCode;

        public boolean enableSync = true;
        public boolean enableCompression = true;
        public boolean enableNotify = true;

        /**
         * The only collection here with a non-null default; the other sets, lists and maps start
         * null.
         */
        public Set<Integer> legacyCodes = new HashSet<>();
        public Set<Integer> visibleCodes;
        public Set<Integer> ignoredCodes;
        public Set<Integer> allowedCodes;

        public long timestamp = 0L;

        public Set<String> blockedTags;

        public Set<TagInfo> excludedTags;

        public NetworkConfig networkConfig;
        public Map<String, Set<Integer>> codeMap;

        public Set<String> mutedTags;
        public Set<String> hiddenTags;
        public Set<String> whitelist;
        public List<String> excludedNames;
        public int sortOrder;

        public String sortKey;

        /**
         * Has no default, unlike appName and appVersion, so it stays null if unset.
         */
        public String sdkVersion;
        public String localeTag;

        public KLog logger;

        public boolean initialized;

        public boolean forceRefresh;

        public boolean enablePush;
        public boolean enableDedup;
        public boolean enableRealtime;
        public boolean enableHeartbeat;

        public int retryLimit;
        public int workerCount;

        public boolean enablePreload;
        public boolean enableWarmup;

        public int pageSize;
        public int windowSize;

        public boolean enableBackup;

        public boolean enableMetrics;
        public boolean enableTrace;
        public boolean enableAnalytics;
        public boolean enableAudit;

        public boolean enableSort;
        public boolean enableMerge;

        public boolean enableThrottle;

        public boolean enableCrypto;

        public long lastSeq;
        public boolean enableReconnect;

        public boolean syncEnabled;
        public boolean enableFallback;

        public int limit;

        public long heartbeatInterval;
        public int threadCount;

        public Supplier<String> tokenSupplier;
        public boolean enableMirror;
        public Map<String, List<Integer>> fallbackCodes;
        public float scaleFactor;

        public boolean enableAutoLogin;

        public Builder() {
        }
    }

    /**
     * Returns the live set, not a copy, so a caller adding to it changes this config.
     */
    public Set<String> getHiddenTags() {

        return hiddenTags;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    /**
     * Like getHiddenTags, returns the live set, which may be null.
     */
    public Set<String> getMutedTags() {
        return mutedTags;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public Set<Integer> getVisibleCodes() {
        return visibleCodes;
    }

}
