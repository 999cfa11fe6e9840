/*
 * Turns image URLs into resized or webp URLs under switches read from ValmeDexSwitchManager. All
 * crop methods go through buildCropUrl, which forwards to ImageUrls.resizeUrlWithOptions with the
 * kl_image_change_webp switch. appendWebpParam instead appends an x-oss-process webp query while
 * that same switch is on. The switches are read on every call, so a change takes effect at the
 * next call.
 */
package app.insets;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.imageurl.ImageUrls;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Deprecated(message = "\u540e\u7eed\u5168\u90e8\u8d70\u56fe\u7247\u5e93\u7684\u88c1\u526a\u903b\u8f91\uff0c \u8be6\u89c1ValmeDexImageExtension")
public final class ImageUrlHelper {

    @NotNull
    public static final ImageUrlHelper INSTANCE = new ImageUrlHelper();

    @kotlin.Deprecated(message = "\u540e\u7eed\u5168\u90e8\u8d70\u56fe\u7247\u5e93\u7684\u88c1\u526a\u903b\u8f91\uff0c \u8be6\u89c1ValmeDexImageExtension")
    @NotNull
    public final String getCdnCroppedUrl(@NotNull String url, int width) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        // While android_cdn_100 is on, which is the default, the second crop size is fixed at 100.
        // For example, width=300 gives buildCropUrl(300, 100, url) with the switch on and
        // (300, 300) with it off.
        return buildCropUrl(width, ValmeDexSwitchManager.INSTANCE.getBoolean("android_cdn_100", true) ? 100 : width, url);
    }

    @kotlin.Deprecated(message = "\u540e\u7eed\u5168\u90e8\u8d70\u56fe\u7247\u5e93\u7684\u88c1\u526a\u903b\u8f91\uff0c \u8be6\u89c1ValmeDexImageExtension")
    @NotNull
    public final String getCroppedUrlIfNeeded(@NotNull String url, int width, int height) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        // The URL is returned untouched only when 1 <= height < width. For example, with
        // width=200, height=150 keeps the URL, while height=0 or height=200 crops to (200, 200).
        return (1 <= height && height < width) ? url : buildCropUrl(width, width, url);
    }

    @kotlin.Deprecated(message = "\u540e\u7eed\u5168\u90e8\u8d70\u56fe\u7247\u5e93\u7684\u88c1\u526a\u903b\u8f91\uff0c \u8be6\u89c1ValmeDexImageExtension")
    @NotNull
    public final String buildCropUrl(int width, int height, @Nullable String url) {
        // The webp flag is read at each call through isWebpEnabled, so every crop URL reflects the
        // current switch.
        return ImageUrls.INSTANCE.resizeUrlWithOptions(width, height, url, false, isWebpEnabled());
    }

    @kotlin.Deprecated(message = "\u540e\u7eed\u5168\u90e8\u8d70\u56fe\u7247\u5e93\u7684\u88c1\u526a\u903b\u8f91\uff0c \u8be6\u89c1ValmeDexImageExtension")
    @NotNull
    public final String getCroppedUrl(@NotNull String url, int width, int height) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        // Unlike getCroppedUrlIfNeeded, this always crops, using the exact width and height given.
        return buildCropUrl(width, height, url);
    }

    public final boolean isWebpEnabled() {
        Object objApply = PatchProxy.apply(this, ImageUrlHelper.class, "1");
        if (objApply != PatchProxyResult.class) {
            return (Boolean) objApply;
        }
        // When the switch is unset it reads as false, so webp stays off by default.
        return ValmeDexSwitchManager.INSTANCE.getBoolean("kl_image_change_webp", false);
    }

    @NotNull
    public final String appendWebpParam(@NotNull String url) {
        Object objApplyOneRefs = PatchProxy.applyOneRefs(url, this, ImageUrlHelper.class, "2");
        if (objApplyOneRefs != PatchProxyResult.class) {
            return (String) objApplyOneRefs;
        }
        Intrinsics.checkNotNullParameter(url, "<this>");
        // With the switch off, the URL is returned exactly as passed in.
        if (isWebpEnabled()) {
            ImageUrls imageUrls = ImageUrls.INSTANCE;
            Objects.requireNonNull(imageUrls);
            if (url == null || url.length() == 0) {
                url = "";
            } else {
                // The clientCacheKey is the origin that ImageUrls extracts from the URL.
                String strExtractOrigin = imageUrls.extractOrigin(url);
                StringBuilder sb = new StringBuilder();
                sb.append(url);
                // "&" is used when the URL already has a query. For example, "a.jpg" becomes
                // "a.jpg?x-oss-process=image/format,webp&clientCacheKey=" followed by the origin,
                // while "a.jpg?s=1" gets "&x-oss-process=…" instead.
                sb.append(StringsKt.contains(url, "?", false) ? "&" : "?");
                sb.append("x-oss-process=image/format,webp&clientCacheKey=");
                sb.append(strExtractOrigin);
                url = sb.toString();
            }
        }
        return url;
    }
}
