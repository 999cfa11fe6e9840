package com.velbeno.gifshow.valmedex.main;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final ValmeDexHomeBottomBar.HomeBottomBarModel action;
    public final ValmeDexHomeBottomBar bar;

    public TabClickListener(ValmeDexHomeBottomBar.HomeBottomBarModel tabAction, ValmeDexHomeBottomBar valmeDexHomeBottomBar) {
        this.action = tabAction;
        this.bar = valmeDexHomeBottomBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TabClickListener.class, "1")) {
            return;
        }
        // Tapping the tab that is already selected runs the reselect callback, if one is set,
        // instead of selecting again. onTabClicked therefore runs only when the tab changes.
        if (view.isSelected()) {
            FenmeRexModel.Action2 callback = this.action.scrollToTopCallback;
            if (callback != null) {
                callback.run();
                return;
            }
            return;
        }
        ValmeDexHomeBottomBar valmeDexHomeBottomBar = this.bar;
        Intrinsics.checkNotNull(view);
        valmeDexHomeBottomBar.onTabClicked(view, this.action);
    }
}
