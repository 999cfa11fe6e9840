/*
 * Lifecycle observer that repeats MyPage's page-show step each time the owning fragment resumes,
 * but only while that fragment is visible, so a hidden fragment does not report a show.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PageResumeObserver implements DefaultLifecycleObserver {
    public final ValmeDexMyFragment fragment;

    public PageResumeObserver(ValmeDexMyFragment fragment, ValmeDexMyFragment.MyPage page) {
        this.fragment = fragment;
        this.page = page;
    }

    public final ValmeDexMyFragment.MyPage page;

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, PageResumeObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        // A fragment hidden by its host still resumes, and this check keeps it from reporting.
        if (this.fragment.isVisible()) {
            this.page.doPageShow();
        }
    }
}
