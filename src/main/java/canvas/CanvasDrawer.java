/*
 * Drawing callback contract: implementers render onto the canvas using the given paint.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public interface CanvasDrawer {
    void draw(@NotNull Paint paint, @NotNull Canvas canvas);
}
