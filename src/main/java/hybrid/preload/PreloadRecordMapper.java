/*
 * Pipeline step that writes each downloaded item, now carrying its filepath, into handler.fileDao
 * and passes it on unchanged. PreloadFileFilter checks this stored record on later configs to skip
 * repeat downloads.
 */
package hybrid.preload;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import yoda.cache.PreloadFileItem;

public final class PreloadRecordMapper<T, R> implements Function<T, R> {
    public final PreloadHandler handler;

    public PreloadRecordMapper(PreloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object o) {
        PreloadFileItem preloadFileItem = (PreloadFileItem) o;
        Intrinsics.checkNotNullParameter(preloadFileItem, "item");
        this.handler.fileDao.insert(preloadFileItem);
        return preloadFileItem;
    }
}
