/*
 * Blur options plus a renderer's prepare, draw and destroy lifecycle.
 */
package blur2;

import android.graphics.Canvas;

public interface BlurRenderer extends BlurOptions {
    void destroy();

    boolean draw(Canvas canvas);

    void prepare();
}
