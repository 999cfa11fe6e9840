/*
 * Refetches the creating notice each time the observed lifecycle reaches RESUMED, so the hint text
 * is fetched again whenever the page returns to the foreground; ValmeDexHomeCreatingInfo registers
 * it on its lifecycle owner when bound.
 */
package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

public final class CreatingNoticeResumeObserver implements DefaultLifecycleObserver {

    public final ValmeDexHomeCreatingInfo creatingInfo;

    public CreatingNoticeResumeObserver(ValmeDexHomeCreatingInfo valmeDexHomeCreatingInfo) {
        this.creatingInfo = valmeDexHomeCreatingInfo;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // A true result means PatchProxy handled the call, so the reload is skipped.
        if (PatchProxy.applyVoidOneRefs(owner, this, CreatingNoticeResumeObserver.class, "1")) {
            return;
        }
        ((ValmeDexHomeCreatingInfo.CreatingInfoModel) this.creatingInfo.getViewModel()).loadNotice();
    }
}
