/*
 * Hooks each created page up to the tab view model by subscribing a TabActionHandler to that
 * page's SelectionAction outputs, passing the page's lifecycle along with the subscription.
 */
package com.velbeno.gifshow.valmedex.assets;

import androidx.lifecycle.Lifecycle;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import app.valmedex.assets.SelectionAction;

public final class PageAttachListener implements FenmeRexFragment.PageCallback {
    public final RalviRiaTabPageViewModel viewModel;

    public PageAttachListener(RalviRiaTabPageViewModel ralviRiaTabPageViewModel) {
        this.viewModel = ralviRiaTabPageViewModel;
    }

    @Override
    public final void onPageCreated(FenmeRexPage<?> page) {
        if (PatchProxy.applyVoidOneRefs(page, this, PageAttachListener.class, "1")) {
            return;
        }
        RalviRiaTabPageViewModel ralviRiaTabPageViewModel = this.viewModel;
        // The patch check here is keyed to the view model's class and key, so a patch on the view
        // model can take over this registration.
        if (!PatchProxy.applyVoidOneRefs(page, ralviRiaTabPageViewModel, RalviRiaTabPageViewModel.class, "4")) {
            ValmeDexPageViewModel model = page.model();
            Lifecycle lifecycle = page.getLifecycleOwner().getLifecycle();
            // Each page gets its own handler, but all of them write to the one shared view model.
            model.onOutAction(lifecycle, SelectionAction.class, new TabActionHandler(ralviRiaTabPageViewModel));
        }
    }
}
