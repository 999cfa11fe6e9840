/*
 * Forwards a click on a single badge view to the component's onBadgeClicked; BadgeRenderer
 * attaches one of these to every badge it inflates.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class BadgeClickListener implements View.OnClickListener {
    public final ValmeDexUserBadgeComponent component;

    public BadgeClickListener(ValmeDexUserBadgeComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BadgeClickListener.class, "1")) {
            return;
        }
        // Unlike ToggleClickListener, no click report is sent first.
        this.component.onBadgeClicked();
    }
}
