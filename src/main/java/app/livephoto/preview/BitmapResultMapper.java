/*
 * Wraps a BitmapAnalyzer as a one-argument Kotlin function, so a stream of bitmaps can be mapped
 * to the Integer observable that analyzeBitmap returns for each one.
 */
package app.livephoto.preview;

import android.graphics.Bitmap;

import album2.BitmapAnalyzer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public final class BitmapResultMapper extends Lambda<Observable<? extends Integer>>
        implements Function1<Bitmap, Observable<? extends Integer>> {
    public final BitmapAnalyzer $extension;

    public BitmapResultMapper(BitmapAnalyzer bitmapAnalyzer) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.$extension = bitmapAnalyzer;
    }

    @Override
    public final Observable<? extends Integer> invoke(@NotNull Bitmap bitmap) {
        return this.$extension.analyzeBitmap(bitmap);
    }
}
