/*
 * Mirrors the owner's foreground state into the list's visible-state LiveData: ON_RESUME writes
 * true and ON_PAUSE writes false. Observers of that LiveData therefore see the list as visible
 * only between a resume and the next pause.
 */
package com.velbeno.gifshow.valmedex.home.list;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class HomeListVisibilityObserver implements DefaultLifecycleObserver {
    public final ValmeDexHomeListViewModel viewModel;

    public HomeListVisibilityObserver(ValmeDexHomeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // When a patch handles the callback it returns early, and the visible flag keeps its
        // previous value.
        if (PatchProxy.applyVoidOneRefs(owner, this, HomeListVisibilityObserver.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // setValue must run on the main thread, which is where lifecycle callbacks are dispatched.
        viewModel.getRecycleViewModel().getVisibleState().setValue(false);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, HomeListVisibilityObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        viewModel.getRecycleViewModel().getVisibleState().setValue(true);
    }
}
