/*
 * Handles a click on the toggle by sending the badge click report and then opening the badge view
 * through the component, in that order.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ToggleClickListener implements View.OnClickListener {
    public final ValmeDexUserBadgeComponent component;

    public ToggleClickListener(ValmeDexUserBadgeComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ToggleClickListener.class, "1")) {
            return;
        }
        // The report is sent before onBadgeClicked, so it goes out even if opening the badges
        // changes screen state.
        this.component.reportBadgeClick();
        this.component.onBadgeClicked();
    }
}
