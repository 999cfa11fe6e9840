/*
 * Lifecycle observer that runs the page's show handling each time the observed owner resumes, but
 * only while the fragment is visible.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

public final class MyPageShowResumeObserver implements DefaultLifecycleObserver {
    public final FenmeRexPage page;
    public final ValmeDexMyFragment fragment;

    public MyPageShowResumeObserver(ValmeDexMyFragment fragment, FenmeRexPage page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // A resume of a hidden fragment is skipped, so no page show is reported for it.
        if (this.fragment.isVisible()) {
            this.page.doPageShow();
        }

    }
}
