/*
 * Click handler that sends the singleton ExitAction to the bottom bar view model, whichever view
 * was clicked. As with the other listeners, the body runs only when PatchProxy has not taken over
 * the call.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class BottomBarExitClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar.BottomBarViewModel viewModel;

    public BottomBarExitClickListener(RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel) {
        this.viewModel = bottomBarViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, BottomBarExitClickListener.class, "1")) {
            this.viewModel.dispatchIntent(RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.ExitAction.INSTANCE);
        }
    }
}
