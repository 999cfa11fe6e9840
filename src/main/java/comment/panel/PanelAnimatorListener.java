/*
 * On each update of the animator it is registered with, asks the panel to dispatch state 0;
 * nothing is read from the animator itself.
 */
package comment.panel;

import android.animation.ValueAnimator;

import com.kwai.component.tabs.panel.TabsPanel;

public class PanelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabsPanel panel;

    public PanelAnimatorListener(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.panel.dispatchPanelState(0);
    }
}
