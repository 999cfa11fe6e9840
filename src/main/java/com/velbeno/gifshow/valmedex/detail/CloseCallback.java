/*
 * Closes the work detail screen when the title's close action fires, by finishing the fragment's
 * host activity. The int argument is ignored, and nothing happens once the fragment is detached.
 */
package com.velbeno.gifshow.valmedex.detail;

import android.app.Activity;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class CloseCallback implements FenmeRexModel.IntAction {
    public final ValmeDexWorkDetailFragment fragment;

    @Override
    public final void onAction(int it) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public CloseCallback(ValmeDexWorkDetailFragment fragment) {
        this.fragment = fragment;
    }
}
