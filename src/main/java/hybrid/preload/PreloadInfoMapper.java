/*
 * Stateless mapper that turns a config preload entry into a new PreloadFileItem carrying its name,
 * md5 and url. It sets no filepath; PreloadFileDownloader assigns that after a successful
 * download.
 */
package hybrid.preload;

import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import yoda.cache.PreloadFileItem;
import yoda.config.ConfigResult;

public final class PreloadInfoMapper<T, R> implements Function<T, R> {
    public static final PreloadInfoMapper INSTANCE = new PreloadInfoMapper();

    @Override
    public Object apply(Object o) {
        ConfigResult.PreloadFileInfo preloadFileInfo = (ConfigResult.PreloadFileInfo) o;
        Intrinsics.checkNotNullParameter(preloadFileInfo, "info");
        Objects.requireNonNull(PreloadFileItem.Companion);
        Intrinsics.checkNotNullParameter(preloadFileInfo, "info");
        String str = preloadFileInfo.mName;
        Intrinsics.checkNotNullExpressionValue(str, "info.mName");
        // The checks throw if mName, mMd5 or mUrl is null, and the pipeline then ends through its
        // error consumer.
        PreloadFileItem preloadFileItem = new PreloadFileItem(str);
        String str2 = preloadFileInfo.mMd5;
        Intrinsics.checkNotNullExpressionValue(str2, "info.mMd5");
        preloadFileItem.md5 = str2;
        String str3 = preloadFileInfo.mUrl;
        Intrinsics.checkNotNullExpressionValue(str3, "info.mUrl");
        preloadFileItem.url = str3;
        return preloadFileItem;
    }
}
