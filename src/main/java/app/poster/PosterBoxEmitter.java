/*
 * Produces one poster bitmap per subscription to an RxJava Observable, sized to fit inside a
 * maximum box. subscribe first returns the bitmap cached on the shared PosterDrawSourceAlt if
 * caching is on and that bitmap is not recycled. Otherwise it loads the origin bitmap, works out a
 * size that keeps its aspect ratio, and has the source compose the poster at that size. A
 * successful result is written back to the source's cache, and every path ends in either onNext
 * then onComplete, or onError.
 */
package app.poster;

import android.graphics.Bitmap;

import io.reactivex.ObservableOnSubscribe;

import kotlin.math.MathKt;

import model.PosterModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class PosterBoxEmitter<T> implements ObservableOnSubscribe<Bitmap> {

    public final PosterDrawSourceAlt source;
    public final PosterModel posterModel;
    /**
     * Together with maxWidth, bounds the fit box; scaling happens only when both are positive,
     * otherwise the origin size is kept.
     */
    public final int maxWidth;
    public final int maxHeight;

    public PosterBoxEmitter(PosterDrawSourceAlt posterDrawSourceAlt, PosterModel posterModel, int maxWidth, int maxHeight) {
        this.source = posterDrawSourceAlt;
        this.posterModel = posterModel;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Bitmap> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (source.cacheEnabled) {
            Bitmap cachedBitmap = source.getCachedBitmap();
            // A recycled bitmap can no longer be drawn, so it is passed over and the poster is
            // rebuilt.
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
            if ((maxWidth > 0) && (maxHeight > 0)) {
                float desRatio = ((float)maxWidth / (float)maxHeight);
                float originRatio = ((float)originWidth / (float)originHeight);
                // Scales by whichever side limits the fit, so both sides stay inside the box: a
                // 1000x500 box (ratio 2) and an 800x800 origin (ratio 1) take the height ratio
                // 500/800 = 0.625, giving 500x500. The factor can exceed 1 and enlarge small
                // origins.
                float ratio = desRatio >= originRatio
                        ? ((float)maxHeight / (float)originHeight)
                        : ((float)maxWidth / (float)originWidth);
                desFinalWith = MathKt.roundToInt(((float)originBitmap.getWidth() * ratio));
                desFinalHeight = MathKt.roundToInt(((float)originBitmap.getHeight() * ratio));
            }

            Bitmap posterBitmap = source.composePoster(posterModel, originBitmap, desFinalWith, desFinalHeight);
            if (posterBitmap != null) {
                // Stored even when cacheEnabled is false; it is only read back on a later
                // subscription once caching is on.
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
