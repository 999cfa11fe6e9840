/*
 * Bridges ImageCompressor listener callbacks into an RxJava emitter. Success emits one finished
 * ThumbnailResult for the output file and then completes. Errors go through tryOnError, and start
 * and progress events are dropped.
 */
package app.encode;

import app.thumbnail2.ThumbnailGenerator2;

import com.velbeno.utility.ImageCompressor;

import java.io.File;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressCallback implements ImageCompressor.CompressListener {

    public final ObservableEmitter<ThumbnailGenerator2.ThumbnailResult> emitter;

    public ImageCompressCallback(ObservableEmitter<ThumbnailGenerator2.ThumbnailResult> emitter2) {
        emitter = emitter2;
    }

    @Override
    public void onStart() {
    }

    /**
     * Progress percentages are not forwarded, so subscribers see no intermediate results for
     * images.
     */
    @Override
    public void onProgress(String outputPath, int percent) {
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
    }

    @Override
    public void onSuccess(String outputPath, int mode) {
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        emitter.onNext(new ThumbnailGenerator2.ThumbnailResult(new File(outputPath), 1.0f, true));
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // tryOnError does nothing once the emitter is disposed, so a late compressor error is not
        // routed to RxJava's global error handler.
        emitter.tryOnError(e);
    }
}
