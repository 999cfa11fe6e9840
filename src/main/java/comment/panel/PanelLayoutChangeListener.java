/*
 * Updates the panel state with -1 each time the panel's view is laid out with a positive height.
 */
package comment.panel;

import android.view.View;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabsPanel panel;

    public PanelLayoutChangeListener(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero height, for example top 300 and bottom 300, skips the update.
        if (bottom - top > 0) {
            panel.updateState(-1);
        }
    }
}
