/*
 * Final pipeline step: each downloaded and recorded item goes to handler.download, the same call
 * PreloadFileFilter makes for files already stored.
 */
package hybrid.preload;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import yoda.cache.PreloadFileItem;

public final class PreloadRecordConsumer<T> implements Consumer<T> {
    public final PreloadHandler handler;

    public PreloadRecordConsumer(PreloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object o) {
        PreloadFileItem preloadFileItem = (PreloadFileItem) o;
        Intrinsics.checkNotNullParameter(preloadFileItem, "item");
        this.handler.download(preloadFileItem);
    }
}
