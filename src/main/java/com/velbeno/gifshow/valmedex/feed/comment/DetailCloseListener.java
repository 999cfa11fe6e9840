package com.velbeno.gifshow.valmedex.feed.comment;

import android.view.View;

/**
 * Close button of the detail sheet: hiding the component's model sends DialogResult 8 (GONE),
 * which dismisses the bottom sheet hosting it.
 */
public final class DetailCloseListener implements View.OnClickListener {
    public final SkitDetailComponent component;

    public DetailCloseListener(SkitDetailComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        component.getModel().setVisible(false);
    }
}
