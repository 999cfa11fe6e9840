/*
 * Moves the panel along with an expand animation: each frame sets the panel offset to the animated
 * value, then updates the panel state with 4.
 */
package comment.panel;

import android.animation.ValueAnimator;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabsPanel panel;

    public PanelExpandAnimatorListener(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TabsPanel panel = this.panel;
        // The animator must produce Integer values; any other type throws ClassCastException.
        panel.setPanelOffset((Integer) valueAnimator.getAnimatedValue());
        valueAnimator.getAnimatedFraction();
        panel.updateState(4);
    }
}
