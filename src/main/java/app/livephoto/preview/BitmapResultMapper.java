package app.livephoto.preview;

import android.graphics.Bitmap;

import album2.BitmapAnalyzer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging2.Observable2;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps the analyzer's analyzeBitmap as a one-argument function, mapping each bitmap to an
 * Observable2 of Integer.
 */
public final class BitmapResultMapper extends Lambda<Observable2<? extends Integer>>
        implements Function1<Bitmap, Observable2<? extends Integer>> {
    public final BitmapAnalyzer $extension;

    public BitmapResultMapper(BitmapAnalyzer bitmapAnalyzer) {
        super(1);
        this.$extension = bitmapAnalyzer;
    }

    @Override
    public final Observable2<? extends Integer> invoke(@NotNull Bitmap bitmap) {
        return this.$extension.analyzeBitmap(bitmap);
    }
}
