package scroller;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * The scroller a KRN bottom sheet's drag helper settles with: every scroll it starts takes the
 * given duration instead of one computed from the distance.
 */
public class AnimDurationScroller extends OverScroller {
    /** ViewDragHelper's own settle curve. */
    private static final Interpolator QUINTIC = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    private final int duration;

    public AnimDurationScroller(Context context, int duration, boolean isFixedHeightMode) {
        super(context, isFixedHeightMode ? new DecelerateInterpolator() : QUINTIC);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
