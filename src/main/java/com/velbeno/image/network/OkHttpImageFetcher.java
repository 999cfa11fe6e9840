/*
 * Fetches image bytes over OkHttp for the image pipeline. doFetch rewrites the request URI into a
 * CDN form through buildCdnUri and its resize helpers. It then builds a non-caching GET tagged
 * with the fetch's ImageHttpStatistics, adds optional headers, and enqueues the request on a
 * client that OkHttpClientProvider builds once under its own lock. The response stream goes to the
 * pipeline callback, and timings, content length and CDN cache state are written into the
 * statistics. markFetched closes any body the fetch state still holds.
 */
package com.velbeno.image.network;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import cdn.resize.ResizeModeMapper;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.okhttp.CronetInterceptor;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.kwai.video.hodor.okhttp.HodorInterceptor;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.cdn.CdnResizeMode;
import com.velbeno.image.common.log.Log;

import app.image.manager.ImageManager;
import app.image.manager.ImageUrlProperties;

import imagenetwork.CancelCallRunnable;
import imagenetwork.CookieStore;
import imagenetwork.HttpFetchProducer;
import imagenetwork.HttpFetchState;
import imagenetwork.OkHttpClientProvider;

import image.request.ImageCdnConfig;
import image.request.ResolvedImageRequest;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.media2.UriUtils;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pipeline.CommentContent;
import pipeline.FooterComponent;
import pipeline.SessionRequestInfo;

import app.startup2.LogOptFlag;

import util.NullChecks;

public class OkHttpImageFetcher extends HttpFetchProducer {

    /**
     * Tells buildResizeParam where the sizes came from: LOCAL_RESIZE_PARAM always gives a square
     * suffix, VIEW_DIMENSION does so only with OSS processing enabled and otherwise gives none,
     * and CDN_PARAM goes through buildCdnUriResizeParam.
     */
    public enum ResizeDimensionOrigin {
        CDN_PARAM, // cdn 裁剪 resize 参数
        LOCAL_RESIZE_PARAM, // 图片请求 resize 参数
        VIEW_DIMENSION, // 客户端的 view 宽高，只用在 oss 裁剪
    }

    /**
     * doFetch reads its builder, cookie stores and timeouts, and caches the client built from them
     * on it while synchronized on the provider.
     */
    public final OkHttpClientProvider clientHolder;
    /**
     * These are always positive after the constructor, which replaces a zero or negative builder
     * value with 3000 for connect and 5000 for read and write.
     */
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final OkHttpClient.Builder clientBuilder;

    public final Set<CookieStore> cookies;

    public OkHttpImageFetcher(OkHttpImageFetcherBuilder builder) {
        this.cookies = builder.cookies != null ? builder.cookies : new HashSet<>();
        this.connectTimeout = builder.connectTimeout <= 0 ? 3000 : builder.connectTimeout;
        this.readTimeout = builder.readTimeout <= 0 ? 5000 : builder.readTimeout;
        this.writeTimeout = builder.writeTimeout <= 0 ? 5000 : builder.writeTimeout;
        this.clientBuilder = builder.clientBuilder != null ? builder.clientBuilder : new OkHttpClient.Builder();
        this.clientHolder = new OkHttpClientProvider(this);
    }

    @Override
    public SessionRequestInfo createFetchContext(FooterComponent consumer, CommentContent context) {
        return new HttpFetchState(consumer, context);
    }

