/*
 * Mirrors the page's resume and pause onto the recycle view model's visible state: the state is
 * true while the page is resumed and false once it is paused. onPageCreated adds this observer to
 * the page's lifecycle, so the list's visibility follows the page.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LandingListVisibilityObserver implements DefaultLifecycleObserver {
    public final ValmeDexHomeListViewModel $viewModel;

    public LandingListVisibilityObserver(ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.$viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.applyVoidOneRefs(lifecycleOwner, this, LandingListVisibilityObserver.class, "1")) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            DefaultLifecycleObserver.super.onResume(lifecycleOwner);
            // The flag is set only after the interface's default handling has run.
            this.$viewModel.getRecycleViewModel().getVisibleState().setValue(true);
        }
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.applyVoidOneRefs(lifecycleOwner, this, LandingListVisibilityObserver.class, "2")) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            DefaultLifecycleObserver.super.onPause(lifecycleOwner);
            // Pausing clears the flag, which marks the list hidden until the next resume sets it
            // again.
            this.$viewModel.getRecycleViewModel().getVisibleState().setValue(false);
        }
    }
}
