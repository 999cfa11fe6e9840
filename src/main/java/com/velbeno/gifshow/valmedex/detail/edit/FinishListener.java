/*
 * Finishes the edit page's host activity when the close callback fires, looking the activity up
 * from the page at close time.
 */
package com.velbeno.gifshow.valmedex.detail.edit;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class FinishListener implements FenmeRexModel.OnCloseListener {
    /**
     * Set once by the constructor and read on each close.
     */
    public final ValmeDexImageEditFragment.ValmeDexImageEditPage page;

    public FinishListener(ValmeDexImageEditFragment.ValmeDexImageEditPage page) {
        this.page = page;
    }

    @Override
    public final void onClose(int i) {
        // When the page returns no activity, the close does nothing.
        GifshowActivity activity = this.page.activity();
        if (activity != null) {
            // When the host is ValmeDexWorkEditActivity, its finish override adds the exit animation.
            activity.finish();
        }
    }
}
