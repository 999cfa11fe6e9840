package zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double tap zooms in steps (minimum, medium, maximum, then back to minimum) about the tapped
 * point; a confirmed single tap goes to the attacher's view-tap listener.
 */
public class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
    private final ZoomAttacher attacher;

    public DoubleTapZoomListener(ZoomAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        OnViewTapListener listener = attacher.getOnViewTapListener();
        if (listener != null) {
            listener.onTap(attacher.getImageHolder(), e.getX(), e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = attacher.getScale();
        float target;
        if (scale < attacher.getMediumScale()) {
            target = attacher.getMediumScale();
        } else if (scale < attacher.getMaximumScale()) {
            target = attacher.getMaximumScale();
        } else {
            target = attacher.getMinimumScale();
        }
        attacher.setScale(target, e.getX(), e.getY(), true);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
