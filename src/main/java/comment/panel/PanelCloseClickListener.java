/*
 * Click handler that reports a close event to the host fragment's panel event listener, passing
 * the value 3.
 */
package comment.panel;

import android.view.View;

import com.kwai.component.tabs.panel.PanelEvents;
import com.kwai.component.tabs.panel.TabsPanelHostFragment;

public final class PanelCloseClickListener implements View.OnClickListener {
    public final TabsPanelHostFragment host;

    public PanelCloseClickListener(TabsPanelHostFragment tabsPanelHostFragment) {
        this.host = tabsPanelHostFragment;
    }

    @Override
    public final void onClick(View view) {
        PanelEvents.Listener listener = host.panelEventListener;
        // When no listener is set, the click is ignored and does not fail.
        if (listener != null) {
            listener.onPanelCloseEvent(3);
        }
    }
}
