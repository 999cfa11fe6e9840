/*
 * Copies figures from one image load into the fields of an ElleRix record: caller details, encoded
 * and decoded sizes, network attempts, cache occupancy, disk entry properties, error and cancel
 * codes, and timings. Every method is static and writes into the ElleRix it is given. The shared
 * state is FORMAT_DECODER_MAP and the ImageFormats.SUPPORTED_FORMATS list that is filled on first
 * use. Some results depend on call order: fillErrorInfo sets stat.status, which fillErrorCode
 * checks. computeHodorIntervals fills the intervals the network fillers copy. fillImageInfo sets
 * the format that setDecoderName looks up, and stat.dataSource must be set before
 * fillDecodedCacheSource and fillRequestParams.
 */
package com.velbeno.image.metrics;

import android.net.Uri;
import android.os.Looper;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.statfs.StatFsHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.performance.overhead.battery.monitor.BatteryMonitor;
import com.velbeno.image.cache.DiskEntryPropertiesManager;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.cdn.CdnResizeMode;
import com.velbeno.image.common.log.Log;
import com.velbeno.image.network.ImageHttpStatistics;
import com.velbeno.image.network.NetworkRequestInfo;

import androidx.annotation.NonNull;

import cachekey.EncodedCacheKey;

import image.request.ImageCdnConfig;
import image.request.ResolvedImageRequest;

import com.google.common.collect.ImmutableList;

import core.PipelineConfig;
import core.PipelineFactory;

import foreground.AppForegroundState;

import imageformat.ImageFormats;

import imagenetwork.ImageNetworkConfig;

import manager.ImageConfig;
import app.image.manager.ImageManager;

import memorycache.BitmapCache;
import memorycache.BitmapCacheKey;
import memorycache.CacheGroup;
import memorycache.CacheKeyFactory;
import memorycache.ImageCache;
import memorycache.NamedCacheFactory;

import com.google.gson.JsonObject;

import options.ResizeParams;

import pipeline.CacheSizeRegistry;
import pipeline.DiskEntryProperties;
import pipeline.ImagePipelineFlags;
import pipeline.IndependentCacheRegistry;
import pipeline.KeyConfigStore;

import producer.CacheTypeNames;
import producer.ProducerContext;
import producer.StatusStrings;
import imagenetwork.StatusNames;

import cdn.resize.ResizeModeMapper;

import store.ResourceMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("java:S1192")
public class ElleRixUtils {

    private static final String TAG = "ElleRixUtils";

    /**
     * Keys are upper-case format names, matching the upper-cased meta.format written by
     * fillImageInfo and fillNetworkInfos. Several formats share one decoder name, so the map
     * cannot be inverted to recover a format. The map is public and can be changed at runtime, and
     * any such change also changes what setDecoderName reports.
     */
    public static final Map<String, String> FORMAT_DECODER_MAP = new HashMap<String, String>() {
        {
            put("PNG", "libpng");
            put("JPEG", "libjpeg-turbo");
            put("GIF", "libgif");
            put("KPG", "HeifImageDecoderSoft");
            put("HEIF", "HeifImageDecoderSoft");
            put("KVIF", "HeifImageDecoderSoft");
            put("WEBP_LOSSLESS", "libwebp");
            put("WEBP_EXTENDED", "libwebp");
            put("WEBP_SIMPLE", "libwebp");
            put("WEBP_ANIMATED", "libwebp");
            put("WEBP_EXTENDED_WITH_ALPHA", "libwebp");
        }
    };

    /**
     * Each interval is the next timestamp minus the one before it, so the seven results chain from
     * producerStart to producerFinish. Example: producerStart 100 and fetchStart 120 give
     * producerStartToFetchTime 20, and all seven intervals add up to producerFinish minus
     * producerStart. A timestamp that was never set makes the two intervals next to it
     * meaningless. Call this before fillNetworkInfos or fillNetworkInfoList, because they copy
     * these interval fields as they stand.
     */
    public static void computeHodorIntervals(ImageHttpStatistics imageHttpStatistics) {
        imageHttpStatistics.mHodorTimeStampInfo.producerStartToFetchTime = imageHttpStatistics.mHodorTimeStampInfo.fetchStart - imageHttpStatistics.mHodorTimeStampInfo.producerStart;
        imageHttpStatistics.mHodorTimeStampInfo.fetchToEnqueueTime = imageHttpStatistics.mHodorTimeStampInfo.enqueueStart - imageHttpStatistics.mHodorTimeStampInfo.fetchStart;
        imageHttpStatistics.mHodorTimeStampInfo.enqueueToDoRequestTime = imageHttpStatistics.mHodorTimeStampInfo.doRequestStart - imageHttpStatistics.mHodorTimeStampInfo.enqueueStart;
        imageHttpStatistics.mHodorTimeStampInfo.doRequestToTaskFinishTime = imageHttpStatistics.mHodorTimeStampInfo.taskFinish - imageHttpStatistics.mHodorTimeStampInfo.doRequestStart;
        imageHttpStatistics.mHodorTimeStampInfo.taskFinishToReturnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.returnResponse - imageHttpStatistics.mHodorTimeStampInfo.taskFinish;
        imageHttpStatistics.mHodorTimeStampInfo.returnResponseToOnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.onResponse - imageHttpStatistics.mHodorTimeStampInfo.returnResponse;
        imageHttpStatistics.mHodorTimeStampInfo.onResponseToProducerFinishTime = imageHttpStatistics.mHodorTimeStampInfo.producerFinish - imageHttpStatistics.mHodorTimeStampInfo.onResponse;
    }

