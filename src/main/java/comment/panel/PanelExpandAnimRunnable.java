/*
 * Reports an expansion by calling onExpandChanged(true) on the panel's callback; nothing happens
 * when no callback is set.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelExpandAnimRunnable implements Runnable {
    public final TabsPanel panel;

    public PanelExpandAnimRunnable(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        TabsPanel.PanelCallback callback = panel.callback;
        if (callback != null) {
            callback.onExpandChanged(true);
        }
    }
}
