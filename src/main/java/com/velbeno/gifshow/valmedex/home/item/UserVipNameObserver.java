/*
 * Re-renders the VIP label and its style each time the model's vipLevel LiveData changes, passing
 * the new level name straight to updateVipName.
 */
package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class UserVipNameObserver<T> implements Observer<String> {

    public final ValmeDexHomeTopUserMemberStateView stateView;

    public UserVipNameObserver(ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView) {
        this.stateView = valmeDexHomeTopUserMemberStateView;
    }

    @Override
    public void onChanged(String str) {
        // vipLevel starts as an empty string, which updateVipName renders as the default label and
        // HOME_TOP_NONE style for a logged-in, unfrozen user.
        if (!PatchProxy.applyVoidOneRefs(str, this, UserVipNameObserver.class, "1")) {
            ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView = this.stateView;
            valmeDexHomeTopUserMemberStateView.updateVipName(str);
        }
    }
}
