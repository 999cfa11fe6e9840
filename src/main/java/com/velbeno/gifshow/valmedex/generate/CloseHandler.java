/*
 * Serves as the top bar's back-click action on the generate-finish page. It reaches the activity
 * through the FenmeRexPage it holds, and keeps the fragment only to test that fragment's host
 * activity. The int it receives is read only by PatchProxy.
 */
package com.velbeno.gifshow.valmedex.generate;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import org.jetbrains.annotations.NotNull;

public final class CloseHandler implements FenmeRexModel.IntAction {

    @NotNull
    public final ValmeDexGenerateFinishFragment fragment;

    @NotNull
    public final FenmeRexPage<ValmeDexHomeListViewModel> page;

    public CloseHandler(@NotNull ValmeDexGenerateFinishFragment fragment, @NotNull FenmeRexPage<ValmeDexHomeListViewModel> page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void acceptInt(int value) {
        // If PatchProxy reports the call handled, no activity is finished.
        if (PatchProxy.applyVoidInt(CloseHandler.class, "1", this, value)) {
            return;
        }
        // The close only finishes the page's activity when the fragment is hosted by a
        // ValmeDexBaseActivity. In any other host the tap does nothing.
        if (this.fragment.getActivity() instanceof ValmeDexBaseActivity) {
            // A null activity from the page is skipped rather than finished.
            GifshowActivity activity = this.page.activity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
