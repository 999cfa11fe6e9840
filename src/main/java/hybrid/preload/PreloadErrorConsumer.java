/*
 * Shared error handler for the preload pipeline. An error reaching it has already ended the
 * stream, and it only logs the throwable.
 */
package hybrid.preload;

import app.utils.LogUtil2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadErrorConsumer<T> implements Consumer<T> {
    public static final PreloadErrorConsumer INSTANCE = new PreloadErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(th, "throwable");
        LogUtil2.logThrowable(th);
    }
}
