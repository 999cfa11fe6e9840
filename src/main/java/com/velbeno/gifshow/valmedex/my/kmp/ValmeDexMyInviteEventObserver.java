/*
 * Maps each invite event onto the visibility of the profile's bottom section. It compares the
 * event's membership status to one enum value and writes the result into that state.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;

import io.reactivex.functions.Consumer;

/**
 * The invite status has come: the invite card shows once the invite activity has ended.
 */
public final class ValmeDexMyInviteEventObserver implements Consumer<ValmeDexMyPageInviteEvent> {
    public final MyPageViewModel viewModel;

    public ValmeDexMyInviteEventObserver(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ValmeDexMyPageInviteEvent event) {
        // Any status other than INVITE_ACTIVITY_END, a null status included, gives false and hides
        // the section.
        boolean ended = event.getMembershipStatus() == ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END;
        this.viewModel.getBottomState().getVisible().setValue(Boolean.valueOf(ended));
    }
}
