/*
 * Forwards scroll changes of the nested parent layout to the panel: it dispatches panel state 2,
 * then records whether the offset is positive.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanel;
import com.kwai.component.tabs.panel.widget.TabsPanelNestedParentRelativeLayout;

public class NestedScrollStateListener implements TabsPanelNestedParentRelativeLayout.OnScrollChangedListener {
    public final TabsPanel panel;

    public NestedScrollStateListener(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollChanged(int offset) {
        this.panel.dispatchPanelState(2);
        // A zero or negative offset counts as not scrolled.
        this.panel.nestedScrolled = offset > 0;
    }
}
