package valmedex.tabs;

import android.animation.ValueAnimator;

/**
 * Moves the bottom rect to each animated offset while it slides out.
 */
public final class BottomRectHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ValmeDexTabLayoutComponent component;

    public BottomRectHideUpdateListener(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.component.getBottomRect().setTranslationY((Float) animation.getAnimatedValue());
    }
}
