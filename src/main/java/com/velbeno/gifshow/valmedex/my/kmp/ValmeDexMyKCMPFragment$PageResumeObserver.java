/*
 * The profile fragment registers this lifecycle observer in onPageCreated. On each resume of its
 * owner it calls doPageShow on the page, but only while the fragment is visible.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexMyKCMPFragment$PageResumeObserver implements DefaultLifecycleObserver {

    public final ValmeDexMyKCMPFragment fragment;

    public final MyComponentPage page;

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, ValmeDexMyKCMPFragment$PageResumeObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Fragment.isVisible is false when the fragment is hidden or not added, or when its view
        // is not attached, so no page-show is sent in those cases.
        if (this.fragment.isVisible()) {
            this.page.doPageShow();
        }
    }

    public ValmeDexMyKCMPFragment$PageResumeObserver(ValmeDexMyKCMPFragment fragment, MyComponentPage page) {
        this.fragment = fragment;
        this.page = page;
    }
}
