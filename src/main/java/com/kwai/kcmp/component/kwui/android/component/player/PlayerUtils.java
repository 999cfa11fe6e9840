/*
 * Converts raw player inputs into the types the player controller needs. It maps scale codes to
 * scale types and player states to integer codes. It also classifies a source URI by its scheme
 * prefix and then builds the matching data source. The usual path is toPlayerDataType on the first
 * URI, then buildSource with that type. buildSource returns a different object type for each data
 * type.
 */
package com.kwai.kcmp.component.kwui.android.component.player;

import android.text.TextUtils;

import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import com.kwai.video.wayne.player.main.PlayerState;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.ByteUtils;
import utils.PostMaskPresenter;

@SourceDebugExtension("SMAP\nKWUIPlayerUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KWUIPlayerUtils.kt\ncom/kwai/kcmp/component/kwui/android/component/player/KWUIPlayerUtils\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,134:1\n37#2,2:135\n*S KotlinDebug\n*F\n+ 1 KWUIPlayerUtils.kt\ncom/kwai/kcmp/component/kwui/android/component/player/KWUIPlayerUtils\n*L\n97#1:135,2\n*E\n")
public final class PlayerUtils {

    @NotNull
    public static final PlayerUtils INSTANCE = new PlayerUtils();

    private PlayerUtils() {
    }

    @NotNull
    public final PlayerController.ScaleType toScaleType(int scale) {
        // 1 maps to CENTER_INSIDE and 2 to CENTER_CROP. Every other value, including 0 and
        // negatives, falls back to FIX_XY.
        return scale != 1 ?
                (scale != 2 ?
                        PlayerController.ScaleType.FIX_XY
                        : PlayerController.ScaleType.CENTER_CROP)
                : PlayerController.ScaleType.CENTER_INSIDE;
    }

    @NotNull
    public final String stripM3u8Prefix(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (!StringsKt.startsWith(url, "m3u8-master://", false)) {
            return url;
        }
        String substring = url.substring(14);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    @NotNull
    public final String stripManifestPrefix(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (!StringsKt.startsWith(url, "manifest://", false)) {
            return url;
        }
        String substring = url.substring(11);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    public final String firstNonEmpty(List<String> list) {
        // Only the first element is examined. An empty list gives null, and an empty first entry
        // also gives null even when later entries are non-empty.
        String first = CollectionsKt.firstOrNull(list);
        if (first == null) {
            return null;
        }
        return TextUtils.isEmpty(first) ? null : first;
    }

    @NotNull
    public final PlayerController.PlayerDataType toPlayerDataType(@NotNull String firstUri) {
        Intrinsics.checkNotNullParameter(firstUri, "firstUri");
        if (StringsKt.startsWith(firstUri, "https://", false) || StringsKt.startsWith(firstUri, "http://", false)) {
            return PlayerController.PlayerDataType.URL;
        }
        if (StringsKt.startsWith(firstUri, "bundle://", false) || StringsKt.startsWith(firstUri, "file://", false)) {
            return PlayerController.PlayerDataType.FILE_PATH;
        }
        if (StringsKt.startsWith(firstUri, "asset://", false)) {
            return PlayerController.PlayerDataType.ASSET;
        }
        if (StringsKt.startsWith(firstUri, "manifest://", false)) {
            return PlayerController.PlayerDataType.MANIFEST;
        }
        return StringsKt.startsWith(firstUri, "m3u8-master://", false) ? PlayerController.PlayerDataType.M3U8_MASTER : PlayerController.PlayerDataType.FILE_PATH;
    }

    public final int stateCode(@NotNull PlayerState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        int code;
        // Codes follow the declaration order of the states handled here, from Initialized = 0 to
        // Released = 10. Any other state gives -1.
        switch (state) {
            case Initialized:
                code = 0;
                break;
            case Idle:
                code = 1;
                break;
            case Preparing:
                code = 2;
                break;
            case Prepared:
                code = 3;
                break;
            case Started:
                code = 4;
                break;
            case Playing:
                code = 5;
                break;
            case Paused:
                code = 6;
                break;
            case Stopped:
                code = 7;
                break;
            case Completion:
                code = 8;
                break;
            case Error:
                code = 9;
                break;
            case Released:
                code = 10;
                break;
            default:
                code = -1;
                break;
        }
        return code;
    }

    public final CDNUrl[] toCdnUrls(List<String> urls) {
        List cdnUrls = new ArrayList();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url) && (StringsKt.startsWith(url, "https://", false) || StringsKt.startsWith(url, "http://", false))) {
                cdnUrls.add(new CDNUrl("", url));
            }
        }
        // Returns null rather than an empty array when no entry qualifies.
        return cdnUrls.isEmpty() ? null : (CDNUrl[]) cdnUrls.toArray(new CDNUrl[0]);
    }

    public final List<String> toFilePaths(List<String> list, String caasId) {
        List paths = new ArrayList();
        for (String uri : list) {
            if (!TextUtils.isEmpty(uri)) {
                String raw = StringsKt.startsWith(uri, "file://", false) ?
                        ByteUtils.removePrefix(uri, "file://")
                        : ByteUtils.removePrefix(uri, "bundle://");
                if (raw != null) {
                    if (!TextUtils.isEmpty(caasId)) {
                        // caasId is prepended directly, with no separator added between it and the
                        // path.
                        raw = caasId + raw;
                    }
                    // An entry is kept only when PostMaskPresenter.exists accepts the final
                    // string, so non-existent paths drop out. If nothing is kept, the method
                    // returns null.
                    if (PostMaskPresenter.exists(raw)) {
                        paths.add(raw);
                    }
                }
            }
        }
        return paths.isEmpty() ? null : paths;
    }


    @Nullable
    public final Object buildSource(@Nullable List<String> uris, @NotNull PlayerController.PlayerDataType dataType, @Nullable String caasId) {
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        // A null or empty list gives null for every data type.
        if (uris == null || uris.isEmpty()) {
            return null;
        }
        // The result type depends on dataType. URL gives CDNUrl[], ASSET and M3U8_MASTER give a
        // String, MANIFEST gives the result of KwaiManifest.from, and FILE_PATH gives
        // List<String>. Callers must cast to match.
        switch (dataType) {
            case URL:
                return toCdnUrls(uris);
            case ASSET:
                return firstNonEmpty(uris);
            case MANIFEST:
                String first2 = firstNonEmpty(uris);
                if (first2 != null) {
                    return KwaiManifest.from(stripManifestPrefix(first2));
                }
                return null;
            case FILE_PATH:
                // caasId is passed on here, so file paths get its prefix when it is non-empty.
                return toFilePaths(uris, caasId);
            case M3U8_MASTER:
                String first3 = firstNonEmpty(uris);
                if (first3 != null) {
                    return stripM3u8Prefix(first3);
                }
                return null;
            default:
                return null;
        }
    }
}
