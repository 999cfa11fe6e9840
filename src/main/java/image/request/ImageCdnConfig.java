/*
 * Holds process-wide CDN image settings in static atomic fields and answers questions from them.
 * isTransformable decides whether a network URI qualifies. No excluded path fragment, host suffix
 * or query key may match it, and its extension must be supported. An allowed path prefix or an
 * allowed host suffix must then match, where "*" in either allowed set matches everything.
 * sizeMappings maps half-open size ranges to values; findMappedValue and findRangeUpperBound scan
 * it, and shouldUseHeifDecode builds on findMappedValue. getOutputSuffix picks a file suffix from
 * the resize threshold and output extension.
 */
package image.request;

import android.net.Uri;
import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 图片 CDN 配置管理类
 * 
 * 负责管理图片 CDN（内容分发网络）的配置参数，包括转换规则、过滤规则、尺寸映射等。
 * 使用原子类型保存配置，保证线程安全的读写。
 * 
 * <p>主要功能：
 * <ul>
 *   <li>管理支持的图片格式和路径过滤规则</li>
 *   <li>维护尺寸映射表，用于图片大小转换</li>
 *   <li>保存各项功能开关</li>
 *   <li>提供 CDN 路径和主机名覆盖配置</li>
 * </ul>
 * 
 */

public class ImageCdnConfig {
    public static String cachedPath;
    public static String cachedQuery;
    /**
     * Default contents copied into supportedExtensions, excludedQueryKeys and
     * excludedPathFragments below; each set is a new HashSet, so it no longer follows these
     * arrays.
     */
    public static final String[] imageExtensions = new String[]{"jpg", "jpeg", "png"};
    public static final String[] imagePathMarkers = new String[]{"/kimg", "/ksc1", ".krtimg"};
    public static final String[] imageQueryMarkers = new String[]{"x-oss-process", "imageView2", "@base@tag"};
    public static final AtomicReference<HashSet<String>> excludedHostSuffixes = new AtomicReference(new HashSet());
    public static final AtomicReference<HashSet<String>> excludedPathFragments = new AtomicReference(new HashSet(Arrays.asList(imagePathMarkers)));
    public static final AtomicReference<HashSet<String>> excludedQueryKeys = new AtomicReference(new HashSet(Arrays.asList(imageQueryMarkers)));
    public static final AtomicReference<HashSet<String>> supportedExtensions = new AtomicReference(new HashSet(Arrays.asList(imageExtensions)));
    /**
     * allowedPathPrefixes and allowedHostSuffixes both start empty, and while both stay empty
     * isTransformable returns false for every URI.
     */
    public static final AtomicReference<HashSet<String>> allowedPathPrefixes = new AtomicReference(new HashSet());
    public static final AtomicReference<HashSet<String>> allowedHostSuffixes = new AtomicReference(new HashSet());
    public static final AtomicReference<String> outputExtension = new AtomicReference("heif");
    public static final AtomicReference<String> hostOverride = new AtomicReference("");
    public static final AtomicReference<String> pathOverride = new AtomicReference("");
    public static final AtomicInteger minSize = new AtomicInteger(-1);
    /**
     * At -1, or any value up to 0, getOutputSuffix ignores the size and returns only the output
     * extension.
     */
    public static final AtomicInteger resizeThreshold = new AtomicInteger(-1);
    public static final AtomicBoolean thumbnailEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean progressiveEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean legacyEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean ossProcessEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean heifDecodeEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean heifSupported = new AtomicBoolean(false);
    public static final AtomicBoolean cdnTransformEnabled = new AtomicBoolean(false);
    /**
     * Keys are ranges with first inclusive and second exclusive; ConcurrentHashMap iteration has
     * no fixed order, so where ranges overlap, which one a lookup hits is not fixed.
     */
    public static final ConcurrentHashMap<Pair<Integer, Integer>, Integer> sizeMappings = new ConcurrentHashMap();

    public static boolean isOssProcessEnabled() {
        return ossProcessEnabled.get();
    }

    public static boolean isHeifDecodeEnabled() {
        return heifDecodeEnabled.get();
    }

    public static int getMinSize() {
        return minSize.get();
    }

    @androidx.annotation.NonNull
    public static String getPathOverride() {
        return pathOverride.get();
    }

    @androidx.annotation.NonNull
    public static String getHostOverride() {
        return hostOverride.get();
    }

