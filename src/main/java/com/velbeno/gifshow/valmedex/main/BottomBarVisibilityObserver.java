/*
 * Hides the bottom bar's root view while the observed home-drawer flag is true and shows it again
 * when the flag is false.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class BottomBarVisibilityObserver<T> implements Observer<T> {
    public final ValmeDexHomeBottomBar bar;

    public BottomBarVisibilityObserver(ValmeDexHomeBottomBar valmeDexHomeBottomBar) {
        this.bar = valmeDexHomeBottomBar;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        // The value is cast to Boolean; a null value makes the unboxing below throw.
        Boolean homeDrawerOpen = (Boolean) t;
        if (PatchProxy.applyVoidOneRefs(homeDrawerOpen, this, BottomBarVisibilityObserver.class, "1")) {
            return;
        }
        this.bar.getRootView().setVisibility(homeDrawerOpen.booleanValue() ? View.GONE : View.VISIBLE);
    }
}
