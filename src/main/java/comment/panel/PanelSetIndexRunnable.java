/*
 * Updates the panel state with the given index, then runs an optional follow-up callback.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelSetIndexRunnable implements Runnable {
    public final TabsPanel panel;
    public final Runnable callback;
    public final int index;

    public PanelSetIndexRunnable(TabsPanel panel, int index, Runnable callback) {
        this.panel = panel;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The state is updated first, so the callback sees the panel after the change; a null
        // callback is skipped.
        panel.updateState(index);
        if (callback != null) {
            callback.run();
        }
    }
}
