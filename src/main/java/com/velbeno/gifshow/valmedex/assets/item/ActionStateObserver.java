/*
 * Reacts to each new state string for the bottom bar's action button. A null value draws the
 * button at full opacity, and any other value dims it to half. In both cases a new
 * ActionClickListener holding that same value replaces the click handler, so what a click does
 * always matches the last observed state.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class ActionStateObserver<T> implements Observer {
    public final RalviRiaManagerBottomBar bar;
    public final RalviRiaManagerBottomBar.BottomBarViewModel viewModel;

    public ActionStateObserver(RalviRiaManagerBottomBar ralviRiaManagerBottomBar, RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel) {
        this.bar = ralviRiaManagerBottomBar;
        this.viewModel = bottomBarViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        String str = (String) obj;
        if (!PatchProxy.applyVoidOneRefs(str, this, ActionStateObserver.class, "1")) {
            // This is the same null test that ActionClickListener uses to choose between
            // dispatching and showing a toast.
            if (str == null) {
                this.bar.getActionButton().setAlpha(1.0f);
            } else {
                this.bar.getActionButton().setAlpha(0.5f);
            }
            this.bar.getActionButton().setOnClickListener(new ActionClickListener(str, this.bar, this.viewModel));
        }
    }
}
