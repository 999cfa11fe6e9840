/*
 * Starts the publish flow for the current work when the share action fires, passing the activity,
 * the work id as a string and the work item to the page jumper.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.bramevio.ValmeDexPageJumper;

public final class WorkShareListener implements FenmeRexModel.IntAction {
    public final DalriNorPageViewModel page;
    public final ValmeDexWorkDetailFragment fragment;

    @Override
    public final void acceptInt(int ignored1) {
        ValmeDexWorkItem work = this.page.getCurrentWork();
        if (null != work) {
            FragmentActivity activity = this.fragment.getActivity();
            if (null != activity ) {
                ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, activity, String.valueOf(work.getWorkId()), work, null, null, 24, null);
            }
        }
    }
    public WorkShareListener(DalriNorPageViewModel page, ValmeDexWorkDetailFragment fragment) {
        this.page = page;
        this.fragment = fragment;
    }

}
