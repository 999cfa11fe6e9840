package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.util.rx.RxBus;

/**
 * Handles a click on the creating notice. Inside ValmeDexHomeActivity it switches the bottom bar to
 * the MY tab and posts an event asking that page to show its create page and refresh.
 */
public final class CreatingInfoClickListener implements View.OnClickListener {

    public final ValmeDexHomeCreatingInfo creatingInfo;

    public CreatingInfoClickListener(ValmeDexHomeCreatingInfo valmeDexHomeCreatingInfo) {
        this.creatingInfo = valmeDexHomeCreatingInfo;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, CreatingInfoClickListener.class, "1")) {
            FragmentActivity activity = this.creatingInfo.getActivity();
            // In any other host activity the click does nothing.
            if (activity instanceof ValmeDexHomeActivity) {
                FenmeRexPage page = ((ValmeDexHomeActivity) activity).getMainPresenter();
                // Switch to the "my" tab and open its create page
                if (!PatchProxy.applyVoidBoolean(ValmeDexHomeMainPage.class, "10", page, true)) {
                    ((ValmeDexMainHomeViewModel) page.model()).getBottomBar().getPendingPage().setValue(ValmeDexHomeBottomBar.HomePageType.MY);
                    // Posted on RxBus after the tab change. needRefresh asks the receiver to
                    // reload.
                    ValmeDexMyPageEvent valmeDexMyPageEvent = new ValmeDexMyPageEvent();
                    valmeDexMyPageEvent.setPageType(ValmeDexMyPageEvent.PageType.CREATE_PAGE);
                    valmeDexMyPageEvent.setNeedRefresh(true);
                    RxBus.INSTANCE.post(valmeDexMyPageEvent);
                }
            }
        }
    }
}