    public static boolean isHeifSupported() {
        return heifSupported.get();
    }

    public static boolean isLegacyEnabled() {
        return legacyEnabled.get();
    }

    /**
     * Returns the value of the first range found that holds size, or -1 when the map is empty or
     * nothing matches. With (0,500) to 480 and (500,1000) to 960, size 500 falls in the second
     * range and gives 960, while size 1000 gives -1.
     */
    public static int findMappedValue(int size) {
        if (sizeMappings.isEmpty()) {
            return -1;
        }

        Iterator iterator = sizeMappings.keySet().iterator();

        while(iterator.hasNext()) {
            Pair<Integer, Integer> sizeRange = (Pair)iterator.next();
            if (sizeRange != null && size >= sizeRange.first && size < sizeRange.second && sizeMappings.get(sizeRange) != null) {
                return sizeMappings.get(sizeRange);
            }
        }

        return -1;
    }

    /**
     * Same scan, but it returns the exclusive upper end of the range that holds size. A range
     * ending at Integer.MAX_VALUE is skipped, so size 5000 in (1000, MAX_VALUE) gives -1 unless
     * another range holds it.
     */
    public static int findRangeUpperBound(int size) {
        if (sizeMappings.isEmpty()) {
            return -1;
        }

        Iterator iterator = sizeMappings.keySet().iterator();

        while(iterator.hasNext()) {
            Pair<Integer, Integer> sizeRange = (Pair)iterator.next();
            if (sizeRange != null && size >= sizeRange.first && size < sizeRange.second && sizeRange.second < Integer.MAX_VALUE) {
                return sizeRange.second;
            }
        }

        return -1;
    }

    /**
     * True only when HEIF decoding is on, resize options exist, both preferred sides are positive
     * and equal the resize dimensions, and the larger side maps to a positive value.
     */
    public static boolean shouldUseHeifDecode(@androidx.annotation.NonNull ImageRequest request) {
        if (!isHeifDecodeEnabled()) {
            return false;
        }

        com.facebook.imagepipeline.common.ResizeOptions resizeOptions = request.getResizeOptions();
        if (resizeOptions == null) {
            return false;
        }

        // Example: a 300x600 request with 300x600 resize options looks up 600; if (500,1000) maps
        // to 960, the result is 960 and the method returns true.
        if (request.getPreferredWidth() > 0 && request.getPreferredHeight() > 0 && resizeOptions.width == request.getPreferredWidth() && resizeOptions.height == request.getPreferredHeight()) {
            int sizeValue = findMappedValue(Math.max(request.getPreferredWidth(), request.getPreferredHeight()));
            return sizeValue > 0;
        }

        return false;
    }

