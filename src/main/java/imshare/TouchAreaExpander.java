package imshare;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Grows the view's touch area by the given pixels on each side, through a touch delegate on its
 * parent (run after layout, when the view has its bounds).
 */
public final class TouchAreaExpander implements Runnable {
    private final View view;
    private final int extra;
    private final View parent;

    public TouchAreaExpander(View view, int extra, View parent) {
        this.view = view;
        this.extra = extra;
        this.parent = parent;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        bounds.left -= extra;
        bounds.top -= extra;
        bounds.right += extra;
        bounds.bottom += extra;
        parent.setTouchDelegate(new TouchDelegate(bounds, view));
    }
}
