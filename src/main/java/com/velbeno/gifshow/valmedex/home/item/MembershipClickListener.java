/*
 * Handles taps on the VIP label and background of the member state view. Both branches go through
 * LoginHelper.requireLogin, but only a user who is already logged in gets MembershipRunnable,
 * which opens the recharge page.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.bramevio.LoginHelper;

public final class MembershipClickListener implements View.OnClickListener {

    public final ValmeDexHomeTopUserMemberStateView stateView;

    public MembershipClickListener(ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView) {
        this.stateView = valmeDexHomeTopUserMemberStateView;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, MembershipClickListener.class, "1")) {
            LoginHelper loginHelper = LoginHelper.INSTANCE;
            // For a logged-out user the callback is EmptyRunnable, so this tap only asks for login
            // and does not go on to the recharge page.
            if (!loginHelper.isLogined()) {
                loginHelper.requireLogin(this.stateView.context(), EmptyRunnable.INSTANCE);
                return;
            }
            loginHelper.requireLogin(this.stateView.context(), new MembershipRunnable(this.stateView));
        }
    }
}
