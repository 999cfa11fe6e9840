/*
 * Mirrors the lifecycle owner's pause and resume onto the held view model's list model, so the
 * list's page-visible flag follows whether the owner is in the foreground. Each callback first
 * offers the call to the patch hook and does nothing further if the hook handles it.
 */
package com.velbeno.gifshow.valmedex.home.list;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

// Tells the list whether the page is currently visible
public final class HomeListLifecycleObserver implements DefaultLifecycleObserver {
    public final ValmeDexHomeListViewModel viewModel;

    public HomeListLifecycleObserver(ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, HomeListLifecycleObserver.class, "2")) {
            return;
        }
        // A null owner fails here, before the default handler or the model is touched.
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // The flag stays false from this pause until the next resume sets it back.
        this.viewModel.getListModel().setPageVisible(false);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, HomeListLifecycleObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.getListModel().setPageVisible(true);
    }
}
