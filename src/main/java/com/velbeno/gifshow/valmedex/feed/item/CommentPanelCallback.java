package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.component.tabs.panel.TabsPanel;

/**
 * The comment panel's callback: when the panel goes away, the time it was open is recorded (the
 * model reports it as the comment section duration).
 */
public final class CommentPanelCallback implements TabsPanel.PanelCallback {
    public final ValmeDexFeedRightComponent.FeedRightModel model;

    public CommentPanelCallback(ValmeDexFeedRightComponent.FeedRightModel model) {
        this.model = model;
    }

    @Override
    public void onExpandChanged(boolean expanded) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            model.recordPageDuration();
        }
    }
}
