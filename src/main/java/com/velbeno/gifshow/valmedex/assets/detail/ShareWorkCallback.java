/*
 * Handles an int callback from the detail page by opening the work detail page for the page's
 * current work through the page jumper. It passes the work's id as a string together with the work
 * itself. It does nothing when there is no current work or when the fragment has no activity.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexPageJumper;

public final class ShareWorkCallback implements FenmeRexModel.IntAction {
    public final DalriNorPageViewModel page;
    public final ValmeDexWorkDetailFragment fragment;

    public ShareWorkCallback(DalriNorPageViewModel page, ValmeDexWorkDetailFragment fragment) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final void acceptInt(int index) {
        // The int index is used only for this PatchProxy check. When the hook reports that it
        // handled the call, nothing else runs.
        if (PatchProxy.applyVoidInt(ShareWorkCallback.class, "1", this, index)) {
            return;
        }
        DalriNorPageViewModel detailPage = this.page;
        ValmeDexWorkDetailFragment fragment = this.fragment;
        ValmeDexWorkItem work = detailPage.getCurrentWork();
        if (work != null) {
            // getActivity returns null while the fragment is detached. The cast below requires the
            // host activity to be a GifshowActivity.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // mask 24: the last two arguments take their default values
                ValmeDexPageJumper.openWorkDetail$default(ValmeDexPageJumper.INSTANCE, (GifshowActivity) activity, String.valueOf(work.getWorkId()), work, null, null, 24, null);
            }
        }
    }
}
