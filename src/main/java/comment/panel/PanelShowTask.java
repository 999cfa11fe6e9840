/*
 * When run, tells the panel's listener that the panel was shown, passing true.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelShowTask implements Runnable {
    public final TabsPanel panel;

    public PanelShowTask(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        TabsPanel.PanelListener panelListener;
        // The listener is read at run time, so a listener that is null then means nothing happens.
        if ((panelListener = this.panel.panelListener) != null) {
            panelListener.onPanelShow(true);
        }
    }
}
