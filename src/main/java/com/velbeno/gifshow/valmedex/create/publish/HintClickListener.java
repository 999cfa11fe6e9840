package com.velbeno.gifshow.valmedex.create.publish;

import android.view.View;

import valmedex.reward.ValmeDexJumpPageUtil;

import filter.FilterState;

import work.HostActivity;

/**
 * Opens the history works list with a new default FilterState; does nothing when the fragment has
 * no activity.
 */
public final class HintClickListener implements View.OnClickListener {
    public final ValmeDexPublishFragment fragment;

    public HintClickListener(ValmeDexPublishFragment publishFragment) {
        this.fragment = publishFragment;
    }

    @Override
    public final void onClick(View view) {
        HostActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ValmeDexJumpPageUtil.INSTANCE.openHistoryWorks(activity, new FilterState());
        }
    }
}
