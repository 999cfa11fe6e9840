/*
 * Sends a FolderClick intent with the tapped view to the filter item's ViewModel, then selects the
 * FOLDER panel.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class FolderClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FolderClickListener(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When PatchProxy handles the click, no intent is sent and the selected panel stays as it
        // was.
        if (PatchProxy.applyVoidOneRefs(view, this, FolderClickListener.class, "1")) {
            return;
        }
        ((RalviRiaFilterItem.ViewModel) this.item.getViewModel()).dispatchIntent(new RalviRiaFilterItem.ViewModel.Intent.FolderClick(view));
        RalviRiaFilterItem ralviRiaFilterItem = this.item;
        ralviRiaFilterItem.selectPanel("FOLDER");
    }
}
