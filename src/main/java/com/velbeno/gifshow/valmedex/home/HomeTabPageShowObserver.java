/*
 * Reacts to lifecycle resume events for a ValmeDexHomeTabPage: each resume reports home
 * visibility, refreshes user info and, when the page's fragment is visible, runs the page's show
 * handling.
 */
package com.velbeno.gifshow.valmedex.home;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.bramevio.ValmeDexUserCenter;

import com.kwai.robust.PatchProxy;

import home.HomeTracker;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabPageShowObserver implements DefaultLifecycleObserver {
    public final ValmeDexHomeTabPage this$0;

    public HomeTabPageShowObserver(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.this$0 = valmeDexHomeTabPage;
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        // A true result from PatchProxy means the call was handled there, so the rest of onResume
        // is skipped.
        if (PatchProxy.applyVoidOneRefs(lifecycleOwner, this, HomeTabPageShowObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        HomeTracker.INSTANCE.onHomeVisible();
        ValmeDexUserCenter.INSTANCE.updateUserInfo(null);
        // A resume alone does not trigger the page show, because a hidden fragment gets none.
        if (this.this$0.getFragment().isVisible()) {
            this.this$0.doPageShow();
        }
    }
}
