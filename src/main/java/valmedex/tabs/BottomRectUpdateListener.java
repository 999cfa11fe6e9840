package valmedex.tabs;

import android.animation.ValueAnimator;

/**
 * Moves the bottom rect to each animated offset while it slides in or out.
 */
public final class BottomRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ValmeDexTabLayoutComponent component;

    public BottomRectUpdateListener(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.component.getBottomRect().setTranslationY((Float) animation.getAnimatedValue());
    }
}
