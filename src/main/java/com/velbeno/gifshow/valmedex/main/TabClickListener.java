package com.velbeno.gifshow.valmedex.main;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final ValmeDexHomeBottomBar.TabAction action;
    public final ValmeDexHomeBottomBar bar;

    public TabClickListener(ValmeDexHomeBottomBar.TabAction tabAction, ValmeDexHomeBottomBar valmeDexHomeBottomBar) {
        this.action = tabAction;
        this.bar = valmeDexHomeBottomBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TabClickListener.class, "1")) {
            return;
        }
        // Tapping the tab that is already selected runs the reselect callback, if one is set,
        // instead of selecting again. selectTab therefore runs only when the tab changes.
        if (view.isSelected()) {
            FenmeRexModel.Callback callback = this.action.reselectCallback;
            if (callback != null) {
                callback.call();
                return;
            }
            return;
        }
        ValmeDexHomeBottomBar valmeDexHomeBottomBar = this.bar;
        Intrinsics.checkNotNull(view);
        valmeDexHomeBottomBar.selectTab(view, this.action);
    }
}
