/*
 * Carries a bitmap as a transition source's cover image. The base source gets null as its last
 * argument, and getCoverBitmap returns the stored bitmap instead.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class BitmapTransitionSource extends TransitionSourceBase {
    public final Bitmap bitmap;

    public BitmapTransitionSource(View view, Rect coverRect, int[] locations, Bitmap bitmap) {
        super(view, coverRect, locations,null);
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getCoverBitmap() {
        return bitmap;
    }
}
