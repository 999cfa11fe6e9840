/*
 * Turns membership invite events into the home tab page's invite refresh state: true only when the
 * status is INVITE_ACTIVITY_END, false for any other status.
 */
package hometab;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;

public final class InviteEndConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPage fragment;

    public InviteEndConsumer(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.fragment = valmeDexHomeTabPage;
    }

    @Override
    public void accept(Object o) {
        ValmeDexMyPageInviteEvent valmeDexMyPageInviteEvent = (ValmeDexMyPageInviteEvent) o;
        // A true return means a patch ran in place of this body, so the refresh state is left as
        // it was.
        if (PatchProxy.applyVoidOneRefs(valmeDexMyPageInviteEvent, this, InviteEndConsumer.class, "1")) {
            return;
        }
        boolean inviteEnded = valmeDexMyPageInviteEvent.getMembershipStatus() == ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END;
        ((ValmeDexHomeTabPageViewModel) this.fragment.model()).getInviteState().getRefreshState().setValue(inviteEnded);
    }
}
