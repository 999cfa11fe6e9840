/*
 * Re-renders the member state view whenever vipVisible changes. The Boolean itself is ignored; the
 * observer reads the model's current vipLevel and passes it to updateVipName, so a visibility
 * update redraws the label and style for whatever level is stored.
 */
package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class VipStateObserver<T> implements Observer<Boolean> {

    public final ValmeDexHomeTopUserMemberStateView stateView;

    public final ValmeDexHomeTopUserMemberStateView.MemberStateModel model;

    public VipStateObserver(ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView, ValmeDexHomeTopUserMemberStateView.MemberStateModel memberStateModel) {
        this.stateView = valmeDexHomeTopUserMemberStateView;
        this.model = memberStateModel;
    }

    @Override
    public void onChanged(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, VipStateObserver.class, "1")) {
            ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView = this.stateView;
            // vipLevel can hold null, so it is replaced with an empty string before updateVipName
            // lowercases it; for a logged-in, unfrozen user that gives the default label with
            // HOME_TOP_NONE.
            String str = this.model.getVipLevel().getValue();
            if (str == null) {
                str = "";
            }
            valmeDexHomeTopUserMemberStateView.updateVipName(str);
        }
    }
}
