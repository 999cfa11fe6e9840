/*
 * Click handler that hides the view model's content by setting it invisible on any click, unless
 * the patch proxy reports that it has already handled the call.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;

public final class HideOnClickListener implements android.view.View.OnClickListener {

    public final ValmeDexDownloadInfoComponent.ViewModel2 model;

    public HideOnClickListener(ValmeDexDownloadInfoComponent.ViewModel2 viewModel2) {
        this.model = viewModel2;
    }

    @Override
    public final void onClick(android.view.View it) {
        if (!PatchProxy.applyVoidOneRefs(it, this, HideOnClickListener.class, "1")) {
            model.setVisible(false);
        }
    }
}
