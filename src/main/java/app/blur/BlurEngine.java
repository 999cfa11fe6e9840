/*
 * Contract for a blur backend: blur prepares a bitmap at a radius, drawBlurred paints the result,
 * and destroy releases resources.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface BlurEngine {
    @NotNull
    Bitmap blur(@NotNull Bitmap bitmap, float blurRadius);

    void drawBlurred(@NotNull Canvas canvas, @NotNull Bitmap internalBitmap);

    void destroy();
}
