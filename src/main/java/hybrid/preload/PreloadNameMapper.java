/*
 * Pass-through mapper that registers each entry's name in the handler's name map, storing an empty
 * string when no value exists and writing back any existing value unchanged. PreloadFileFilter
 * reads this map next to decide whether a stored file is handed to download.
 */
package hybrid.preload;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import yoda.config.ConfigResult;

public final class PreloadNameMapper<T, R> implements Function<T, R> {
    public final PreloadHandler handler;

    public PreloadNameMapper(PreloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object o) {
        ConfigResult.PreloadFileInfo preloadFileInfo = (ConfigResult.PreloadFileInfo) o;
        Intrinsics.checkNotNullParameter(preloadFileInfo, "preloadFileInfo");
        Map nameMap = this.handler.getNameMap();
        String str = preloadFileInfo.mName;
        Intrinsics.checkNotNullExpressionValue(str, "preloadFileInfo.mName");
        String str2 = (String) this.handler.getNameMap().get(preloadFileInfo.mName);
        if (str2 == null) {
            str2 = "";
        }
        nameMap.put(str, str2);
        return preloadFileInfo;
    }
}
