/*
 * Helpers for fetching images over the network. They copy a network library's per-request info
 * into a NetworkRequestInfo, classify a CDN cache header, attach caller business tags to either an
 * OkHttp request builder or an HttpDownloadTask, and record URL origin and proxy details into the
 * fetch context's ImageHttpStatistics. buildCdnUri rewrites an image URI into a CDN path whose
 * name encodes quality, alpha, resize and tag options, and buildResizeParam and buildResizeSuffix
 * produce the resize segment. A rewritten URI is a new object, while an unchanged one is returned
 * as the same reference, and collectKimgProxyUrls uses that reference identity to tell the two
 * apart.
 */
package com.velbeno.image.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import producer.RequestContext;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.video.hodor.HttpDownloadTask;
import com.kwai.video.hodor.ResponseNetworkInfo;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.cdn.CdnResizeMode;
import com.velbeno.image.common.log.Log;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;

import fetcher.FetchContext;

import cdnconfig.CdnParams;
import cdnconfig.ExtendedImageRequest;

import kimg.KimgChecker;

import resize.ResizeModeUtils;

public class ImageFetcherUtils {

    /**
     * Says where the resize dimensions came from, which decides in buildResizeParam whether a
     * square target or fixed/fallback sizing is emitted.
     */
    public enum ResizeDimensionOrigin {
        CDN_PARAM,              // 使用fallback/fixed
        LOCAL_RESIZE_PARAM,
        VIEW_DIMENSION,         // 使用显示窗口来定dimension
    }

    /**
     * True only when the pair and both of its strings are non-null and non-empty.
     */
    public static boolean isNonEmptyPair(Pair<String, String> paramPair) {
        if (paramPair == null) {
            return false;
        }
        if (paramPair.first == null || paramPair.second == null) {
            return false;
        }

        return !paramPair.first.isEmpty() && !paramPair.second.isEmpty();
    }

    /**
     * A null input yields a NetworkRequestInfo left at its defaults. Content type and subtype are
     * copied only when MediaType.parse recognises the header value; otherwise they keep their
     * defaults.
     */
    public static NetworkRequestInfo toNetworkRequestInfo(ResponseNetworkInfo info) {
        NetworkRequestInfo networkRequestInfo = new NetworkRequestInfo();
        if (info == null) {
            return networkRequestInfo;
        }
        networkRequestInfo.mDnsCost = info.dns_cost;
        networkRequestInfo.mErrorMessage = info.error_msg;
        networkRequestInfo.mErrorCode = info.error_code;
        networkRequestInfo.mUrl = info.url;
        networkRequestInfo.mHttpCode = info.response_code;
        networkRequestInfo.mConnectCost = info.connect_cost;
        networkRequestInfo.mProtocol = info.protocol;
        networkRequestInfo.mRemoteIp = info.remote_addr;
        networkRequestInfo.mWaitingResponseCost = info.waiting_cost;
        networkRequestInfo.mResponseCost = info.response_cost;
        networkRequestInfo.mReceivedSize = info.receive_bytes;
        networkRequestInfo.mNetworkCost = info.total_cost;
        networkRequestInfo.mIpRetryCount = info.conn_retry_count;
        networkRequestInfo.mDomainFailover = info.url_from_domain_failover;
        MediaType p = MediaType.parse(info.content_type);
        if (p != null) {
            networkRequestInfo.mContentType = p.type();
            networkRequestInfo.mContentSubType = p.subtype();
        }
        return networkRequestInfo;
    }

    /**
     * Case-insensitive substring test with "hit" checked first, so "TCP_HIT" gives HIT and a value
     * containing both words also gives HIT. Null, empty or unmatched values give UNKNOWN.
     */
    public static CdnCacheType parseCdnCacheType(String headerValue) {
        CdnCacheType headerType = CdnCacheType.UNKNOWN;
        if (headerValue != null && !TextUtils.isEmpty(headerValue)) {
            if (headerValue.toLowerCase(Locale.ROOT).contains("hit")) {
                headerType = CdnCacheType.HIT;
            } else if (headerValue.toLowerCase(Locale.ROOT).contains("miss")) {
                headerType = CdnCacheType.MISS;
            }
        }
        return headerType;
    }

