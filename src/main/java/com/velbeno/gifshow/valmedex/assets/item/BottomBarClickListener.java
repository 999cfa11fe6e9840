package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * FavoriteAction carries whether the select-all state is currently TRUE (collect). A null or
 * FALSE value is passed as false.
 */
public final class BottomBarClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar.BottomBarViewModel bar;

    public BottomBarClickListener(RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel) {
        this.bar = bottomBarViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BottomBarClickListener.class, "1")) {
            return;
        }
        this.bar.dispatchIntent(new RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.FavoriteAction(Intrinsics.areEqual(this.bar.getSelectAllState().getValue(), Boolean.TRUE)));
    }
}
