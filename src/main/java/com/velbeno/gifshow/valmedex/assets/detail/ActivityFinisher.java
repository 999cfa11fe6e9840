/*
 * Closes the host activity of a work detail fragment when its integer action fires; the integer
 * itself is not used.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ActivityFinisher implements FenmeRexModel.IntAction {
    public final ValmeDexWorkDetailFragment fragment;

    public ActivityFinisher(ValmeDexWorkDetailFragment valmeDexWorkDetailFragment) {
        this.fragment = valmeDexWorkDetailFragment;
    }

    @Override
    public final void acceptInt(int i) {
        if (PatchProxy.applyVoidInt(ActivityFinisher.class, "1", this, i)) {
            return;
        }
        ValmeDexWorkDetailFragment valmeDexWorkDetailFragment = this.fragment;
        Activity activity = valmeDexWorkDetailFragment.getActivity();
        // getActivity is null once the fragment is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
