/*
 * Central read point for image-loading defaults. A single static config object, assigned from
 * outside, backs the getters, and each config-backed getter falls back to a fixed default when
 * config is null. Most values pass straight through. getElleRix lazily builds a shared metrics
 * instance, getPeakTrafficConfig parses a JSON string once into a cached map, and getRatio picks a
 * ratio by checking several keyed maps in a fixed order before the status defaults. Because config
 * is read on every call, replacing it changes later results, except for the peak-traffic map,
 * which keeps its first parsed contents.
 */
package app.image.manager;

import com.velbeno.image.cache.CacheKeyOptions;
import com.velbeno.image.common.log.Log;
import com.velbeno.image.metrics.ElleRix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;
import app.executor.TypefaceConfig;
import app.executor.TypefaceDefaults;
import ellerix.ForwardingReporter;
import strategy.LoadStrategy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片组件默认配置管理类。
 */
public class ImageManager {

    public final static PostMaskPresenter defaultProvider = new IccSegmentIdentifier();
    /**
     * Filled by getPeakTrafficConfig and returned itself, not a copy, so a caller's writes change
     * what later calls see; this class never clears it.
     */
    public static ConcurrentHashMap<String, String> peakTrafficCache = new ConcurrentHashMap<>();

    /**
     * Stays null until assigned from outside; getListener returns it as is.
     */
    public static StringCallback listener;
    /**
     * When null, the getters below return their built-in defaults. It is read afresh on each call,
     * so assigning it later affects only later calls.
     */
    public static ImageUrlProperties config;

    public static StringCallback getListener() {
        return listener;
    }

    public static int getRetryCount() {
        if (config != null) {
            return config.retryCount;
        } else {
            return 2;
        }
    }

    public static int getPoolSize() {
        if (config != null) {
            return config.poolSize;
        } else {
            return 5;
        }
    }

    public static int getCacheTimeout() {
        if (config == null) {
            return 60;
        } else {
            return config.cacheTimeout;
        }
    }

    public static Map<String, String> getExtraHeaders() {
        if (config != null) {
            return config.extraHeaders;
        } else {
            return null;
        }
    }

    public static int getReadTimeout() {
        if (config != null) {
            return config.readTimeout;
        } else {
            return 5000;
        }
    }

    /**
     * Creates the shared ElleRix only when a config exists with metricsLevel above 0. The second
     * null check inside the lock stops two threads that both saw null from building two instances.
     * Once built, the instance is reused, but a missing config or a level of 0 makes this return
     * null again.
     */
    public static ElleRix getElleRix() {
        if(config != null) {
            if(config.metricsLevel > 0) {
                if (ElleRix.instance == null) {
                    synchronized (ElleRix.class) {
                        if (ElleRix.instance == null) {
                            // getMetricsLevel() reads the same config.metricsLevel, which is
                            // already known to be above 0 here.
                            ElleRix.instance = new ElleRix(getMetricsLevel());
                        }
                    }
                }
                return ElleRix.instance;
            } else {
                return null;
            }
        }
        return null;
    }

    public static int getPriority() {
        if (config != null) {
            return config.priority;
        } else {
            return 1;
        }
    }

    public static int getMaxSize() {
        if (config != null) {
            return config.maxSize;
        } else {
            return -1;
        }
    }

    @NonNull
    public static ImageUrlProperties.DecodeMode getDecodeMode() {
        // Falls back both when config is null and when its decodeMode is unset, which is what lets
        // the method keep its @NonNull promise.
        if (config != null && config.decodeMode != null) {
            return config.decodeMode;
        } else {
            return ImageUrlProperties.DecodeMode.DEFAULT;
        }
    }

    public static int getMetricsLevel() {
        if (config == null) {
            return 0;
        } else {
            return config.metricsLevel;
        }
    }

    public static boolean isAutoClean() {
        return config != null && config.autoClean;
    }

    /**
     * Unlike most flags here, this defaults to true without a config, so memory caching stays off
     * until a config turns it on; isDiskCacheOff and isFadeIn default to true the same way.
     */
    public static boolean isMemoryCacheOff() {
        return config == null || config.memoryCacheOff;
    }

    public static boolean isCompressEnabled() {
        return config != null && config.compressEnabled;
    }