    /**
     * Does nothing unless the caller context is a CallerContext. For a Request.Builder the three
     * biz values become headers, and for an HttpDownloadTask they go through setters. Any other
     * target is ignored, and null values are skipped. Exceptions are logged at INFO and not
     * rethrown, so tagging never stops the fetch.
     */
    public static void addHodorHeaders(RequestContext requestContext, Object target) {
        Object ci = requestContext.getRequestContext().getCallerContext();
        if (!(ci instanceof CallerContext)) {
            return;
        }

        CallerContext callerContext = (CallerContext) ci;

        try {
            if (target instanceof Request.Builder) {
                Request.Builder builder = (Request.Builder) target;
                if (callerContext.bizFt != null) {
                    builder.addHeader("Hodor-Biz-Ft", callerContext.bizFt);
                }
                if (callerContext.bizType != null) {
                    builder.addHeader("Hodor-Biz-Type", callerContext.bizType);
                }
                if (callerContext.getBizExtra() != null) {
                    builder.addHeader("Hodor-Biz-Extra", callerContext.getBizExtra());
                }
            } else if (target instanceof HttpDownloadTask) {
                HttpDownloadTask task = (HttpDownloadTask) target;
                if (callerContext.bizFt != null) {
                    task.setBizFt(callerContext.bizFt);
                }
                if (callerContext.bizType != null) {
                    task.setBizType(callerContext.bizType);
                }
                if (callerContext.getBizExtra() != null) {
                    task.setBizExtra(callerContext.getBizExtra());
                }
            }
        } catch (Exception e) {
            Log.log(Log.LEVEL.INFO, "ImageFetcherUtils", "add hodor header error", e);
        }
    }

    /**
     * getQueryParameter decodes '+' to a space, so spaces are turned back into '+' before storing
     * the origin. A missing or empty parameter leaves the statistics untouched.
     */
    public static void applyImaginaryFrom(String url, FetchContext fetchContext) throws Error {
        ImageHttpStatistics stats = fetchContext.mImageHttpStatistics;
        final String from = Uri.parse(url).getQueryParameter("x-imaginary-from");
        if (from != null && !from.isEmpty()) {
            stats.mUrlOrigin = from.replace(" ", "+");
        }
    }

    /**
     * Starts at index 1, so the first URI in the list is never considered. Only kimg URIs are
     * processed, which means the result can be shorter than the input and its positions need not
     * match. For each kimg URI, the flag added to mKimgProxyList and the URL added to the result
     * are appended together under stats.mLock. This keeps the two lists in step even when other
     * threads also write to the statistics.
     */
    public static List<String> collectKimgProxyUrls(FetchContext fetchContext) {
        ImageHttpStatistics stats = fetchContext.mImageHttpStatistics;
        final List<Uri> list = fetchContext.getRequestContext().getImageRequest().m();

        List<String> kimgUrlList = new ArrayList<>();
        if (list != null) {
            for (int i = 1; i < list.size(); i++) {
                Uri kimgUri = list.get(i);
                Uri proxyUri;
                if (KimgChecker.isKimgUri(kimgUri)) {
                    proxyUri = buildCdnUri(kimgUri, fetchContext.getRequestContext().getImageRequest(),
                            fetchContext.getRequestContext().getCallerContext());
                    synchronized (stats.mLock) {
                        if (proxyUri != kimgUri) {
                            stats.mKimgProxyList.add(true);
                            kimgUrlList.add(URLDecoder.decode(proxyUri.toString()));
                        } else {
                            stats.mKimgProxyList.add(false);
                            kimgUrlList.add(kimgUri.toString());
                        }
                    }
                }
            }
        }
        return kimgUrlList;
    }

    /**
     * Compares references rather than contents: any URI object other than the original is treated
     * as a CDN rewrite, flagged in the statistics and returned URL-decoded.
     */
    public static String decodeProxyUrl(FetchContext fetchContext, Uri proxyUri) {
        ImageHttpStatistics stats = fetchContext.mImageHttpStatistics;
        // if uri is not the same as origin uri which means it has been converted to cdn uri
        if (proxyUri != fetchContext.getOriginalUri()) {
            stats.mKimgProxy = true;
            return URLDecoder.decode(proxyUri.toString());
        }
        return proxyUri.toString();
    }

