/*
 * On a tabs-panel close event, clears the owner's panel state and then tells the panel returned by
 * getPanel that it closed.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.component.tabs.panel.TabsPanel;
import com.kwai.robust.PatchProxy;

public final class PanelCloseListener implements TabsPanel.OnPanelCloseListener {
    public final FeedRightComponent.RightActionsState owner;

    public PanelCloseListener(FeedRightComponent.RightActionsState rightActionsState) {
        this.owner = rightActionsState;
    }

    @Override // com.kwai.component.tabs.panel.TabsPanel.OnPanelCloseListener
    public final void onPanelCloseEvent(int code) {
        if (PatchProxy.applyVoidInt(PanelCloseListener.class, "1", this, code)) {
            return;
        }
        // clearPanel runs before getPanel, so whether a panel is still returned depends on what
        // clearPanel resets; the close code is not used.
        this.owner.clearPanel();
        TabsPanel panel = this.owner.getPanel();
        if (panel != null) {
            panel.notifyClosed(true);
        }
    }
}
