/*
 * Shared touch listener that reports every touch as handled, so the view it is set on swallows all
 * touches.
 */
package app.album.clip;

import android.view.MotionEvent;
import android.view.View;

public final class NonTouchListener implements View.OnTouchListener {
    public static final NonTouchListener INSTANCE = new NonTouchListener();

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