    /**
     * Rewrites only when the request is not an ExtendedImageRequest with local resize override and
     * req.C() returns true; otherwise the same originUri object is returned. Scheme, authority,
     * encoded query and fragment are kept, and only the path changes. Pieces are appended in a
     * fixed order: path, ".krtimg", quality, alpha, suffix, resize, biz tag, extra tag, then
     * extension. For example, path "/a.jpg" with quality 75 and every optional part empty becomes
     * "/a.jpg.krtimg_q75" plus the extension.
     */
    public static Uri buildCdnUri(Uri originUri, ImageRequest req, Object ci) {
        if (!(req instanceof ExtendedImageRequest && ((ExtendedImageRequest) req).isLocalResizeOverride())
                && req.C()) {
            Uri.Builder cdnUriBuilder = new Uri.Builder();
            cdnUriBuilder.scheme(originUri.getScheme()).authority(originUri.getAuthority())
                    .encodedQuery(originUri.getEncodedQuery()).fragment(originUri.getFragment());

            String pathName = originUri.getPath() + ".krtimg";
            final int quality = CdnParams.getQuality();
            if (quality > 0) {
                pathName += "_q" + quality;
            }

            if (CdnParams.ALPHA_ENABLED.get()) {
                pathName += "_alpha";
            }

            final String suffix = req.n();
            if (!suffix.isEmpty()) {
                pathName += "_" + suffix;
            }

            // With resize mode NONE, MFIT is used, and the dimensions count as local-resize or
            // view dimensions depending on CdnParams; any other mode uses the CDN fixed/fallback
            // sizing.
            if (req.h() == CdnResizeMode.NONE) {
                final ResizeDimensionOrigin fromOrigin = CdnParams.shouldUseLocalResize(req) ?
                        ResizeDimensionOrigin.LOCAL_RESIZE_PARAM : ResizeDimensionOrigin.VIEW_DIMENSION;
                pathName += buildResizeParam(req.k(), req.j(), CdnResizeMode.MFIT, fromOrigin);
            } else {
                pathName += buildResizeParam(req.k(), req.j(), req.h(), ResizeDimensionOrigin.CDN_PARAM);
            }

            final String bizTag = CdnParams.getBizTag();
            if (!bizTag.isEmpty()) {
                pathName += "_" + bizTag;
            }

            final String extraTag = CdnParams.getExtraTag();
            if (!extraTag.isEmpty()) {
                pathName += "_" + extraTag;
            }

            final String fileExtension = CdnParams.getExtension(req.k(), req.j());
            pathName += fileExtension;
            cdnUriBuilder.path(pathName);

            if (ci instanceof CallerContext) {
                CallerContext callerContext = (CallerContext) ci;
                if (callerContext.bizFt != null && !callerContext.bizFt.isEmpty()) {
                    cdnUriBuilder.appendQueryParameter("biz", callerContext.bizFt);
                }
            }
            return cdnUriBuilder.build();
        }
        return originUri;
    }

    /**
     * cdn resize格式为 `_wxh`
     */
    public static String buildResizeParam(int width, int height, CdnResizeMode resizeMode, ResizeDimensionOrigin origin) {
        // The long side is the larger of width and height, so a value of zero or less there, or a
        // zero or negative target from CdnParams, leaves the path without a resize segment.
        final int longSideSize = Math.max(width, height);
        if (longSideSize <= 0) {
            return "";
        }

        final int longSideTarget = CdnParams.getLongSideTarget(longSideSize);
        if (longSideTarget <= 0) {
            return "";
        }

        // Local-resize input, or view dimensions while that option is enabled, always gives a
        // square of the target size followed by the mode flag. View dimensions with the option
        // disabled fall through and return empty.
        if (origin == ResizeDimensionOrigin.LOCAL_RESIZE_PARAM
                || (CdnParams.isViewDimensionEnabled() && origin == ResizeDimensionOrigin.VIEW_DIMENSION)) {
            return String.format("_%dx%d%s", longSideTarget, longSideTarget, ResizeModeUtils.toResizeFlag(resizeMode).getValue());
        }

        if (origin != ResizeDimensionOrigin.CDN_PARAM) {
            return "";
        }

        // CDN_PARAM picks either the fixed target or the fallback size. Modes that keep the
        // original size, or a size of zero or less, fall back to the raw width and height. A
        // missing side becomes -1: width 0, height 300 and size 320 give "_-1x320" followed by the
        // flag.
        final int sizeToUse = CdnParams.isFixedResize() ? longSideTarget : CdnParams.getFallbackSize(longSideSize);
        if (ResizeModeUtils.keepsOriginalSize(resizeMode)) {
            return buildResizeSuffix(width, height, resizeMode);
        }

        if (sizeToUse <= 0) {
            return buildResizeSuffix(width, height, resizeMode);
        }

        if (width <= 0) {
            return buildResizeSuffix(-1, sizeToUse, resizeMode);
        }

        if (height <= 0) {
            return buildResizeSuffix(sizeToUse, -1, resizeMode);
        }

        return buildResizeSuffix(sizeToUse, sizeToUse, resizeMode);
    }

    public static String buildResizeSuffix(int width, int height, CdnResizeMode resizeMode) {
        // FILL puts its flag before the dimensions and is emitted even when both are zero or
        // negative. Other modes put the flag after and return empty when neither side is positive;
        // for example, FILL at 200x100 gives "_" + flag + "_200x100".
        if (resizeMode == CdnResizeMode.FILL) {
            return String.format("_%s_%dx%d", ResizeModeUtils.toResizeFlag(resizeMode).getValue(), width, height);
        }

        if (width <= 0 && height <= 0) {
            return "";
        }

        return String.format("_%dx%d%s", width, height, ResizeModeUtils.toResizeFlag(resizeMode).getValue());
    }
}
