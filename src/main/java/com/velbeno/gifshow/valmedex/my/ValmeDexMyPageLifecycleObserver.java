/*
 * Lifecycle observer that ties a My-page fragment to its page object, so that a resume can fire
 * the page's show event again. The fragment serves only as a visibility gate, and the page
 * receives the doPageShow call.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

/**
 * Added to the fragment's lifecycle from onPageCreated. Only onResume adds behavior; the other
 * callbacks forward to DefaultLifecycleObserver's defaults.
 */
public final class ValmeDexMyPageLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Checked on every resume; a fragment that is not visible suppresses the show event.
     */
    public final ValmeDexMyFragment fragment;
    public final FenmeRexPage<MyPageViewModel> page;

    public ValmeDexMyPageLifecycleObserver(ValmeDexMyFragment valmeDexMyFragment, FenmeRexPage<MyPageViewModel> valmeDexMyPage) {
        this.fragment = valmeDexMyFragment;
        this.page = valmeDexMyPage;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    // Reports the page as shown again when resuming while the fragment is visible.
    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        // Kotlin null check: a null owner throws even though the owner is not otherwise used.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // Fragment.isVisible is false when the fragment is not added, is hidden, or its view is
        // not shown, so a resume while it is hidden by another fragment sends nothing.
        if (this.fragment.isVisible()) {
            this.page.doPageShow();
        }
    }
}
