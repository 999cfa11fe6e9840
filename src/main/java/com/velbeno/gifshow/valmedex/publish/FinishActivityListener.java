/*
 * Closes the host activity when the publish title's action fires. The int argument is ignored, and
 * nothing happens once the fragment has no activity.
 */
package com.velbeno.gifshow.valmedex.publish;

import android.app.Activity;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class FinishActivityListener implements FenmeRexModel.IntAction {
    public final ValmeDexPublishFragment fragment;

    public FinishActivityListener(ValmeDexPublishFragment f) {
        super();
        this.fragment = f;
    }

    @Override
    public final void onAction(int it) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
