package com.velbeno.gifshow.valmedex.feed.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import comment.panel.PanelListener;

/**
 * Listens to the comment panel: when it hides, the keyboard its input may have opened is closed
 * and the open time is recorded.
 */
public final class CommentPanelListener implements PanelListener {
    public final Activity activity;
    public final ValmeDexFeedRightComponent.FeedRightModel model;

    public CommentPanelListener(Activity activity, ValmeDexFeedRightComponent.FeedRightModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onHide() {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        model.recordPageDuration();
    }
}
