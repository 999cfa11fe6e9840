/*
 * Calls doPageShow on the page each time the fragment's lifecycle reaches resume, but only while
 * the fragment is visible.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PageVisibilityObserver implements DefaultLifecycleObserver {
    public final ValmeDexMyFragment myFragment;
    public final ValmeDexMyPage page;

    public PageVisibilityObserver(ValmeDexMyFragment valmeDexMyFragment, ValmeDexMyPage valmeDexMyPage) {
        this.myFragment = valmeDexMyFragment;
        this.page = valmeDexMyPage;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, PageVisibilityObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Fragment.isVisible is false while the fragment is hidden or not added, so a resume in
        // that state shows nothing.
        if (this.myFragment.isVisible()) {
            this.page.doPageShow();
        }
    }
}
