/*
 * A Canvas that draws into the given bitmap; the Kotlin null check on the bitmap runs only after
 * the superclass constructor.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCanvas extends Canvas {
    public BitmapCanvas(@NotNull Bitmap bitmap) {
        super(bitmap);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }
}