    /**
     * Checks run in a fixed order: network scheme, excluded path fragments, excluded host
     * suffixes, excluded query keys, supported extension, then an allowed path prefix or allowed
     * host suffix. Any failure returns false at once.
     */
    public static boolean isTransformable(Uri uri) {
        if (uri != null && com.facebook.common.util.UriUtil.isNetworkUri(uri)) {
            Iterator iterator = ((HashSet)excludedPathFragments.get()).iterator();

            boolean shouldSkipResize;
            label93:
            while(true) {
                String pathFragment;
                do {
                    if (!iterator.hasNext()) {
                        Iterator iterator2 = ((HashSet)excludedHostSuffixes.get()).iterator();

                        String hostSuffix;
                        do {
                            if (!iterator2.hasNext()) {
                                Iterator iterator3 = ((HashSet)excludedQueryKeys.get()).iterator();

                                while(iterator3.hasNext()) {
                                    String queryKey = (String)iterator3.next();
                                    String query = uri.getQuery();
                                    // A missing query ends the key scan at once, so a URI without
                                    // a query never hits a query exclusion.
                                    if (query == null) {
                                        break;
                                    }

                                    // an OSS query that already resizes does not count as excluded
                                    shouldSkipResize = isOssProcessEnabled() && query.contains("x-oss-process") && query.contains("/resize") && queryKey.equals("x-oss-process");
                                    // Keys match as substrings of the whole query. For example,
                                    // "x-oss-process=image/resize,w_200" is exempt from the
                                    // x-oss-process key when OSS processing is on, and the other
                                    // keys are still tested.
                                    if (!shouldSkipResize && query.contains(queryKey)) {
                                        return false;
                                    }
                                }

                                // Reset because the OSS exemption may have left it true, and the
                                // check after the loop would then reject the URI.
                                shouldSkipResize = false;
                                break label93;
                            }

                            // A null host matches no suffix, so this exclusion is passed.
                            hostSuffix = (String)iterator2.next();
                        } while(uri.getHost() == null || !uri.getHost().endsWith(hostSuffix));

                        return false;
                    }

                    // When the path is null, the loop consumes every fragment without testing it,
                    // so only host and query exclusions apply.
                    pathFragment = (String)iterator.next();
                } while(uri.getPath() == null);

                if (uri.getPath().contains(pathFragment)) {
                    shouldSkipResize = true;
                    break;
                }
            }

            // True here only when a path fragment was found in the path.
            if (shouldSkipResize) {
                return false;
            } else {
                // Takes the text after the last dot of the last path segment and lowercases it, so
                // "b.JPG" gives "jpg"; a segment without a dot gives an empty extension.
                String fileName = uri.getLastPathSegment();
                int dotIndex;
                String extension;
                if (fileName != null && (dotIndex = fileName.lastIndexOf(".")) >= 0) {
                    extension = fileName.substring(dotIndex + 1);
                } else {
                    extension = "";
                }

                extension = extension.toLowerCase();
                if (!((HashSet)supportedExtensions.get()).contains(extension)) {
                    return false;
                } else {
                    String path = uri.getPath();
                    // From here, shouldSkipResize means an allowed path prefix matched or the set
                    // holds "*", and shouldSkipHostSuffixCheck means the host is allowed.
                    shouldSkipResize = ((HashSet)allowedPathPrefixes.get()).contains("*");
                    boolean shouldSkipHostSuffixCheck;
                    Iterator iterator4;
                    String prefix;
                    if (!shouldSkipResize) {
                        shouldSkipResize = false;
                        shouldSkipHostSuffixCheck = false;
                        if (((HashSet)allowedPathPrefixes.get()) != null && !((HashSet)allowedPathPrefixes.get()).isEmpty() && path != null) {
                            iterator4 = ((HashSet)allowedPathPrefixes.get()).iterator();

                            while(iterator4.hasNext()) {
                                prefix = (String)iterator4.next();
                                // Empty entries are skipped, since every path starts with an empty
                                // prefix. Example: path "/photos/b.jpg" with prefix "/photos" is
                                // allowed without any host check.
                                if (!prefix.isEmpty() && path.startsWith(prefix)) {
                                    shouldSkipHostSuffixCheck = true;
                                    shouldSkipResize = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        shouldSkipHostSuffixCheck = true;
                        shouldSkipResize = true;
                    }

                    // no allowed path prefix matched, so an allowed host suffix must match
                    if (!shouldSkipResize) {
                        String host = uri.getHost();
                        if (((HashSet)allowedHostSuffixes.get()).contains("*")) {
                            shouldSkipHostSuffixCheck = true;
                        } else {
                            shouldSkipHostSuffixCheck = false;
                            if (((HashSet)allowedHostSuffixes.get()) != null && !((HashSet)allowedHostSuffixes.get()).isEmpty() && host != null) {
                                iterator4 = ((HashSet)allowedHostSuffixes.get()).iterator();

                                while(iterator4.hasNext()) {
                                    prefix = (String)iterator4.next();
                                    if (!prefix.isEmpty() && host.endsWith(prefix)) {
                                        shouldSkipHostSuffixCheck = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // Neither a path prefix nor a host suffix allowed the URI.
                        if (!shouldSkipHostSuffixCheck) {
                            return false;
                        }
                    }

                    // All exclusions passed, the extension is supported, and a path prefix or host
                    // suffix allowed the URI.
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the smaller side. With threshold 400 and extension heif: size 0 gives "_fop400.heif",
     * 300x800 gives ".webp" since 300 is at most 400, and 500x800 gives ".heif". A threshold of 0
     * or less always gives ".heif".
     */
    @androidx.annotation.NonNull
    public static String getOutputSuffix(int width, int height) {
        int threshold = resizeThreshold.get();
        String extension = outputExtension.get();
        int size = Math.min(width, height);
        if (threshold <= 0) {
            return "." + extension;
        } else {
            return size <= 0 ? "_fop" + threshold + "." + extension : (size <= threshold ? ".webp" : "." + extension);
        }
    }
}
