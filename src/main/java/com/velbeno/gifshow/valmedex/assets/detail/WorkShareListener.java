package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import valmedex.model.ValmeDexWorkItem;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import valmedex.reward.ValmeDexJumpPageUtil;

/**
 * Opens the publish page for the current work; the int argument is ignored.
 */
public final class WorkShareListener implements FenmeRexModel.IntAction {
    public final DalriNorPageViewModel page;
    public final ValmeDexWorkDetailFragment fragment;

    @Override
    public final void accept(int ignored1) {
        ValmeDexWorkItem work = this.page.getCurrentWork();
        // Does nothing when there is no current work or the fragment has no activity.
        if (null != work) {
            FragmentActivity activity = this.fragment.getActivity();
            if (null != activity ) {
                // The work id is passed in string form along with the work itself.
                ValmeDexJumpPageUtil.INSTANCE.openPublishPage(activity, String.valueOf(work.getWorkId()), work);
            }
        }
    }
    public WorkShareListener(DalriNorPageViewModel page, ValmeDexWorkDetailFragment fragment) {
        this.page = page;
        this.fragment = fragment;
    }

}
