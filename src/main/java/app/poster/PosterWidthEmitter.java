/*
 * Emits one poster bitmap per subscription, scaled so its width matches a target width while
 * keeping the origin's aspect ratio. subscribe returns the PosterDrawSource's cached bitmap when
 * caching is on and it is not recycled. Otherwise it loads the origin, computes the size, and has
 * the source compose the poster, which may draw a QR code on it. Success is cached on the source
 * and emitted; a missing origin or a failed composition becomes onError.
 */
package app.poster;

import android.graphics.Bitmap;

import io.reactivex.ObservableOnSubscribe;

import kotlin.math.MathKt;

import model.PosterModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class PosterWidthEmitter<T> implements ObservableOnSubscribe<Bitmap> {

    public final PosterDrawSource source;
    public final PosterModel posterModel;
    public final int targetWidth;
    /**
     * Only acts as a gate: scaling happens only when both targets are positive, but the height is
     * always derived from the width factor.
     */
    public final int targetHeight;

    public PosterWidthEmitter(PosterDrawSource posterDrawSource, PosterModel posterModel, int targetWidth, int targetHeight) {
        this.source = posterDrawSource;
        this.posterModel = posterModel;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Bitmap> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (source.cacheEnabled) {
            Bitmap cachedBitmap = source.getCachedBitmap();
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                Bitmap cached = source.getCachedBitmap();
                Intrinsics.checkNotNull(cached);
                emitter.onNext(cached);
                emitter.onComplete();
                return;
            }
        }
        Bitmap originBitmap = source.loadOriginBitmap(posterModel);
        if (originBitmap == null) {
            emitter.onError(
                    new Throwable("No origin posterBitmap! Check the picture parameter " +
                            "information:\n" +
                            "imageContent=" + posterModel.mImageContent.toString()
                    )
            );
        } else {
            int originWidth = originBitmap.getWidth();
            int originHeight = originBitmap.getHeight();
            int desFinalWith = originWidth;
            int desFinalHeight = originHeight;
            if ((targetWidth > 0) && (targetHeight > 0)) {
                // A single width-based factor: a 1080x1920 origin with targetWidth 540 gives 0.5,
                // so the result is 540x960 whatever targetHeight is.
                float ratio = ((float)targetWidth / (float)originWidth);
                desFinalWith = MathKt.roundToInt(((float)originBitmap.getWidth() * ratio));
                desFinalHeight = MathKt.roundToInt(((float)originBitmap.getHeight() * ratio));
            }

            Bitmap posterBitmap = source.composePoster(posterModel, originBitmap, desFinalWith, desFinalHeight);
            if (posterBitmap != null) {
                // Replaces the source's cached bitmap; it is returned on later subscriptions only
                // while cacheEnabled is true.
                source.cachedBitmap = posterBitmap;
                emitter.onNext(posterBitmap);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable(
                        "Generate posterBitmap error! Check the picture parameter " +
                                "information:\n" +
                                "imageContent:" + posterModel.mImageContent.toString() +
                                "\n" +
                                "qrContent:" + posterModel.mQrParams.toString()
                ));
            }
        }
    }
}
