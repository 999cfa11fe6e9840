package app.image.manager;

import com.velbeno.image.cache.CacheKeyOptions;

import java.util.HashMap;
import java.util.Map;

import app.executor.TypefaceConfig;
import ellerix.ForwardingReporter;
import strategy.LoadStrategy;

/**
 * Settings of the image component, read by ImageManager through ImageManager.config. Each field
 * starts at the value ImageManager's getter returns when there is no config.
 */
public class ImageUrlProperties {

    /**
     * Sample ratios used when no config or no rule gives one.
     */
    public static double defaultSuccessRatio;
    public static double defaultCanceledRatio;
    public static double defaultErrorRatio;

    public int retryCount = 2;
    public int poolSize = 5;
    public int cacheTimeout = 60;
    public Map<String, String> extraHeaders;
    public int readTimeout = 5000;
    public int metricsLevel;
    public int priority = 1;
    public int maxSize = -1;
    public DecodeMode decodeMode = DecodeMode.DEFAULT;
    public boolean autoClean;
    public boolean memoryCacheOff = true;
    public boolean compressEnabled;
    public boolean diskCacheOff = true;
    public boolean strictMode;
    public boolean animated;
    public boolean debugLog;
    public boolean fontPreload;
    public boolean fontCache;
    public boolean syncLoad;
    public boolean traceEnabled;
    public boolean blurEnabled;
    public boolean fadeIn = true;
    public boolean resizeEnabled;
    public boolean cropEnabled;
    public boolean roundEnabled;
    public boolean prefetchEnabled;
    public boolean enableCronet;
    public boolean enablePreloadHeader;
    /**
     * -1 or lower turns the fade threshold off.
     */
    public float fadeThreshold = -1.0f;
    public int timeoutMillis = 3000;
    public int sampleRate = -1;
    public LoadStrategy defaultPolicy = LoadStrategy.DEFAULT;
    public CacheKeyOptions cacheKeyOptions = CacheKeyOptions.URL_WITHOUT_HOST;
    public float defaultRatio = 0.9f;
    public boolean webpEnabled;
    public boolean rgb565Enabled;
    public boolean gifEnabled;
    public boolean hardwareDecode;
    public int quality = 27;
    public long maxBytes = -1;
    public ForwardingReporter defaultConfig;
    public TypefaceConfig fontConfig;
    public int memoryBudgetMb = 1024;
    public int diskBudget = 16 * 1024 * 1024;
    public int threadLimit = 5;
    /**
     * JSON array of {"beginTime", "endTime"} objects; "[]" means no peak time.
     */
    public String peakTrafficConfig = "[]";
    public Map<String, Double> bizRatios = new HashMap<>();
    /**
     * Keys are regular expressions matched against the whole host.
     */
    public Map<String, Double> hostPatternRatios = new HashMap<>();
    public Map<String, Double> localeRatios = new HashMap<>();
    public Map<String, Double> forbiddenRatios = new HashMap<>();
    public Map<String, Double> statusRatios = new HashMap<>();
    public String romVersion = "";

    public enum DecodeMode {
        DEFAULT
    }
}
