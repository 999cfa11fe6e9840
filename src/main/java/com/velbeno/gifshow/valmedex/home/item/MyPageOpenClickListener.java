package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainViewModel;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.util.rx.RxBus;

/**
 * Click handler that takes the user from the creating info line to the my tab's create page.
 */
public final class MyPageOpenClickListener implements View.OnClickListener {
    public final CreatingInfoComponent component;

    public MyPageOpenClickListener(CreatingInfoComponent creatingInfoComponent) {
        this.component = creatingInfoComponent;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity hostActivity = this.component.getActivity();
        // Does nothing unless the host is ValmeDexHomeActivity, because the bottom bar model is
        // reached through that activity's controller.
        if (hostActivity instanceof ValmeDexHomeActivity) {
            // Switch to the "my" tab and open its create page.
            ((ValmeDexMainViewModel) ((ValmeDexHomeActivity) hostActivity).getController().model()).getBottomBarModel().getSelectedPageLive().setValue(ValmeDexHomeBottomBar.HomePageType.MY);
            // The MY tab is selected first, then this event is posted. The event asks for
            // CREATE_PAGE with auto switch on.
            ValmeDexMyPageEvent valmeDexMyPageEvent = new ValmeDexMyPageEvent();
            valmeDexMyPageEvent.setPageType(ValmeDexMyPageEvent.PageType.CREATE_PAGE);
            valmeDexMyPageEvent.setAutoSwitch(true);
            RxBus.INSTANCE.post(valmeDexMyPageEvent);
        }
    }
}