    public static boolean isDiskCacheOff() {
        return config == null || config.diskCacheOff;
    }

    public static boolean isStrictMode() {
        return config != null && config.strictMode;
    }

    public static boolean isAnimated() {
        return config != null && config.animated;
    }

    public static boolean isDebugLog() {
        return config != null && config.debugLog;
    }

    public static boolean isFontPreload() {
        return config != null && config.fontPreload;
    }

    public static boolean isFontCache() {
        return config != null && config.fontCache;
    }

    public static boolean isSyncLoad() {
        return config != null && config.syncLoad;
    }

    public static boolean isTraceEnabled() {
        return config != null && config.traceEnabled;
    }

    public static boolean isBlurEnabled() {
        return config != null && config.blurEnabled;
    }

    public static boolean isFadeIn() {
        return config == null || config.fadeIn;
    }

    public static boolean isResizeEnabled() {
        return config != null && config.resizeEnabled;
    }

    public static boolean isCropEnabled() {
        return config != null && config.cropEnabled;
    }

    public static boolean isRoundEnabled() {
        return config != null && config.roundEnabled;
    }

    public static boolean isPrefetchEnabled() {
        return config != null && config.prefetchEnabled;
    }

    public static boolean getFadeThreshold() {
        // Returns a boolean despite the name: true only when a config exists and its fadeThreshold
        // is above -1.0. For example, 0.0 gives true and -1.0 gives false.
        return config != null && config.fadeThreshold > -1.0f;
    }

    public static int getTimeoutMillis() {
        if (config != null) {
            return config.timeoutMillis;
        } else {
            return 3000;
        }
    }

    public static int getSampleRate() {
        if (config != null) {
            return config.sampleRate;
        } else {
            return -1;
        }
    }

    @NonNull
    public static LoadStrategy getDefaultPolicy() {
        if (config != null && config.defaultPolicy != null) {
            return config.defaultPolicy;
        } else {
            return LoadStrategy.DEFAULT;
        }
    }

    /**
     * With a config present, its value is returned as is, even if that field is null; only a
     * missing config yields URL_WITHOUT_HOST.
     */
    public static CacheKeyOptions getCacheKeyOptions() {
        if (config == null) {
            return CacheKeyOptions.URL_WITHOUT_HOST;
        } else {
            return config.cacheKeyOptions;
        }
    }

    public static float getDefaultRatio() {
        if (config != null) {
            return config.defaultRatio;
        } else {
            return 0.9f;
        }
    }

    public static boolean isWebpEnabled() {
        return config != null && config.webpEnabled;
    }

    /**
     * Off without a config: requests then decode with the pipeline's default bitmap config.
     */
    public static boolean isRgb565Enabled() {
        return config != null && config.rgb565Enabled;
    }

    public static boolean isGifEnabled() {
        return config != null && config.gifEnabled;
    }

    public static boolean isHardwareDecode() {
        return config != null && config.hardwareDecode;
    }

    public static int getQuality() {
        if (config != null) {
            return config.quality;
        } else {
            return 27;
        }
    }

    public static long getMaxBytes() {
        if (config != null) {
            return config.maxBytes;
        } else {
            return -1;
        }
    }

    @NonNull
    public static ForwardingReporter getDefaultConfig() {
        if (config != null && config.defaultConfig != null) {
            return config.defaultConfig;
        } else {
            // A new ForwardingReporter is made on each call when none is configured, so callers
            // never share that fallback object.
            return new ForwardingReporter();
        }
    }

    public static TypefaceConfig getFontConfig() {
        if (config != null && config.fontConfig != null) {
            return config.fontConfig;
        } else {
            return TypefaceDefaults.getDefault();
        }
    }

    public static int getMemoryBudget() {
        if (config == null) {
            // The result is in bytes. Without a config, 1 << 30 is 1,073,741,824. A configured
            // budget is given in megabytes and is scaled here, so 64 gives 67,108,864.
            return 1 << 30;
        } else {
            return config.memoryBudgetMb * 1024 * 1024;
        }
    }

    public static int getDiskBudget() {
        if (config != null) {
            return config.diskBudget;
        } else {
            // 16 * 1024 * 1024 is 16,777,216 bytes. A configured diskBudget is returned unscaled,
            // unlike the megabyte figure in getMemoryBudget.
            return 16 * 1024 * 1024;
        }
    }