    /**
     * Returns -1 for null and for any text Integer.parseInt rejects. For example, "12a", " 42"
     * (parseInt does not trim spaces) and "3000000000" (too large for an int) all give -1. Because
     * -1 is also a valid parsed value, callers cannot tell "-1" apart from bad input.
     */
    public static int parseIntOrMinusOne(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The name is set only when the decode status differs from StatusNames.statusToString(3) and a
     * format is known. The map lookup needs the upper-case format that fillImageInfo stores. A
     * format missing from the map, such as "BMP", sets decoderName to null.
     */
    public static void setDecoderName(@NonNull ElleRix elleRix) {
        if (!elleRix.decode.status.equals(StatusNames.statusToString(3))) {
            if (!elleRix.meta.format.isEmpty()) {
                elleRix.decode.decoderName = FORMAT_DECODER_MAP.get(elleRix.meta.format);
            }
        }
    }

    /**
     * The in-use heap figure is read at the moment of the call, so it reflects memory when the
     * record is filled, not when the load started.
     */
    public static void fillMemoryAndCpu(@NonNull ElleRix elleRix) {
        ElleRix.SystemProfile systemProfile = elleRix.systemProfile;
        systemProfile.inBackground = AppForegroundState.state.get();
        Runtime runtime = Runtime.getRuntime();
        runtime.maxMemory();
        // The heap in use is the allocated heap minus its free part: totalMemory 256 MB with
        // freeMemory 56 MB records 200 MB.
        systemProfile.memUsage = runtime.totalMemory() - runtime.freeMemory();
        systemProfile.cpuUsage = BatteryMonitor.getCpuUsage();
    }

    /**
     * Only messages containing the exact text "Pool hard cap violation" are forwarded. The message
     * is only read when a listener exists, so a null message fails only in that case.
     */
    public static void reportPoolViolation(String message) {
        if (ImageManager.getListener() != null && message.contains("Pool hard cap violation")) {
            ImageManager.getListener().onEvent(message);
        }
    }

    /**
     * The match is case-sensitive, which is why callers upper-case the content subtype before
     * asking. A null input returns false without touching the shared list.
     */
    public static boolean isKnownImageFormat(String imageFormat) {
        if (imageFormat == null) {
            return false;
        }

        // These three names are accepted before the list is consulted, so they pass even though no
        // list entry has to match them.
        if (imageFormat.equals("KPG") || imageFormat.equals("KVIF")
            || imageFormat.equals("WEBP")) {
            return true;
        }

        // The shared list is built lazily on the first call that gets this far and then reused. It
        // holds eleven formats; the capacity of 9 is only the initial size of the ArrayList.
        if (ImageFormats.SUPPORTED_FORMATS == null) {
            List<ImageFormat> formatList = new ArrayList<>(9);
            formatList.add(ImageFormats.JPEG);
            formatList.add(ImageFormats.PNG);
            formatList.add(ImageFormats.GIF);
            formatList.add(ImageFormats.BMP);
            formatList.add(ImageFormats.ICO);
            formatList.add(ImageFormats.WEBP_SIMPLE);
            formatList.add(ImageFormats.WEBP_LOSSLESS);
            formatList.add(ImageFormats.WEBP_EXTENDED);
            formatList.add(ImageFormats.WEBP_EXTENDED_WITH_ALPHA);
            formatList.add(ImageFormats.WEBP_ANIMATED);
            formatList.add(ImageFormats.HEIF);
            ImageFormats.SUPPORTED_FORMATS = ImmutableList.copyOf(formatList);
        }
        // Each listed format is compared through the value its a() returns, and the first equal
        // one ends the search.
        for (ImageFormat knownImageFormat : ImageFormats.SUPPORTED_FORMATS) {
            if (imageFormat.equals(knownImageFormat.a())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing key leaves requestMerged unchanged. A key that is present but maps to null sets
     * requestMerged to null. Any value that is not a Boolean makes the cast throw
     * ClassCastException.
     */
    public static void fillRequestMerged(ElleRix elleRix, @NonNull Map<String, Object> extras) {
        if (!extras.containsKey("is_request_merged")) {
            return;
        }
        Boolean isRequestMerged = (Boolean) extras.get("is_request_merged");
        elleRix.stat.requestMerged = isRequestMerged;
    }

    /**
     * A null resizeParams leaves the earlier thumbnail size in place rather than clearing it.
     */
    public static void fillResizeInfo(@NonNull ElleRix elleRix, ResizeParams resizeParams) {
        if (resizeParams == null) {
            return;
        }
        elleRix.options.thumbnailHeight = resizeParams.height;
        elleRix.options.thumbnailWidth = resizeParams.width;
    }

    /**
     * Scans one bitmap memory cache and counts decoded images whose pixel count reaches the
     * big-image threshold. Each hit increments decodedMemBigImageCount and adds the key's a()
     * value to bigImageDetail. Counts are added to the existing totals rather than reset, so
     * scanning several caches or calling twice accumulates.
     */
    public static void countBigBitmapHits(ElleRix elleRix, BitmapCache<CacheKey, ImageCache.CacheEntry<CacheKey, com.facebook.imagepipeline.image.CloseableImage>> bitmapMemoryCache) {
        List<CacheKey> keyList;
        // The keys are copied while holding the cache's monitor so the map is not iterated during
        // a change. Entry lookups then happen outside the lock to keep it short.
        synchronized (bitmapMemoryCache) {
            keyList = new ArrayList<>(bitmapMemoryCache.entries.keySet());
        }
        for (CacheKey cacheKey : keyList) {
            ImageCache.CacheEntry<CacheKey, com.facebook.imagepipeline.image.CloseableImage> entry = bitmapMemoryCache.getEntry(cacheKey);
            // An entry removed after the key snapshot comes back null and is skipped. Entries
            // whose value fails y() are skipped as well.
            if (entry != null && entry.value.y()) {
                com.facebook.imagepipeline.image.CloseableImage image = entry.value.i();

                // This is a pixel count, not a percentage: a 1920x1080 image gives 2,073,600.
                float percent = image.getHeight() * image.getWidth();
                float diskBudget = ImageManager.getDiskBudget();
                ImageConfig config = ImageManager.config;

                // The threshold is the disk budget times bigImageRatio, or times 0.5 when no
                // config is set. With a budget of 4,000,000 and ratio 0.5 the threshold is
                // 2,000,000, so the 1920x1080 image above counts as big.
                boolean hitBigImageRule = percent >= diskBudget * (config != null ? config.bigImageRatio : 0.5F);
                if (hitBigImageRule) {
                    // Both the counter and the detail list grow with each hit and are never
                    // cleared here.
                    elleRix.cache.decodedMemBigImageCount++;
                    elleRix.cache.bigImageDetail.add(cacheKey.a());
                }
            }
        }
    }

    /**
     * Records which named bitmap memory cache served a request. The name is recorded only when the
     * data source is "memory_decoded".
     */
    public static void fillDecodedCacheSource(ElleRix elleRix, ImageRequest imageRequest) {
        // 在各个 named BitmapMemoryCache 中查找包含该请求的缓存
        String cacheName = null;
        if (ImagePipelineFlags.isNamedCacheEnabled()) {
            PipelineFactory factory = Fresco.getImagePipelineFactory();
            NamedCacheFactory namedCacheFactory = (NamedCacheFactory) factory.getNamedCacheFactory();

            // The key is built once with a null caller context and tested against every named
            // cache.
            CacheKey key = Fresco.getImagePipeline().getCacheKeyFactory().getBitmapCacheKey(imageRequest, null);
            String finalKey = cacheName;
            // The first cache that contains the key wins. When several contain it, the iteration
            // order of the caches map decides which name is recorded.
            for (String name : namedCacheFactory.caches.keySet()) {
                ImageCache<CacheKey, com.facebook.imagepipeline.image.CloseableImage> cache = namedCacheFactory.caches.get(name);
                if (cache != null && cache.contains(key)) {
                    finalKey = name;
                    break;
                }
            }
            cacheName = finalKey;
        }

        // stat.dataSource must be non-null here. A memory hit that no named cache claims,
        // including every hit when named caches are off, reports "default". Any other data source
        // clears the name to "".
        if (elleRix.stat.dataSource.equals("memory_decoded")) {
            elleRix.cache.bitmapMemoryCacheName = cacheName == null ? "default" : cacheName;
        } else {
            elleRix.cache.bitmapMemoryCacheName = "";
        }
    }

    // 获取缓存情况，以获取统计数据
    public static void fillCacheStatus(ElleRix elleRix, boolean hitBigImageRule) {
        // Reads the current counts and byte sizes of the pipeline caches and stores them as-is.
        // These are totals for the whole app at this moment, not figures for this request.
        PipelineFactory factory = Fresco.getImagePipelineFactory();

        elleRix.cache.decodedMemCachedCount = factory.getBitmapMemoryCache().getCount();
        elleRix.cache.decodedMemCachedSize = factory.getBitmapMemoryCache().getSizeInBytes();
        elleRix.cache.encodedMemCachedCount = factory.getEncodedMemoryCache().getCount();
        elleRix.cache.encodedMemCachedSize = factory.getEncodedMemoryCache().getSizeInBytes();
        com.facebook.cache.disk.FileCache mainDiskCache = factory.getMainDiskCache();
        com.facebook.cache.disk.FileCache smallDiskCache = factory.getSmallDiskCache();
        // The disk totals start with the main and small disk caches and then add every registered
        // cache group.
        elleRix.cache.diskCachedCount = mainDiskCache.getCount() + smallDiskCache.getCount();
        elleRix.cache.diskCachedSize = mainDiskCache.getSize() + smallDiskCache.getSize();
        // The count comes from the group's cache while the size comes from the group's own
        // getSizeInBytes, matching what the registry tracks.
        for (CacheGroup cacheGroup : Fresco.getImagePipelineFactory().getCacheSizeRegistry().getCacheGroups()) {
            elleRix.cache.diskCachedCount += cacheGroup.cache.getCount();
            elleRix.cache.diskCachedSize += cacheGroup.getSizeInBytes();
        }

        // hit_big_image_rule and the in-use bitmap size are reported only when auto-clean or
        // compression is on. The in-use size comes from the named factory when named caches are
        // enabled and from the default provider otherwise.
        if (ImageManager.isAutoClean() || ImageManager.isCompressEnabled()) {
            elleRix.extraMessage.addProperty("hit_big_image_rule", hitBigImageRule);
            if (ImagePipelineFlags.isNamedCacheEnabled())
                elleRix.extraMessage.addProperty("decoded_mem_cached_in_use_size", factory.getNamedCacheFactory().getInUseSize());
            else
                elleRix.extraMessage.addProperty("decoded_mem_cached_in_use_size", factory.getBitmapCacheProvider().getInUseSize());
        }


        // 检查是否完全命中“大图”判定依据
        if (hitBigImageRule) {
            // With named caches on, every named cache is scanned, so an image held in two caches
            // is counted twice. Otherwise only the default bitmap cache is scanned.
            if (ImagePipelineFlags.isNamedCacheEnabled()) {
                PipelineFactory afactory = Fresco.getImagePipelineFactory();
                NamedCacheFactory namedCacheFactory = (NamedCacheFactory) afactory.getNamedCacheFactory();

                Objects.requireNonNull(namedCacheFactory);
                // The bitmap caches are gathered first, so the scan below does not run while the
                // caches map itself is being iterated.
                List<BitmapCache<CacheKey, ImageCache.CacheEntry<CacheKey, com.facebook.imagepipeline.image.CloseableImage>>> caches = new ArrayList<>();
                for (ImageCache<CacheKey, com.facebook.imagepipeline.image.CloseableImage> cache : namedCacheFactory.caches
                    .values()) {
                    caches.add(cache.getBitmapCache());
                }
                for (BitmapCache<CacheKey, ImageCache.CacheEntry<CacheKey, com.facebook.imagepipeline.image.CloseableImage>> bitmapMemoryCache : caches) {
                    countBigBitmapHits(elleRix, bitmapMemoryCache);
                }
            } else {
                BitmapCache<CacheKey, ImageCache.CacheEntry<CacheKey, com.facebook.imagepipeline.image.CloseableImage>> bitmapMemoryCache = Fresco.getImagePipelineFactory().getBitmapCacheProvider().getBitmapCache();
                countBigBitmapHits(elleRix, bitmapMemoryCache);
            }
        }
    }

    /**
     * Null caller fields leave whatever the record already holds, so defaults set earlier survive.
     */
    public static void fillCallerInfo(@NonNull CallerContext callerContext, @NonNull ElleRix elleRix) {
        String bizName = callerContext.name;
        if (bizName != null) {
            elleRix.bizInfo.name = bizName;
        }
        // Unlike the nullable fields around it, the duplicated flag is always copied.
        elleRix.stat.isDuplicated = callerContext.duplicated;
        String bizKey = callerContext.getKey();
        if (bizKey != null) {
            elleRix.bizInfo.key = bizKey;
        }
        String bizSource = callerContext.source;
        if (bizSource != null) {
            elleRix.bizInfo.source = bizSource;
        }
        Enum bizType = callerContext.type;
        if (bizType != null) {
            // The enum's toString value is lower-cased, so a constant printed as HOME is reported
            // as "home".
            elleRix.bizInfo.type = bizType.toString().toLowerCase();
        }
        String photoId = callerContext.photoId;
        if (photoId != null) {
            elleRix.extraMessage.addProperty("photo_id", photoId);
        }
        // callerClass must be non-null. An empty value is skipped so no blank caller_class
        // property is added.
        if (!callerContext.callerClass.isEmpty()) {
            elleRix.extraMessage.addProperty("caller_class", callerContext.callerClass);
        }
    }

    /**
     * Sets the final error code, but only when stat.status equals event name 5, so fillErrorInfo
     * must already have set the status. It chooses between a fixed code for empty content and the
     * code passed in.
     */
    public static void fillErrorCode(@NonNull ElleRix elleRix, int errorCode) {
        if (elleRix.stat.status.equals(StatusStrings.getEventName(5))) {
            // 不修改已经设置的非成功的errorCode
            if (elleRix.stat.errorCode != ErrorCodeEnum.SUCCESS.getErrorCode()) {
                // A non-success code set earlier, for example from a network attempt, takes
                // priority over the one passed here.
                return;
            }

            // 根据meta.size判断真实的错误码
            if (elleRix.meta.size == 0) {
                // Zero encoded bytes maps to META_SIZE_ZERO_ERROR whatever code was passed. The
                // unset value -1 is not zero, so it falls through to the passed code.
                elleRix.stat.errorCode = ErrorCodeEnum.META_SIZE_ZERO_ERROR.getErrorCode();
            } else {
                elleRix.stat.errorCode = errorCode;
                // 只有未知错误码才保留错误信息
                if (!ErrorCodeEnum.getUnknownErrorCodeSet().contains(elleRix.stat.errorCode)){
                    // The message is kept only for codes in the unknown set. For every known code
                    // it is cleared, since the code alone identifies the failure.
                    elleRix.stat.errorMessage = "";
                }
            }
        }
    }

    /**
     * Each key is optional, and a missing key leaves the earlier value. The numeric values must be
     * boxed Integers: a Long or a String makes the (int) cast throw ClassCastException, which is
     * not caught here.
     */
    public static void fillImageInfo(@NonNull ElleRix elleRix, @NonNull Map<String, Object> extras) {
        Object typedExtra = extras.get("image_format");
        if (typedExtra != null) {
            // The format is upper-cased so it matches FORMAT_DECODER_MAP keys and
            // isKnownImageFormat, for example "webp_simple" becomes "WEBP_SIMPLE".
            elleRix.meta.format = ((String) typedExtra).toUpperCase();
        }
        typedExtra = extras.get("encoded_size");
        if (typedExtra != null) {
            // This overwrites the -1 default that the network fillers check before using the
            // downloaded byte count.
            elleRix.meta.size = (int) typedExtra;
        }
        typedExtra = extras.get("encoded_width");
        if (typedExtra != null) {
            elleRix.meta.width = (int) typedExtra;
        }
        typedExtra = extras.get("encoded_height");
        if (typedExtra != null) {
            elleRix.meta.height = (int) typedExtra;
        }
    }

    /**
     * The two keys are read in order. If the height fails, the width already stored stays in
     * place.
     */
    public static void fillDecodedSize(@NonNull ElleRix elleRix, @NonNull Map<String, Object> extras) {
        try {
            if (extras.containsKey("decoded_width")) {
                elleRix.decode.decodedWidth = (int) extras.get("decoded_width");
            }
            if (extras.containsKey("decoded_height")) {
                elleRix.decode.decodedHeight = (int) extras.get("decoded_height");
            }
        } catch (Exception e){
            // A key that maps to null fails when it is unboxed, and a non-Integer value fails the
            // cast. Both are logged and ignored rather than thrown.
            Log.w(TAG, "get decode width and height error");
        }
    }

    /**
     * Turns each download attempt into a RequestInfo and copies one chosen attempt into
     * elleRix.network. That attempt is the one at index getPoolSize() or the last one, whichever
     * comes first. Unless hardware decode is on, the list stops one entry after that index.
     */
    public static void fillNetworkInfos(@NonNull List<ImageHttpStatistics> imageHttpStatisticsList, @NonNull ElleRix elleRix) {
        List<ElleRix.NetworkInfo2.RequestInfo> requestInfoList = new ArrayList<>();
        int ipRetryCount = 0;
        // Hodor timing fields are copied only for attempts whose status equals this status name.
        String hodorDownloadStatus = StatusNames.statusToString(0);
        for (int i = 0; i < imageHttpStatisticsList.size(); i++) {
            ImageHttpStatistics imageHttpStatistics = imageHttpStatisticsList.get(i);
            // A null statistics entry is skipped entirely: it adds no RequestInfo, no retries, and
            // cannot be chosen as the network source.
            if (imageHttpStatistics == null) {
                continue;
            }

            NetworkRequestInfo networkRequestInfo = imageHttpStatistics.mRequestInfo;
            ElleRix.NetworkInfo2.RequestInfo requestInfo;
            if (networkRequestInfo == null) {
                // An entry with no request info still adds a null slot to the list, so positions
                // in requests follow the input order.
                requestInfo = null;
            } else {
                requestInfo = new ElleRix.NetworkInfo2.RequestInfo();
                requestInfo.status = networkRequestInfo.mDownloadStatus;
                requestInfo.url = networkRequestInfo.mUrl;
                if (networkRequestInfo.mRemoteIp != null) {
                    requestInfo.serverIp = networkRequestInfo.mRemoteIp;
                }
                requestInfo.protocol = networkRequestInfo.mProtocol;
                requestInfo.httpCode = networkRequestInfo.mHttpCode;
                requestInfo.kimgProxy = imageHttpStatistics.mKimgProxy;
                requestInfo.receivedSize = imageHttpStatistics.mByteSize;
                requestInfo.networkCost = networkRequestInfo.mNetworkCost;
                requestInfo.dnsCost = networkRequestInfo.mDnsCost;
                requestInfo.connectCost = networkRequestInfo.mConnectCost;
                requestInfo.contentLength = networkRequestInfo.mContentLength;
                requestInfo.waitingResponseCost = networkRequestInfo.mWaitingResponseCost;
                requestInfo.responseCost = networkRequestInfo.mResponseCost;
                // The Hodor timings are copied only for matching attempts, so other attempts leave
                // these fields at their defaults.
                if (requestInfo.status.equals(hodorDownloadStatus)) {
                    requestInfo.hodorBeforeNetDur = imageHttpStatistics.mHodorTimeStampInfo.hodorBeforeNetDur;
                    requestInfo.hoodrDlNetDur = imageHttpStatistics.mHodorTimeStampInfo.hoodrDlNetDur;
                    requestInfo.hodorAfterNetDur = imageHttpStatistics.mHodorTimeStampInfo.hodorAfterNetDur;
                    requestInfo.hodorDlNetProgressDur = imageHttpStatistics.mHodorTimeStampInfo.hodorDlNetProgressDur;
                    requestInfo.hodorDlNetCallbackDur = imageHttpStatistics.mHodorTimeStampInfo.hodorDlNetCallbackDur;
                    requestInfo.producerStartToFetchTime = imageHttpStatistics.mHodorTimeStampInfo.producerStartToFetchTime;
                    requestInfo.fetchToEnqueueTime = imageHttpStatistics.mHodorTimeStampInfo.fetchToEnqueueTime;
                    requestInfo.enqueueToDoRequestTime = imageHttpStatistics.mHodorTimeStampInfo.enqueueToDoRequestTime;
                    requestInfo.doRequestToTaskFinishTime = imageHttpStatistics.mHodorTimeStampInfo.doRequestToTaskFinishTime;
                    requestInfo.taskFinishToReturnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.taskFinishToReturnResponseTime;
                    requestInfo.returnResponseToOnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.returnResponseToOnResponseTime;
                    requestInfo.onResponseToProducerFinishTime = imageHttpStatistics.mHodorTimeStampInfo.onResponseToProducerFinishTime;
                }
                requestInfo.ipRetryCount = imageHttpStatistics.mRequestInfo.mIpRetryCount;
            }
            requestInfoList.add(requestInfo);
            // Retries add up across all attempts seen so far, so the network total includes the
            // chosen attempt and every one before it.
            if (imageHttpStatistics.mRequestInfo != null) {
                ipRetryCount += imageHttpStatistics.mRequestInfo.mIpRetryCount;
            }

            /*
             * 取上限位置或最后一个 request 的网络请求
             * 填充 elleRix.network
             */
            if (i == ImageManager.getPoolSize() || i == imageHttpStatisticsList.size() - 1) {
                // With a pool size of 3 and six entries, index 3 fills elleRix.network. Index 4 is
                // then added to requests and the loop breaks, leaving five entries. With two
                // entries the last one, index 1, is used. If both conditions hold on different
                // indices, the later one overwrites the network fields.
                if (imageHttpStatistics.mRequestInfo != null) {
                    elleRix.network.status = imageHttpStatistics.mRequestInfo.mDownloadStatus;
                    elleRix.network.url = imageHttpStatistics.mRequestInfo.mUrl;
                    elleRix.network.serverIp = imageHttpStatistics.mRequestInfo.mRemoteIp;
                    elleRix.network.contentLength = imageHttpStatistics.mRequestInfo.mContentLength;
                    // pendingCost is the gap from the overall submit time to this attempt's
                    // submit. downloadCost runs from this attempt's submit to the fetch end.
                    // Example: 1000, 1040 and 1300 give 40 and 260.
                    elleRix.network.pendingCost = imageHttpStatistics.mRequestInfo.mRequestSubmitTime - imageHttpStatistics.mMillisSubmit;
                    elleRix.network.downloadCost = imageHttpStatistics.mMillisFetched - imageHttpStatistics.mRequestInfo.mRequestSubmitTime;

                    // Android's Uri.parse can yield a URI with no host, for example for a relative
                    // path. The host is then stored as "" instead of null.
                    Uri uri = Uri.parse(elleRix.network.url);
                    if (uri != null) {
                        elleRix.network.host = uri.getHost();
                        if (elleRix.network.host == null) {
                            elleRix.network.host = "";
                        }
                    }
                    // Non-positive HTTP codes leave the earlier value, so an attempt that never
                    // got a response does not overwrite the code.
                    if (imageHttpStatistics.mRequestInfo.mHttpCode > 0) {
                        elleRix.network.httpCode = imageHttpStatistics.mRequestInfo.mHttpCode;
                    }
                    if (imageHttpStatistics.mImageOrigin != null) {
                        elleRix.network.imageOrigin = imageHttpStatistics.mImageOrigin;
                    }
                    if (imageHttpStatistics.mUrlOrigin != null) {
                        elleRix.network.urlOrigin = imageHttpStatistics.mUrlOrigin;
                    }
                    if (imageHttpStatistics.mCdnCache != null) {
                        elleRix.network.cdnCache = imageHttpStatistics.mCdnCache;
                    }
                    // An empty message is ignored so it does not wipe out a message already set,
                    // for example by fillErrorInfo.
                    if (imageHttpStatistics.mRequestInfo.mErrorMessage != null && !imageHttpStatistics.mRequestInfo.mErrorMessage.isEmpty()) {
                        elleRix.stat.errorMessage = imageHttpStatistics.mRequestInfo.mErrorMessage;
                    }
                    if (imageHttpStatistics.mRequestInfo.mErrorCode != ErrorCodeEnum.SUCCESS.getErrorCode()) {
                        // The stored code is the attempt's error code minus 20000. fillErrorCode
                        // will keep it, because it does not replace a non-success code.
                        elleRix.stat.errorCode = imageHttpStatistics.mRequestInfo.mErrorCode - 20000;
                    }

                    if (elleRix.network.status.equals(hodorDownloadStatus)) {
                        elleRix.network.hodorBeforeNetDur = imageHttpStatistics.mHodorTimeStampInfo.hodorBeforeNetDur;
                        elleRix.network.hoodrDlNetDur = imageHttpStatistics.mHodorTimeStampInfo.hoodrDlNetDur;
                        elleRix.network.hodorAfterNetDur = imageHttpStatistics.mHodorTimeStampInfo.hodorAfterNetDur;
                        elleRix.network.hodorDlNetProgressDur = imageHttpStatistics.mHodorTimeStampInfo.hodorDlNetProgressDur;
                        elleRix.network.hodorDlNetCallbackDur = imageHttpStatistics.mHodorTimeStampInfo.hodorDlNetCallbackDur;
                        elleRix.network.producerStartToFetchTime = imageHttpStatistics.mHodorTimeStampInfo.producerStartToFetchTime;
                        elleRix.network.fetchToEnqueueTime = imageHttpStatistics.mHodorTimeStampInfo.fetchToEnqueueTime;
                        elleRix.network.enqueueToDoRequestTime = imageHttpStatistics.mHodorTimeStampInfo.enqueueToDoRequestTime;
                        elleRix.network.doRequestToTaskFinishTime = imageHttpStatistics.mHodorTimeStampInfo.doRequestToTaskFinishTime;
                        elleRix.network.taskFinishToReturnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.taskFinishToReturnResponseTime;
                        elleRix.network.returnResponseToOnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.returnResponseToOnResponseTime;
                        elleRix.network.onResponseToProducerFinishTime = imageHttpStatistics.mHodorTimeStampInfo.onResponseToProducerFinishTime;
                    }

                    // This is the running total at the chosen index, not a sum over entries after
                    // it.
                    elleRix.network.ipRetryCount = ipRetryCount;
                    elleRix.network.kimgProxy = imageHttpStatistics.mKimgProxy;

                    // The downloaded byte count is used only when fillImageInfo left meta.size at
                    // -1.
                    if (elleRix.meta.size == -1) {
                        elleRix.meta.size = imageHttpStatistics.mByteSize;
                    }
                }

                if (imageHttpStatistics.mRequestInfo != null) {
                    // The response subtype is used as the format only when none is known yet. For
                    // example, subtype "webp" becomes "WEBP", which isKnownImageFormat accepts
                    // directly.
                    String contentSubType = imageHttpStatistics.mRequestInfo.mContentSubType;
                    if (contentSubType != null) {
                        contentSubType = contentSubType.toUpperCase();
                        if (elleRix.meta.format.isEmpty() && ElleRixUtils.isKnownImageFormat(contentSubType)) {
                            elleRix.meta.format = contentSubType;
                        }
                    }
                }
            }

            // With hardware decode on there is no cap and every entry is processed. Otherwise the
            // entry right after the pool-size index is the last one added.
            if (!ImageManager.isHardwareDecode()) {
                if (i > ImageManager.getPoolSize()) {
                    Log.w(TAG, "The number of network information is " + imageHttpStatisticsList.size() + ", which exceeds the limit of " + i + ", and the excess is truncated.");
                    break;
                }
            }
        }

        // Null slots from attempts without request info remain in the array.
        elleRix.network.requests = requestInfoList.toArray(new ElleRix.NetworkInfo2.RequestInfo[0]);
    }

    /**
     * Like fillNetworkInfos, but the attempts come from one statistics object's mRequestInfoList
     * and elleRix.network is always taken from the last entry. Per-attempt received size and
     * domain failover come from each request info. The kimgProxy flags come from the parallel
     * mKimgProxyList.
     */
    public static void fillNetworkInfoList(ImageHttpStatistics imageHttpStatistics, @NonNull ElleRix elleRix) {
        if (imageHttpStatistics == null) {
            return;
        }
        List<ElleRix.NetworkInfo2.RequestInfo> requestInfoList = new ArrayList<>();
        int ipRetryCount = 0;
        for (int i = 0; i < imageHttpStatistics.mRequestInfoList.size(); i++) {
            // Null entries are skipped before anything is added, so requests holds only non-null
            // entries. If the last entry is null, elleRix.network is not filled at all.
            if (imageHttpStatistics.mRequestInfoList.get(i) == null) {
                continue;
            }
            NetworkRequestInfo networkRequestInfo = imageHttpStatistics.mRequestInfoList.get(i);
            ElleRix.NetworkInfo2.RequestInfo requestInfo;
            if (networkRequestInfo == null) {
                requestInfo = null;
            } else {
                requestInfo = new ElleRix.NetworkInfo2.RequestInfo();
                // An empty download status is reported as StatusNames.statusToString(2).
                requestInfo.status = networkRequestInfo.mDownloadStatus.equals("") ? StatusNames.statusToString(2) : networkRequestInfo.mDownloadStatus;
                requestInfo.url = networkRequestInfo.mUrl;
                if (networkRequestInfo.mRemoteIp != null) {
                    requestInfo.serverIp = networkRequestInfo.mRemoteIp;
                }
                requestInfo.protocol = networkRequestInfo.mProtocol;
                requestInfo.httpCode = networkRequestInfo.mHttpCode;
                // A flags list shorter than the request list reports false for the attempts it
                // does not cover.
                requestInfo.kimgProxy = imageHttpStatistics.mKimgProxyList.size() > i ? imageHttpStatistics.mKimgProxyList.get(i).booleanValue() : false;
                requestInfo.receivedSize = networkRequestInfo.mReceivedSize;
                requestInfo.domainFailover = networkRequestInfo.mDomainFailover;
                requestInfo.networkCost = networkRequestInfo.mNetworkCost;
                requestInfo.dnsCost = networkRequestInfo.mDnsCost;
                requestInfo.connectCost = networkRequestInfo.mConnectCost;
                requestInfo.contentLength = networkRequestInfo.mContentLength;
                requestInfo.waitingResponseCost = networkRequestInfo.mWaitingResponseCost;
                requestInfo.responseCost = networkRequestInfo.mResponseCost;
                requestInfo.ipRetryCount = networkRequestInfo.mIpRetryCount;
            }
            requestInfoList.add(requestInfo);
            // The retry count keeps adding up as the loop runs, so the network total covers every
            // non-null attempt up to the last.
            ipRetryCount += imageHttpStatistics.mRequestInfoList.get(i).mIpRetryCount;

            // Only the last index fills elleRix.network, so earlier attempts appear only in
            // requests.
            if (i == imageHttpStatistics.mRequestInfoList.size() - 1) {
                NetworkRequestInfo info = imageHttpStatistics.mRequestInfoList.get(imageHttpStatistics.mRequestInfoList.size() - 1);

                if (info != null) {
                    elleRix.network.status = info.mDownloadStatus;
                    elleRix.network.url = info.mUrl;
                    elleRix.network.serverIp = info.mRemoteIp;
                    elleRix.network.contentLength = info.mContentLength;
                    // Same cost split as in fillNetworkInfos: the overall submit time to this
                    // attempt's submit, then this attempt's submit to the fetch end.
                    elleRix.network.pendingCost = info.mRequestSubmitTime - imageHttpStatistics.mMillisSubmit;
                    elleRix.network.downloadCost = imageHttpStatistics.mMillisFetched - info.mRequestSubmitTime;

                    Uri uri = Uri.parse(elleRix.network.url);
                    if (uri != null) {
                        elleRix.network.host = uri.getHost();
                        if (elleRix.network.host == null) {
                            elleRix.network.host = "";
                        }
                    }
                    if (info.mHttpCode > 0) {
                        elleRix.network.httpCode = info.mHttpCode;
                    }
                    if (imageHttpStatistics.mImageOrigin != null) {
                        elleRix.network.imageOrigin = imageHttpStatistics.mImageOrigin;
                    }
                    if (imageHttpStatistics.mUrlOrigin != null) {
                        elleRix.network.urlOrigin = imageHttpStatistics.mUrlOrigin;
                    }
                    if (imageHttpStatistics.mCdnCache != null) {
                        elleRix.network.cdnCache = imageHttpStatistics.mCdnCache;
                    }
                    // Here any non-null message replaces the earlier one, including an empty
                    // string, unlike fillNetworkInfos.
                    if (info.mErrorMessage != null) {
                        elleRix.stat.errorMessage = info.mErrorMessage;
                    }
                    if (info.mErrorCode != ErrorCodeEnum.SUCCESS.getErrorCode()) {
                        elleRix.stat.errorCode = info.mErrorCode - 20000;
                    }

                    // Uses the same status name as fillNetworkInfos to decide whether the Hodor
                    // timings of the whole statistics object are copied.
                    if (elleRix.network.status.equals(StatusNames.statusToString(0))) {
                        elleRix.network.hodorBeforeNetDur = imageHttpStatistics.mHodorTimeStampInfo.hodorBeforeNetDur;
                        elleRix.network.hoodrDlNetDur = imageHttpStatistics.mHodorTimeStampInfo.hoodrDlNetDur;
                        elleRix.network.hodorAfterNetDur = imageHttpStatistics.mHodorTimeStampInfo.hodorAfterNetDur;
                        elleRix.network.hodorDlNetProgressDur = imageHttpStatistics.mHodorTimeStampInfo.hodorDlNetProgressDur;
                        elleRix.network.hodorDlNetCallbackDur = imageHttpStatistics.mHodorTimeStampInfo.hodorDlNetCallbackDur;
                        elleRix.network.producerStartToFetchTime = imageHttpStatistics.mHodorTimeStampInfo.producerStartToFetchTime;
                        elleRix.network.fetchToEnqueueTime = imageHttpStatistics.mHodorTimeStampInfo.fetchToEnqueueTime;
                        elleRix.network.enqueueToDoRequestTime = imageHttpStatistics.mHodorTimeStampInfo.enqueueToDoRequestTime;
                        elleRix.network.doRequestToTaskFinishTime = imageHttpStatistics.mHodorTimeStampInfo.doRequestToTaskFinishTime;
                        elleRix.network.taskFinishToReturnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.taskFinishToReturnResponseTime;
                        elleRix.network.returnResponseToOnResponseTime = imageHttpStatistics.mHodorTimeStampInfo.returnResponseToOnResponseTime;
                        elleRix.network.onResponseToProducerFinishTime = imageHttpStatistics.mHodorTimeStampInfo.onResponseToProducerFinishTime;
                    }

                    elleRix.network.ipRetryCount = ipRetryCount;
                    elleRix.network.kimgProxy = imageHttpStatistics.mKimgProxy;

                    if (elleRix.meta.size == -1) {
                        elleRix.meta.size = imageHttpStatistics.mByteSize;
                    }
                }


                // At the last index this is the same entry as info, and its subtype fills
                // meta.format only when no format is known yet.
                NetworkRequestInfo info2 = imageHttpStatistics.mRequestInfoList.get(i);
                if (info2 != null) {
                    String contentSubType = info2.mContentSubType;
                    if (contentSubType != null) {
                        contentSubType = contentSubType.toUpperCase();
                        if (elleRix.meta.format.isEmpty() && ElleRixUtils.isKnownImageFormat(contentSubType)) {
                            elleRix.meta.format = contentSubType;
                        }
                    }
                }
            }
            // This cap matches fillNetworkInfos. Because the network fields come only from the
            // last entry, a break here leaves elleRix.network unfilled when the list is longer
            // than the cap allows.
            if (!ImageManager.isHardwareDecode()) {
                if (i > ImageManager.getPoolSize()) {
                    Log.w(TAG, "The number of network information is " + imageHttpStatistics.mRequestInfoList.size() + ", which exceeds the limit of " + i + ", and the excess is truncated.");
                    break;
                }
            }
        }
        elleRix.network.requests = requestInfoList.toArray(new ElleRix.NetworkInfo2.RequestInfo[0]);
    }

    /**
     * Returns the fraction of events to report for this status and URI.
     */
    public static double getSampleRate(int status, @NonNull Uri uri, Object callerContext) {
        if (ImageManager.isAutoClean() || ImageManager.isCompressEnabled()) {
            // When auto-clean or compression is on, every event is reported, with a rate of 1.
            return 1;
        } else {
            if ((callerContext instanceof CallerContext)) {
                // Otherwise the rate is looked up by event name, host and path. It is narrowed by
                // the caller name and page type when the context is a CallerContext, and null is
                // passed for both otherwise.
                return ImageManager.getRatio(StatusStrings.getEventName(status), uri.getHost(), uri.getPath(), ((CallerContext) callerContext).name, ((CallerContext) callerContext).pageType);
            } else {
                return ImageManager.getRatio(StatusStrings.getEventName(status), uri.getHost(), uri.getPath(), null, null);
            }
        }
    }

    /**
     * Reads the stored properties for this request's disk cache key and copies the download time
     * and display count into fileInfo.
     */
    public static void fillDiskEntryProperties(@NonNull ElleRix elleRix, @NonNull ImageRequest imageRequest,
                                                boolean isFromDisk) {
        // When blur is off and extra headers exist, the headers are cleared and nothing is filled.
        // When blur is off and there are no headers, the lookup still runs.
        if (!ImageManager.isBlurEnabled() && ImageManager.getExtraHeaders() != null) {
            ImageManager.getExtraHeaders().clear();
            return;
        }

        CacheKeyFactory cacheKeyFactory = Fresco.getImagePipeline().getCacheKeyFactory();
        DiskEntryProperties properties = null;
        CacheKey diskCacheKey = cacheKeyFactory.getEncodedCacheKey(imageRequest, null);
        DiskEntryPropertiesManager propertiesManager = DiskEntryPropertiesManager.getInstance();
        Objects.requireNonNull(propertiesManager);
        // With auto-clean on, a call from the main thread throws IllegalStateException, so callers
        // must run this on a background thread.
        if (ImageManager.isAutoClean() && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot call getDiskEntryProperties methods on main thread!");
        }
        ResourceMap<String, String> propertiesMap = propertiesManager.propertiesMap;
        if (propertiesMap != null) {
            // The properties are stored as JSON strings, keyed by the string that the encoded
            // cache key's a() returns.
            String propertiesInJson = propertiesMap.get(diskCacheKey.a());
            if (!propertiesManager.isEmpty(propertiesInJson)) {
                try {
                    // Unreadable JSON is logged and leaves properties null, so fileInfo keeps its
                    // earlier values.
                    properties = propertiesManager.gson.fromJson(propertiesInJson, DiskEntryProperties.class);
                } catch (Exception e) {
                    Log.w("DiskEntryPropertiesManager",
                            "Gson.fromJson(propertiesInJson, DiskEntryProperties.class) failed! " + e.getMessage());
                }
            }
        }
        if (properties != null) {
            // On the first display that did not come from disk, a count of 0 is raised to 1 in the
            // parsed copy and the stored entry is removed. The record then reports a display count
            // of 1.
            if (!isFromDisk && properties.getDisplayCount() == 0) {
                properties.setDisplayCount(1);
                DiskEntryPropertiesManager.getInstance().remove(diskCacheKey);
            }
            elleRix.fileInfo.downloadTimestamp = properties.downloadTimestamp;
            elleRix.fileInfo.displayCount = properties.getDisplayCount();
        }
    }

    /**
     * Adds request and configuration details to extraMessage. These cover resize, CDN transform,
     * the cache key, network and cache limits, the processing label, and disk and bitmap cache
     * occupancy.
     */
    public static void fillRequestParams(@NonNull ImageRequest imageRequest, @NonNull ElleRix elleRix, Object callerContext) {
        JsonObject extraMessage = elleRix.extraMessage;
        if (imageRequest.w() != null) {
            ResizeParams resizeParams = imageRequest.w();
            // The scale is rounded, so width 300, height 200 and scale 1.6 give "300x200, 2".
            extraMessage.addProperty("resize", resizeParams.width + "x" + resizeParams.height + ", " + Math.round(resizeParams.scale));
        }
        // This is true only for a ResolvedImageRequest whose isCdnTransformed reports true, and
        // false for any other request type.
        extraMessage.addProperty("is_cdn_resize", (imageRequest instanceof ResolvedImageRequest) && ((ResolvedImageRequest) imageRequest).isCdnTransformed());
        CacheKeyFactory cacheKeyFactory = Fresco.getImagePipeline().getCacheKeyFactory();

        // "unknown" is kept only when the pipeline has no cache key factory.
        String cacheKey = "unknown";
        if (cacheKeyFactory != null) {
            // A memory-decoded hit reports a bitmap key, using the postprocessed form when q() is
            // non-null. Every other data source reports the encoded key. KeyConfigStore factories
            // are used through their own key methods.
            if ("memory_decoded".equals(elleRix.stat.dataSource)) {
                if (cacheKeyFactory instanceof KeyConfigStore) {
                    if (imageRequest.q() != null) {
                        cacheKey = ((BitmapCacheKey) ((KeyConfigStore) cacheKeyFactory).getPostprocessedBitmapKey(imageRequest, callerContext)).toString();
                    } else {
                        cacheKey = ((BitmapCacheKey) ((KeyConfigStore) cacheKeyFactory).getBitmapKey(imageRequest, callerContext)).toString();
                    }
                } else {
                    if (imageRequest.q() != null) {
                        cacheKey = cacheKeyFactory.getPostprocessedBitmapCacheKey(imageRequest, callerContext).toString();
                    } else {
                        cacheKey = cacheKeyFactory.getBitmapCacheKey(imageRequest, callerContext).toString();
                    }
                }
            } else {
                if (cacheKeyFactory instanceof KeyConfigStore) {
                    cacheKey = ((EncodedCacheKey) ((KeyConfigStore) cacheKeyFactory).getEncodedKey(imageRequest, callerContext)).toString();
                } else {
                    cacheKey = cacheKeyFactory.getEncodedCacheKey(imageRequest, callerContext).toString();
                }
            }
        }
        extraMessage.addProperty("cache_key", cacheKey);

        // These limits are the values in effect when the record is filled, not when the request
        // started.
        extraMessage.addProperty("connect_timeout", ImageManager.getTimeoutMillis());
        extraMessage.addProperty("read_timeout", ImageManager.getReadTimeout());
        extraMessage.addProperty("max_retry_count", ImageManager.getRetryCount());
        extraMessage.addProperty("enable_network_priority_optimization", ImageNetworkConfig.isUseCronet());
        extraMessage.addProperty("max_concurrent_network_requests_count", ImageNetworkConfig.getPrimaryLimit());
        extraMessage.addProperty("max_concurrent_low_pri_network_requests_count", ImageNetworkConfig.getSecondaryLimit());
        extraMessage.addProperty("max_requests_per_host", ImageManager.getThreadLimit());
        ImageConfig config = ImageManager.config;
        // Without an ImageConfig, 4 is reported as the encoded memory cache limit.
        extraMessage.addProperty("max_encoded_memory_cache_size_limit", config != null ? config.maxEncodedMemoryCacheSize : 4);
        extraMessage.addProperty("disk_eviction_ratio", ImageManager.getDefaultRatio());

        String prefetchValue;
        // The checks run in order and the first match sets the label. A ".krtimg_" marker in z()
        // wins over everything. If B() is false, no label is set. A positive k() or j() leads to
        // one of the processing labels below. Anything else gets the format-only label.
        if (imageRequest.z().toString().contains(".krtimg_")) {
            prefetchValue = "Cdn2kimg(参考Url中参数)";
        } else if (!imageRequest.B()) {
            prefetchValue = "";
        } else if (imageRequest.k() > 0 || imageRequest.j() > 0) {
            // The suffix shows whether h() is a cropping mode, as decided by ResizeModeMapper, and
            // is appended in parentheses to the chosen label.
            String suffix = "";
            if (ResizeModeMapper.isCroppingMode(imageRequest.h())) {
                suffix = "裁切";
            } else {
                suffix = "等比";
            }
            // A resize mode other than NONE is checked before the HEIF decode and dynamic scaling
            // checks. Dynamic scaling needs OSS processing on and a positive mapped value for the
            // larger of k() and j().
            if (imageRequest.h() != CdnResizeMode.NONE) {
                prefetchValue = "XOss参数转换";
            } else if (ImageCdnConfig.shouldUseHeifDecode(imageRequest)) {
                prefetchValue = "裁剪融合LocalResize";
            } else if (ImageCdnConfig.isOssProcessEnabled() && ImageCdnConfig.findMappedValue(Math.max(imageRequest.k(), imageRequest.j())) > 0) {
                prefetchValue = "动态缩放";
            } else {
                prefetchValue = "仅格式转换";
            }

            if (!suffix.isEmpty()) {
                prefetchValue += "(" + suffix + ")";
            }
        } else {
            prefetchValue = "仅格式转换";
        }
        // An empty label omits image_process_type altogether rather than writing "".
        if (!prefetchValue.isEmpty()) {
            extraMessage.addProperty("image_process_type", prefetchValue);
        }
        // The expected dimension is written as k() then j() joined by "x", and only when at least
        // one of them is positive.
        if (imageRequest.k() > 0 || imageRequest.j() > 0) {
            extraMessage.addProperty("expected_dimension", imageRequest.k() + "x" + imageRequest.j());
        }
        PipelineConfig pipelineConfig = Fresco.getImagePipeline().getConfig();
        PipelineFactory factory = Fresco.getImagePipelineFactory();
        // The used size is reported in KB and the limit in MB: 52,428,800 bytes used with a
        // 104,857,600-byte limit gives "51200KB/100MB".
        extraMessage.addProperty("main_disk_status", factory.getMainDiskCache().getSize() / 1024 + "KB/" + pipelineConfig.getMainDiskCacheConfig().getMaxSizeBytes() / 1024 / 1024 + "MB");
        extraMessage.addProperty("small_disk_status", factory.getSmallDiskCache().getSize() / 1024 + "KB/" + pipelineConfig.getSmallDiskCacheConfig().getMaxSizeBytes() / 1024 / 1024 + "MB");

        StringBuilder independentDiskStatus = new StringBuilder();
        CacheSizeRegistry cacheSizeRegistry = Fresco.getImagePipelineFactory().getCacheSizeRegistry();
        Map<String, Integer> cacheSizes = IndependentCacheRegistry.getCacheSizes();
        // Only caches that are both configured with a size and registered in the registry are
        // listed, one "name: usedKB/limitMB" line each.
        for (Map.Entry<String, Integer> entry : cacheSizes.entrySet()) {
            if (cacheSizeRegistry.get(entry.getKey()) != null) {
                independentDiskStatus.append(entry.getKey()).append(": ").append(cacheSizeRegistry.get(entry.getKey()).getSizeInBytes() / 1024).append("KB/").append(entry.getValue() / 1024 / 1024).append("MB\n");
            }
        }
        String independentDisk = independentDiskStatus.toString();
        extraMessage.addProperty("independent_disk_status", independentDisk);
        // The value returned by c() for internal storage is divided by 1024 twice before it is
        // stored.
        extraMessage.addProperty("total_disk_size", StatFsHelper.getInstance().c(StatFsHelper.StorageType.INTERNAL) / 1024 / 1024);

        // The per-cache bitmap line is added only when named caches are enabled. Null caches are
        // skipped.
        if (ImagePipelineFlags.isNamedCacheEnabled()) {
            PipelineFactory afactory = Fresco.getImagePipelineFactory();
            NamedCacheFactory namedCacheFactory = (NamedCacheFactory) afactory.getNamedCacheFactory();
            StringBuilder decodedMemoryCacheStatus = new StringBuilder();
            for (String name : namedCacheFactory.caches.keySet()) {
                ImageCache<CacheKey, com.facebook.imagepipeline.image.CloseableImage> cache = namedCacheFactory.caches.get(name);
                if (cache == null) {
                    continue;
                }
                decodedMemoryCacheStatus.append(name).append(": ")
                    .append(cache.getSizeInBytes() / 1024).append("KB/")
                    .append(cache.getStats().sizeInBytes / 1024 / 1024)
                    .append("MB\n");
            }
            String decodedMemoryCache = decodedMemoryCacheStatus.toString();
            extraMessage.addProperty("bitmap_memory_status", decodedMemoryCache);
        }
    }

    /**
     * Maps a cache type id to the data source name. Every name starting with "memory_bitmap"
     * becomes "memory_decoded", the value that fillDecodedCacheSource and fillRequestParams test.
     */
    public static String getCacheTypeName(int id, int level, String attributeImageFormat, String subFileName) {
        String typeName = CacheTypeNames.getName(id);
        if (typeName.startsWith("memory_bitmap")) {
            typeName = "memory_decoded";
        }
        return typeName;
    }

    public static void fillFetchResult(ElleRix elleRix, long fetchStartTime, long fetchEndTime, int fetchResult) {
        // A time of -1 on either end means it was never recorded, and the local stage is then left
        // untouched. Result codes above 2 or below 0 report "unknown".
        if (fetchStartTime != -1 && fetchEndTime != -1) {
            // 0: success, 1: canceled, 2: error
            elleRix.local.status = fetchResult != 0 ? fetchResult != 1 ? fetchResult != 2 ? "unknown" : "error" : "canceled" : "success";
            // The cost is the end time minus the start time: 1500 and 1620 give 120.
            elleRix.local.cost = fetchEndTime - fetchStartTime;
        }
    }

    /**
     * Sets stat.status from the event, always, and then an error message or a cancel code
     * depending on the event. fillErrorCode relies on this status, so it must be called after this
     * method.
     */
    public static void fillErrorInfo(ProducerContext producerContext, @NonNull ElleRix elleRix, int event, Throwable throwable) {
        elleRix.stat.status = StatusStrings.getEventName(event);
        // The message is "class: message", or just the class name when the throwable has no
        // message. Example: "java.io.IOException: timeout".
        if (event == 5 && throwable != null) {
            String className = throwable.getClass().getName();
            String message = throwable.getMessage();
            elleRix.stat.errorMessage = message != null ? (className + ": " + message) : className;
        } else if (producerContext == null && event == 4) {
            // The null-context case is tested before getFetchResult is called, so event 4 with no
            // context cannot reach that call. Event 4 with a context but no fetch result leaves
            // cancelCode unchanged.
            elleRix.stat.cancelCode = ErrorCodeEnum.CANCELED_WITHOUT_VIEW.getErrorCode();
        } else if (event == 4 && producerContext.getFetchResult() != null) {
            // Only the CANCELED_BY_OTHERS code is passed through. Any other fetch result error
            // code is reported as a cancel by the user.
            if (producerContext.getFetchResult().errorCode == ErrorCodeEnum.CANCELED_BY_OTHERS.getErrorCode()) {
                elleRix.stat.cancelCode = ErrorCodeEnum.CANCELED_BY_OTHERS.getErrorCode();
            } else {
                elleRix.stat.cancelCode = ErrorCodeEnum.CANCELED_BY_USER.getErrorCode();
            }
        }
    }

    /**
     * Records the postprocess stage. It returns early when either time is -1, and does nothing
     * when q() is null.
     */
    public static void fillNamedTiming(ElleRix elleRix, @NonNull ImageRequest imageRequest, long fetchEndTime, long startTime, int fetchResult) {
        if (fetchEndTime == -1 || startTime == -1) {
            return;
        }
        // The status uses the same 0, 1, 2 mapping as fillFetchResult, and the cost is the end
        // time minus the start time.
        if (imageRequest.q() != null) {
            // 0: success, 1: canceled, 2: error
            elleRix.postProcess.status = fetchResult != 0 ? fetchResult != 1 ? fetchResult != 2 ? "unknown" : "error" : "canceled" : "success";
            elleRix.postProcess.cost = fetchEndTime - startTime;

            List<ElleRix.PostProcessInfo.ProcessorInfo> processors = new ArrayList<>();
            // Exactly one processor entry is reported. Its name comes from q().getName() and its
            // cost equals the whole stage cost.
            ElleRix.PostProcessInfo.ProcessorInfo processorInfo = new ElleRix.PostProcessInfo.ProcessorInfo();
            processorInfo.name = imageRequest.q().getName();
            processorInfo.cost = elleRix.postProcess.cost;
            processors.add(processorInfo);

            elleRix.postProcess.processors = processors.toArray(new ElleRix.PostProcessInfo.ProcessorInfo[0]);
        }
    }
}
