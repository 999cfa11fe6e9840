/*
 * Emits one poster bitmap per subscription by loading an origin image and redrawing it into a new
 * bitmap fitted inside a maximum box, keeping the aspect ratio. subscribe serves the bitmap cached
 * on the shared PosterDataSourceAlt when caching is enabled and that bitmap is still usable.
 * Otherwise it times the origin load and reports that time and the outcome through the source's
 * ExtraOptions before scaling. This path only rescales the origin; it does not call composePoster,
 * so no QR code is drawn. The result replaces the source's cached bitmap.
 */
package app.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import io.reactivex.ObservableOnSubscribe;

import kotlin.math.MathKt;

import model.PosterModel;

import org.jetbrains.annotations.NotNull;

import report.ExtraOptions;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class PosterFitAltEmitter<T> implements ObservableOnSubscribe<Bitmap> {

    public final PosterDataSourceAlt source;
    public final Activity activity;
    public final PosterModel posterModel;
    public final int maxWidth;
    public final int maxHeight;

    public PosterFitAltEmitter(PosterDataSourceAlt posterDataSourceAlt, Activity activity, PosterModel posterModel, int maxWidth, int maxHeight) {
        this.source = posterDataSourceAlt;
        this.activity = activity;
        this.posterModel = posterModel;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Bitmap> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The cache check comes before any loading, so a cache hit also skips the load-time
        // report.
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
        // elapsedRealtime is monotonic, so the measured load duration is not affected by
        // wall-clock changes.
        long originStart = SystemClock.elapsedRealtime();
        Bitmap originBitmap = source.loadOriginBitmap(activity, posterModel);
        ExtraOptions extraOptions = source.getExtraOptions();
        if (extraOptions != null) {
            // Reports the load time in milliseconds and whether an origin bitmap came back; a
            // failed load is reported before onError is emitted below.
            ExtraOptions.PosterCallbackHelper.report$default(extraOptions, posterModel, SystemClock.elapsedRealtime() - originStart, false, originBitmap != null, null, 16, null);
        }
        if (originBitmap != null) {
            int desFinalWith = originBitmap.getWidth();
            int desFinalHeight = originBitmap.getHeight();
            if ((maxWidth > 0) && (maxHeight > 0)) {
                float desRatio = ((float)maxWidth / (float)maxHeight);
                float originRatio = ((float)originBitmap.getWidth() / (float)originBitmap.getHeight());
                // Chooses the limiting side: with a 1000x1000 box (ratio 1) and a 200x100 origin
                // (ratio 2), the width ratio 1000/200 = 5 applies, giving 1000x500. Both sides
                // fit, and small images are enlarged.
                float compressScale = desRatio >= originRatio
                        ? ((float)maxHeight / (float)originBitmap.getHeight())
                        : ((float)maxWidth / (float)originBitmap.getWidth());
                desFinalWith = MathKt.roundToInt(((float)originBitmap.getWidth() * compressScale));
                desFinalHeight = MathKt.roundToInt(((float)originBitmap.getHeight() * compressScale));
            }

            // Reuses the origin's pixel config, so the copy keeps the origin's colour format.
            Bitmap posterBitmap = Bitmap.createBitmap(desFinalWith, desFinalHeight, originBitmap.getConfig());
            Canvas canvas = new Canvas(posterBitmap);
            // A null source rect draws the whole origin, stretched into the full destination rect.
            Rect srcRect = null;
            Rect desRect = new Rect(0, 0, desFinalWith, desFinalHeight);
            Paint paint = source.createPaint();
            canvas.drawBitmap(originBitmap, srcRect, desRect, paint);
            if (posterBitmap != null) {
                // Replaces whatever bitmap the source cached before, so later cache hits return
                // this poster.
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
        } else {
            emitter.onError(
                    new Throwable("No origin posterBitmap! Check the picture parameter " +
                            "information:\n" +
                            "imageContent=" + posterModel.mImageContent.toString()
                    )
            );
        }
    }
}