    @Override
    public void doFetch(final HttpFetchState fetchState, final NetworkFetcher.Callback callback) {
        OkHttpClient client;
        StringBuilder stringBuilder;
        final ImageHttpStatistics stats = fetchState.stats;
        // Wall-clock start time. enqueueTime and responseCallbackTime use the same clock, so their
        // differences give the time before enqueueing and the wait for the response.
        stats.mHodorTimeStampInfo.fetchStartTime = System.currentTimeMillis();
        ArrayList<String> imageCdnUrls = new ArrayList<>();
        // With tracing on, each http(s) URI in the request's list is rewritten the same way as the
        // main URI. Whether it changed goes to mKimgProxyList and its URL is collected; non-http
        // URIs are skipped, so both lists can be shorter than the URI list.
        if (ImageManager.isTraceEnabled()) {
            List<Uri> uris = fetchState.getContext().getImageRequest().m();
            if (uris != null) {
                int i2 = 0;
                while (i2 < uris.size()) {
                    Uri uri = uris.get(i2);
                    if (UriUtils.isHttpScheme(uri)) {
                        uri = buildCdnUri(uri, fetchState.getContext().getImageRequest(), fetchState.getContext().getCallerContext());
                        // This is the lock that ImageEventListenerFactory later hands to the
                        // call's NetworkMetricsListener.
                        synchronized (stats.mLock) {
                            // This is an identity test: buildCdnUri returns the very same Uri
                            // instance when it does not rewrite, so a different object means the
                            // CDN form is used.
                            if (uri != uris.get(i2)) {
                                stats.mKimgProxyList.add(true);
                                imageCdnUrls.add(URLDecoder.decode(uri.toString()));
                            } else {
                                stats.mKimgProxyList.add(false);
                                imageCdnUrls.add(uris.get(i2).toString());
                            }
                        }
                    }
                    i2++;
                }
            }
        }
        Uri cdnUri = buildCdnUri(fetchState.getUri(), fetchState.getContext().getImageRequest(), fetchState.getContext().getCallerContext());
        final String urlString;
        if (cdnUri != fetchState.getUri()) {
            stats.mKimgProxy = true;
            urlString = URLDecoder.decode(cdnUri.toString());
        } else {
            urlString = cdnUri.toString();
        }
        String urlOrigin;
        try {
            // Android's Uri throws here for an opaque URI; the fetch then fails at once and no
            // request is sent.
            urlOrigin = Uri.parse(urlString).getQueryParameter("x-imaginary-from");
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("OkHttpImageFetcher", "urlOrigin is not valid： " + urlString);
            }
            callback.onFailure(e);
            return;
        }
        if (urlOrigin != null && !urlOrigin.isEmpty()) {
            // getQueryParameter decodes '+' as a space, so spaces are turned back into plus signs.
            // An absent or empty parameter leaves mUrlOrigin untouched.
            stats.mUrlOrigin = urlOrigin.replace(" ", "+");
        }
        // noStore keeps the response out of any HTTP cache. The tag must be set, because
        // ImageEventListenerFactory requires it for every call.
        Request.Builder get = new Request.Builder().cacheControl(new CacheControl.Builder().noStore().build()).get()
                .tag(ImageHttpStatistics.class, stats).url(urlString);
        // These headers are decided per request, but the client is built only once and gets the
        // Hodor interceptors only if crop mode was on at that moment.
        if (ImageManager.isCropEnabled()) {
            Object clientCallerContext = fetchState.getContext().getCallerContext();
            if (clientCallerContext instanceof CallerContext) {
                CallerContext callerContext = (CallerContext) clientCallerContext;
                // OkHttp throws on header values with illegal characters. The error is only
                // logged, any headers added before it stay, and the request still goes out.
                try {
                    if (callerContext.bizFt != null) {
                        get.addHeader("Hodor-Biz-Ft", callerContext.bizFt);
                    }
                    if (callerContext.bizType != null) {
                        get.addHeader("Hodor-Biz-Type", callerContext.bizType);
                    }
                    if (callerContext.getBizExtra() != null) {
                        get.addHeader("Hodor-Biz-Extra", callerContext.getBizExtra());
                    }
                } catch (Exception e2) {
                    Log.log(Log.LEVEL.INFO, "OkHttpImageFetcher", "add hodor header error", e2);
                }
            }
            if (ImageManager.isTraceEnabled()) {
                stringBuilder = new StringBuilder();
                // the first url is the one requested; only the backup urls go into the header
                for (int j = 1; j < imageCdnUrls.size(); j++) {
                    stringBuilder.append((String) imageCdnUrls.get(j));
                    if (j < imageCdnUrls.size() - 1) {
                        stringBuilder.append(", ");
                    }
                }
                // Example: collected URLs a, b, c give "b, c". With one URL or none the string is
                // empty and no header is sent.
                String allCdnUrls = stringBuilder.toString();
                if (!allCdnUrls.isEmpty()) {
                    get.addHeader("Hodor-Cdn-Urls", allCdnUrls);
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.d("OkHttpImageFetcher", "add hodor header image request: " + allCdnUrls);
                    }
                }
            }
            get.addHeader("Hodor-Connect-Timeout", String.valueOf(ImageManager.getTimeoutMillis()));
            get.addHeader("Hodor-Read-Timeout", String.valueOf(ImageManager.getReadTimeout()));
            // The header is sent only when a config exists and enables it; "1" marks a prefetch
            // and "0" a normal fetch.
            if (ImageManager.config != null && ImageManager.config.enablePreloadHeader ? true : false) {
                get.addHeader("Hodor-Is-Preload", fetchState.getContext().isPrefetch() ? "1" : "0");
            }
        }

        int cronetEnabled;
        ImageRequest request = fetchState.getContext().getImageRequest();
        if (request.p() != null) {
            for (Pair pair : request.p()) {
                // A pair is skipped when it is null or has a null or empty name or value. Names
                // and values are cast to String.
                boolean valid = pair != null && pair.first != null && pair.second != null && !((String) pair.first).isEmpty() && !((String) pair.second).isEmpty();
                if (valid) {
                    get.addHeader((String) pair.first, (String) pair.second);
                }
            }
        }
        Request build = get.build();
        OkHttpClientProvider okHttpClientProvider = this.clientHolder;
        // The client is built on first use under the provider's monitor, so concurrent first
        // fetches build it only once. Later fetches reuse it and are not affected by later changes
        // to the crop or Cronet settings.
        synchronized (okHttpClientProvider) {
            if (okHttpClientProvider.client == null) {
                // Application interceptors run in the order they are added.
                // ConvertToIOExceptionInterceptor and CookieAppendInterceptor run before either
                // the Hodor pair or the Cronet pair.
                okHttpClientProvider.clientBuilder.addInterceptor(new ConvertToIOExceptionInterceptor());
                okHttpClientProvider.clientBuilder.addInterceptor(new CookieAppendInterceptor(okHttpClientProvider.cookieStores));
                if (ImageManager.isCropEnabled()) {
                    okHttpClientProvider.clientBuilder.addInterceptor(new HodorParameterInterceptor()).addInterceptor(new HodorInterceptor());
                } else {
                    ImageUrlProperties config = ImageManager.config;
                    // Cronet is used only outside crop mode, when the config enables it and
                    // Aegon.isAvailable() is true.
                    cronetEnabled = (config != null && config.enableCronet) && Aegon.isAvailable() ? 1 : 0;
                    if (cronetEnabled != 0) {
                        okHttpClientProvider.clientBuilder.addInterceptor(new CronetParameterInterceptor()).addInterceptor(new CronetInterceptor());
                    }
                }
                if (okHttpClientProvider.connectTimeoutMs > 0) {
                    okHttpClientProvider.clientBuilder.connectTimeout((long) okHttpClientProvider.connectTimeoutMs, TimeUnit.MILLISECONDS);
                }
                if (okHttpClientProvider.readTimeoutMs > 0) {
                    okHttpClientProvider.clientBuilder.readTimeout((long) okHttpClientProvider.readTimeoutMs, TimeUnit.MILLISECONDS);
                }
                if (okHttpClientProvider.writeTimeoutMs > 0) {
                    okHttpClientProvider.clientBuilder.writeTimeout((long) okHttpClientProvider.writeTimeoutMs, TimeUnit.MILLISECONDS);
                }
                okHttpClientProvider.clientBuilder.eventListenerFactory(ImageEventListenerFactory.INSTANCE);
                okHttpClientProvider.client = okHttpClientProvider.clientBuilder.build();
            }
            client = okHttpClientProvider.client;
        }
        final Call newCall = client.newCall(build);
        // Off the main thread, the call is cancelled directly under its own monitor. With crop and
        // resize both on, any thread waiting on that monitor is also woken.
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    synchronized (newCall) {
                        newCall.cancel();
                        if (ImageManager.isCropEnabled() && ImageManager.isResizeEnabled()) {
                            newCall.notifyAll();
                        }
                    }
                    return;
                }
                // cancelling may block, so it is moved off the main thread
                ExecutorHooker.onExecute(client.dispatcher().executorService(), new CancelCallRunnable(newCall));
            }
        });
        stats.mHodorTimeStampInfo.enqueueTime = System.currentTimeMillis();
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handleFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                stats.mHodorTimeStampInfo.responseCallbackTime = System.currentTimeMillis();
                if (ImageManager.isCropEnabled()) {
                    // In other modes the Hodor timing fields keep whatever values they already
                    // had.
                    fillHodorTimeStampInfoFromResponseHeader(stats, response);
                }
                Exception exception = null;
                ResponseBody body = response.body();
                NullChecks.checkNotNull(body);
                // The body is closed when this block ends, so callback.onResponse must read the
                // stream before it returns. markFetched also closes the body if fetchState still
                // refers to it.
                try (ResponseBody responseBody = body) {
                    // isSuccessful means a 2xx status. Any other status, or a call cancelled in
                    // the meantime, becomes an OkHttpException that is handled below.
                    if (response.isSuccessful() && !call.isCanceled()) {
                        stats.mMillisResponse = SystemClock.elapsedRealtime();
                        try {
                            fetchState.responseBody = responseBody;
                            if (response.header("Content-Length") != null) {
                                NetworkRequestInfo requestInfo;
                                // The length goes to the newest traced request entry when tracing
                                // has filled the list, and otherwise to the single request info. A
                                // non-numeric header throws, which turns the fetch into a failure
                                // before any bytes are delivered.
                                if (!ImageManager.isTraceEnabled() || stats.mRequestInfoList.size() <= 0) {
                                    requestInfo = stats.mRequestInfo;
                                } else {
                                    List list = stats.mRequestInfoList;
                                    requestInfo = (NetworkRequestInfo) list.get(list.size() - 1);
                                }
                                requestInfo.mContentLength = Long.parseLong(response.header("Content-Length"));
                            }
                            // The header is looked up as written and again in lower case. If
                            // neither gives hit or miss, mCdnCache holds UNKNOWN's string form in
                            // lower case.
                            CdnCacheType parseCacheType = parseCacheType(response.header("X-Ks-Cache"));
                            if (parseCacheType == CdnCacheType.UNKNOWN) {
                                parseCacheType = parseCacheType(response.header("X-Ks-Cache".toLowerCase()));
                            }
                            stats.mCdnCache = parseCacheType.toString().toLowerCase();
                            stats.mImageOrigin = response.header("x-amz-meta-imaginary-from");
                            // contentLength is -1 when the length is unknown, and -1 is passed on
                            // unchanged.
                            callback.onResponse(responseBody.byteStream(), (int) responseBody.contentLength());
                        } catch (Exception e3) {
                            // An exception thrown by the pipeline callback while reading is also
                            // reported as a failure.
                            exception = e3;
                        }
                    } else {
                        exception = new OkHttpException(response);
                    }
                }
                if (exception != null) {
                    handleFailure(call, exception);
                }
            }

            private void handleFailure(@NonNull Call call, @NonNull Exception exception) {
                // onFailure and non-successful responses both end here. A cancelled call reports a
                // cancellation whatever the exception was.
                if (call.isCanceled()) {
                    callback.onCancellation();
                } else {
                    callback.onFailure(exception);
                }
            }
        });
    }

    @Override
    public void markFetched(HttpFetchState httpFetchState, int byteSize) {
        if (httpFetchState.responseBody != null) {
            httpFetchState.responseBody.close();
            httpFetchState.responseBody = null;
        }
        super.markFetched(httpFetchState, byteSize);
    }

    /**
     * FILL always gives "_<mode>_WxH". Other modes give "_WxH<mode>", or nothing when both sides
     * are zero or negative. Example: 400 and -1 in a non-FILL mode give "_400x-1" followed by the
     * mode's value.
     */
    public final String buildResizeSuffix(int width, int height, CdnResizeMode cdnResizeMode) {
        if (cdnResizeMode == CdnResizeMode.FILL) {
            return String.format("_%s_%dx%d", ResizeModeMapper.toKimgMode(cdnResizeMode).getValue(), width, height);
        } else {
            if (width <= 0 && height <= 0) {
                return "";

            }
            return String.format("_%dx%d%s", width, height, ResizeModeMapper.toKimgMode(cdnResizeMode).getValue());
        }
    }

    public final Uri buildCdnUri(Uri uri, ImageRequest request, Object callerContext) {
        // Returns the input Uri object itself when the request is already CDN-transformed or B()
        // is false. doFetch relies on that identity to tell whether a rewrite happened.
        boolean resolved = request instanceof ResolvedImageRequest && ((ResolvedImageRequest) request).isCdnTransformed();
        boolean isCdnEnabled = !resolved && request.B();
        if (!isCdnEnabled) {
            return uri;
        }
        Uri.Builder cdnUriBuilder = new Uri.Builder();
        // Scheme, authority, encoded query and fragment are copied. Only the path is rebuilt, and
        // a biz parameter may be added.
        cdnUriBuilder.scheme(uri.getScheme()).authority(uri.getAuthority()).encodedQuery(uri.getEncodedQuery()).fragment(uri.getFragment());
        String uriPath = uri.getPath();
        // Suffixes go onto the original path in a fixed order: ".krtimg", quality, alpha, resize,
        // host override, path override, then output suffix. Example: "/a/b.jpg" with none of the
        // optional parts becomes "/a/b.jpg.krtimg" plus the output suffix.
        uriPath = uriPath + ".krtimg";
        int quality = ImageCdnConfig.getMinSize();
        if (quality > 0) {
            uriPath = uriPath + "_q" + quality;
        }
        if (ImageCdnConfig.thumbnailEnabled.get()) {
            uriPath = uriPath + "_alpha";
        }
        // When the request has no CDN resize mode, MFIT is used, with LOCAL_RESIZE_PARAM when HEIF
        // decoding applies and VIEW_DIMENSION otherwise. Otherwise the request's own mode is used
        // with CDN_PARAM.
        uriPath = request.h() == CdnResizeMode.NONE ? uriPath + buildResizeParam(request.k(), request.j(), CdnResizeMode.MFIT, ImageCdnConfig.shouldUseHeifDecode(request) ? ResizeDimensionOrigin.LOCAL_RESIZE_PARAM : ResizeDimensionOrigin.VIEW_DIMENSION) : uriPath + buildResizeParam(request.k(), request.j(), request.h(), ResizeDimensionOrigin.CDN_PARAM);

        String hostOverride = ImageCdnConfig.getHostOverride();
        if (!hostOverride.isEmpty()) {
            uriPath = uriPath + "_" + hostOverride;
        }

        String pathOverride = ImageCdnConfig.getPathOverride();
        if (!pathOverride.isEmpty()) {
            uriPath = uriPath + "_" + pathOverride;
        }

        cdnUriBuilder.path(uriPath + ImageCdnConfig.getOutputSuffix(request.k(), request.j()));
        if (callerContext instanceof CallerContext && ((CallerContext) callerContext).bizFt != null) {
            if (!((CallerContext) callerContext).bizFt.isEmpty()) {
                cdnUriBuilder.appendQueryParameter("biz", ((CallerContext) callerContext).bizFt);
            }
        }
        return cdnUriBuilder.build();
    }

    public final String buildResizeParam(int width, int height, CdnResizeMode cdnResizeMode, ResizeDimensionOrigin resizeOrigin) {
        // The larger side drives the mapping. Example: 300 by 500 looks up 500; if that maps to m
        // with LOCAL_RESIZE_PARAM, the result is "_mxm" plus the mode's value.
        int max = Math.max(width, height);
        if (max <= 0) {
            return "";
        }
        int resizeValue = ImageCdnConfig.findMappedValue(max);
        if (resizeValue <= 0) {
            return "";
        } else if (resizeOrigin == ResizeDimensionOrigin.LOCAL_RESIZE_PARAM || (ImageCdnConfig.isOssProcessEnabled() && resizeOrigin == ResizeDimensionOrigin.VIEW_DIMENSION)) {
            return String.format("_%dx%d%s", resizeValue, resizeValue, ResizeModeMapper.toKimgMode(cdnResizeMode).getValue());
        } else {
            return resizeOrigin == ResizeDimensionOrigin.CDN_PARAM ? buildCdnUriResizeParam(resizeValue, width, height, cdnResizeMode) : "";
        }
    }

    private String buildCdnUriResizeParam(int resizeValue, int width, int height, CdnResizeMode cdnResizeMode) {
        // Outside legacy mode the mapped value is replaced by the range upper bound for the larger
        // side.
        if (!ImageCdnConfig.isLegacyEnabled()) {
            resizeValue = ImageCdnConfig.findRangeUpperBound(Math.max(width, height));
        }
        // Cropping modes, or a value that is not usable, keep the exact requested sides.
        if (ResizeModeMapper.isCroppingMode(cdnResizeMode) || resizeValue <= 0) {
            return buildResizeSuffix(width, height, cdnResizeMode);
        }
        // A missing side is passed as -1. Example: width 0, height 500 and value v in a non-FILL
        // mode give "_-1x", then v, then the mode's value. Both sides positive give a square v by
        // v.
        if (width <= 0) {
            return buildResizeSuffix(-1, resizeValue, cdnResizeMode);
        }
        return height <= 0 ? buildResizeSuffix(resizeValue, -1, cdnResizeMode) : buildResizeSuffix(resizeValue, resizeValue, cdnResizeMode);
    }

    private void fillHodorTimeStampInfoFromResponseHeader(ImageHttpStatistics mImageHttpStatistics, Response okHttpResponse) {
        // Headers are parsed in turn. A missing or non-numeric one throws and is logged, and that
        // field and every later one keep their old values.
        try {
            mImageHttpStatistics.mHodorTimeStampInfo.requestStartTime = Long.parseLong(okHttpResponse.header("image_request_start_time"));
            mImageHttpStatistics.mHodorTimeStampInfo.requestEndTime = Long.parseLong(okHttpResponse.header("image_request_end_time"));
            mImageHttpStatistics.mHodorTimeStampInfo.responseReturnTime = Long.parseLong(okHttpResponse.header("image_response_return_time"));
            if (ImageManager.isCropEnabled()) {
                mImageHttpStatistics.mHodorTimeStampInfo.beforeNetDuration = Long.parseLong(okHttpResponse.header("image_hodor_before_net_dur"));
                mImageHttpStatistics.mHodorTimeStampInfo.downloadNetDuration = Long.parseLong(okHttpResponse.header("image_hodor_dl_net_dur"));
                mImageHttpStatistics.mHodorTimeStampInfo.afterNetDuration = Long.parseLong(okHttpResponse.header("image_hodor_after_net_dur"));
                mImageHttpStatistics.mHodorTimeStampInfo.downloadNetProgressDuration = Long.parseLong(okHttpResponse.header("image_hodor_dl_net_progress_dur"));
                mImageHttpStatistics.mHodorTimeStampInfo.downloadNetCallbackDuration = Long.parseLong(okHttpResponse.header("image_hodor_dl_net_melsatia_dur"));
            }
        } catch (Exception e) {
            Log.e("OkHttpImageFetcher", "fillHodorTimeStampInfoFromResponseHeader Error" + e.getMessage());
        }
    }

    public CdnCacheType parseCacheType(String cacheString) {
        // Matching is case-insensitive, and "hit" is tested first. Example: "TCP_MISS" gives MISS,
        // a value containing both words gives HIT, and null or empty gives UNKNOWN.
        if (cacheString == null || TextUtils.isEmpty(cacheString)) {
            return CdnCacheType.UNKNOWN;
        }
        if (cacheString.toLowerCase(Locale.ROOT).contains("hit")) {
            return CdnCacheType.HIT;
        }
        return cacheString.toLowerCase(Locale.ROOT).contains("miss") ? CdnCacheType.MISS : CdnCacheType.UNKNOWN;
    }

    /**
     * Holds mutable settings that the fetcher's constructor reads once. Zero or negative timeouts
     * and null cookies or builder are replaced with defaults there.
     */
    public static class OkHttpImageFetcherBuilder {
        public boolean enabled;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;

        public Set<CookieStore> cookies = new HashSet<>();
        public OkHttpClient.Builder clientBuilder;

        public OkHttpImageFetcherBuilder() {
        }

        public OkHttpImageFetcher build() {
            return new OkHttpImageFetcher(this);
        }
    }
}
