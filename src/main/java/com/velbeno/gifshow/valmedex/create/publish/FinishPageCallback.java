/*
 * Integer callback that closes the publish fragment's host activity, ignoring the integer it
 * receives; when the fragment is not attached to an activity the call does nothing.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import android.app.Activity;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class FinishPageCallback implements FenmeRexModel.IntAction {
    public final ValmeDexPublishFragment fragment;

    public FinishPageCallback(ValmeDexPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void acceptInt(int n) {
        Activity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }
}
