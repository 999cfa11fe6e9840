/*
 * Reacts to comment-panel updates by switching swipe and panel state together. A non-empty panel
 * enables swiping under key 7, sets bit 3 of the activity's state flags and marks the owner's tabs
 * panel active. An empty panel reverses all three.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.component.tabs.panel.TabsPanel;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.widget.SwipeLayout;

import comment.panel.PanelListener;
import comment.panel.PanelRequest;

public final class DrawerStateListener implements PanelListener {
    public final ValmeDexBaseActivity activity;
    public final FeedRightComponent.RightActionsState owner;

    public DrawerStateListener(ValmeDexBaseActivity valmeDexBaseActivity, FeedRightComponent.RightActionsState rightActionsState) {
        this.activity = valmeDexBaseActivity;
        this.owner = rightActionsState;
    }

    @Override // comment.panel.PanelListener
    public void onExpandChanged(boolean exapended) {
    }

    @Override // comment.panel.PanelListener
    public void onPanelUpdated(boolean empty, PanelRequest request) {
        if (PatchProxy.applyVoidBooleanObject(DrawerStateListener.class, "1", this, empty, request)) {
            return;
        }
        ValmeDexBaseActivity valmeDexBaseActivity = this.activity;
        boolean enabled = !empty;
        // The activity's own swipe-toggle step is run inline. When PatchProxy reports it handled,
        // the swipe layout and flags are left alone, but the tabs panel below is still updated.
        if (!PatchProxy.applyVoidBooleanInt(ValmeDexBaseActivity.class, "7", valmeDexBaseActivity, enabled, 7)) {
            SwipeLayout swipeLayout = valmeDexBaseActivity.swipeLayout;
            if (swipeLayout != null) {
                swipeLayout.setSwipeEnabled(enabled, 7);
            }
            if (enabled) {
                valmeDexBaseActivity.stateFlags.set(3);
            } else {
                valmeDexBaseActivity.stateFlags.clear(3);
            }
        }
        // With no panel from getPanel, only the activity state changes.
        TabsPanel panel = this.owner.getPanel();
        if (panel != null) {
            panel.setActive(!empty);
        }
    }
}
