/*
 * Contract for a blur backend that blurs a bitmap by a radius, draws results to a canvas and
 * releases its resources.
 */
package blur2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface BlurAlgorithm {
    Bitmap blur(@NonNull Bitmap bitmap, float radius);

    @NonNull
    Bitmap.Config getConfig();

    void destroy();

    void drawBitmapTo(@NonNull Canvas canvas, @NonNull Bitmap bitmap);

    boolean isAvailable();
}
