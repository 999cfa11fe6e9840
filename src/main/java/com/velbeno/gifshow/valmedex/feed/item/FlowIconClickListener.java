/*
 * Click listener for the follow icon that passes a FlowIconAnimTask for the holder's current work
 * to the login helper.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.LoginHelper;

public final class FlowIconClickListener implements View.OnClickListener {

    public final FeedItemComponent.FeedItemHolder holder;
    public final FeedItemComponent component;

    public FlowIconClickListener(FeedItemComponent.FeedItemHolder holder, FeedItemComponent component) {
        this.holder = holder;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        ValmeDexSkitWorkMixData data = holder.getWorkData();
        // A holder with no work data ignores the click.
        if (data != null) {
            FeedItemComponent item = component;
            LoginHelper.INSTANCE.requireLogin(item.getHostContext(), new FlowIconAnimTask(data, item));
        }
    }
}
