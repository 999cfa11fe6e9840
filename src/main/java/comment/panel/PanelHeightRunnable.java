/*
 * Runs one step of growing a view's height toward a target height, then passes the view, params
 * and target back to the panel's stepHeight for the next step.
 */
package comment.panel;

import android.view.View;
import android.widget.FrameLayout;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelHeightRunnable implements Runnable {
    public final TabsPanel panel;
    public final FrameLayout.LayoutParams params;
    public final int height;
    public final View view;

    public PanelHeightRunnable(TabsPanel panel, FrameLayout.LayoutParams params, int height, View view) {
        this.panel = panel;
        this.params = params;
        this.height = height;
        this.view = view;
    }

    @Override
    public final void run() {
        params.bottomMargin = 0;
        // Grow by 70 per step, capped at the target height
        int newHeight = panel.currentHeight + 70;
        // The cap stops the last step from overshooting: a current height of 180 with a target of
        // 200 gives 250, which is clamped to 200.
        if (newHeight > height) {
            newHeight = height;
        }
        view.getLayoutParams().height = newHeight;
        // The height is stored on the panel so that the next step starts from it.
        panel.currentHeight = newHeight;
        view.setLayoutParams(params);
        panel.stepHeight(view, params, height);
    }
}
