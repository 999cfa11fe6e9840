/*
 * Lifecycle observer, registered by ValmeDexHomeTabPage in onPageCreated, that on each resume of
 * its owner refreshes the session and the member info and then runs the page's doPageShow only
 * while the page's fragment is visible.
 */
package com.velbeno.gifshow.valmedex.home;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexUserCenter;

import klingsession.SessionManager;

public final class HomeTabResumeObserver implements DefaultLifecycleObserver {
    public final ValmeDexHomeTabPage this$0;

    public HomeTabResumeObserver(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.this$0 = valmeDexHomeTabPage;
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.applyVoidOneRefs(lifecycleOwner, this, HomeTabResumeObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        SessionManager.INSTANCE.refresh();
        ValmeDexUserCenter.INSTANCE.refreshMemberInfo();
        // A hidden fragment still gets both refreshes, just not doPageShow.
        if (this.this$0.getFragment().isVisible()) {
            this.this$0.doPageShow();
        }
    }
}
