package valmedex.tabs;

import android.animation.ValueAnimator;

/**
 * Moves the bottom rect to each animated offset while it slides in.
 */
public final class BottomRectShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ValmeDexTabLayoutComponent component;

    public BottomRectShowUpdateListener(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.component.getBottomRect().setTranslationY((Float) animation.getAnimatedValue());
    }
}