    public static int getThreadLimit() {
        if (config != null) {
            return config.threadLimit;
        } else {
            return 5;
        }
    }

    @NonNull
    public static Map<String, String> getPeakTrafficConfig() {
        if (config == null) {
            // Without a config, the cache is returned whether it is empty or was filled by an
            // earlier call.
            return peakTrafficCache;
        }
        try {
            // Parses only while the cache is empty, so the first successful parse sticks for the
            // life of the process even if config is replaced.
            if (peakTrafficCache.size() == 0) {
                // The string is parsed before the "[]" test, so text that isn't a JSON array
                // throws here and is logged below, leaving the map empty.
                JSONArray jsonArray = new JSONArray(config.peakTrafficConfig);
                if (config.peakTrafficConfig.equals("[]")) {
                    // An empty array stores "-1" for both times. Otherwise both times come from
                    // the first element only, and any further elements are ignored.
                    peakTrafficCache.put("beginTime", "-1");
                    peakTrafficCache.put("endTime", "-1");
                } else {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    peakTrafficCache.put("beginTime", jsonObject.getString("beginTime"));
                    peakTrafficCache.put("endTime", jsonObject.getString("endTime"));
                }
            }
        } catch (JSONException e) {
            // The map is still returned after a failure, so the result is never null even when
            // nothing was parsed.
            Log.e("ImageManager", "Error parsing JSON when get peakTrafficConfig: " + e.getMessage());
        }
        return peakTrafficCache;
    }

    /**
     * Returns the first hit in a fixed order: biz, then the first host pattern that matches, then
     * locale, then forbidden, then status. If none hits, or a lookup throws, the built-in status
     * defaults apply. For example, a biz entry of 0.5 wins over a matching host pattern of 0.1.
     */
    public static double getRatio(@NonNull final String status, final String biz, final String host, final String forbidden, final String localeref) {
        if (config == null) {
            // Without a config only the status matters: "success", "canceled" and "error" map to
            // the ImageUrlProperties defaults, and any other status gives 0.
            switch (status) {
                case "success":
                    return ImageUrlProperties.defaultSuccessRatio;
                case "canceled":
                    return ImageUrlProperties.defaultCanceledRatio;
                case "error":
                    return ImageUrlProperties.defaultErrorRatio;
                default:
                    return 0;
            }
        }
        try {
            if (biz != null && !biz.isEmpty()) {
                Double r = config.bizRatios.get(biz);
                if (r != null) {
                    return r;
                }
            }
            if (host != null && !host.isEmpty()) {
                for (final String reg: config.hostPatternRatios.keySet()) {
                    // Pattern.matches requires the regex to match the whole host, and the first
                    // matching key in the map's iteration order wins.
                    if (Pattern.matches(reg, host)) {
                        return config.hostPatternRatios.get(reg).doubleValue();
                    }
                }
            }
            if (localeref != null && !localeref.isEmpty()) {
                Double r = config.localeRatios.get(localeref);
                if (r != null) {
                    return r;
                }
            }
            if (forbidden != null && !forbidden.isEmpty()) {
                Double r = config.forbiddenRatios.get(forbidden);
                if (r != null) {
                    return r;
                }
            }

            Double r = config.statusRatios.get(status);
            if (r != null) {
                return r;
            }
        } catch (Exception e) {
            // Any exception, such as an invalid regex or a null map, is logged and falls through
            // to the same status defaults used without a config.
            Log.e("ImageManager", "Get ratio failed, default ratio for " + status + " will go into effect. " + e);
        }
        switch (status) {
            case "success":
                return ImageUrlProperties.defaultSuccessRatio;
            case "canceled":
                return ImageUrlProperties.defaultCanceledRatio;
            case "error":
                return ImageUrlProperties.defaultErrorRatio;
            default:
                return 0;
        }
    }

    /**
     * Single-string callback; listener holds the one instance this class exposes.
     */
    public interface StringCallback {
        void onResult(String text);
    }

    /** Receives the image library's custom events (a type and its message). */
    public interface EventReporter {
        void reportCustomEvent(String type, String message);
    }
}
