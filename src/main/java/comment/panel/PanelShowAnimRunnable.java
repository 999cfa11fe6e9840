/*
 * Calls onVisibilityChanged(true) on the panel's callback to report it visible; with no callback
 * set, a run has no effect.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelShowAnimRunnable implements Runnable {
    public final TabsPanel panel;

    public PanelShowAnimRunnable(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        TabsPanel.PanelCallback callback = panel.callback;
        if (callback != null) {
            callback.onVisibilityChanged(true);
        }
    }
}
