/*
 * Reports a collapse by calling onExpandChanged(false) on the panel's callback; nothing happens
 * when no callback is set.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelCollapseRunnable implements Runnable {
    public final TabsPanel panel;

    public PanelCollapseRunnable(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        TabsPanel.PanelCallback callback = panel.callback;
        if (callback != null) {
            callback.onExpandChanged(false);
        }
    }
}
