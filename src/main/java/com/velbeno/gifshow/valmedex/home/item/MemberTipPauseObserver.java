/*
 * Closes the member tip bubble when the host lifecycle pauses, so its popup window does not stay
 * up over a page leaving the foreground. ValmeDexHomeTopUserMemberStateView registers it in
 * onBindModel, and it reads that view's tipPopup field at each pause; a null field means there is
 * no tip and nothing happens.
 */
package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.invite.PageParams;
import app.valmedex.ui.BubblePopup;

public final class MemberTipPauseObserver implements DefaultLifecycleObserver {

    public final ValmeDexHomeTopUserMemberStateView stateView;

    public MemberTipPauseObserver(ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView) {
        this.stateView = valmeDexHomeTopUserMemberStateView;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, MemberTipPauseObserver.class, "1")) {
            return;
        }
        DefaultLifecycleObserver.super.onPause(owner);
        PageParams tipPopup = this.stateView.tipPopup;
        if (tipPopup != null) {
            BubblePopup popup = tipPopup.getViewModel();
            // A patched implementation may answer whether the popup is showing
            Object showing = PatchProxy.apply(popup, BubblePopup.class, "4");
            // Dismisses only when the window reports it is showing; when PatchProxy returns a
            // value, that Boolean decides instead of the popup window.
            if (showing != PatchProxyResult.class ? ((Boolean) showing).booleanValue() : popup.popupWindow.isShowing()) {
                PageParams tipPopup2 = this.stateView.tipPopup;
                BubblePopup popup2 = tipPopup2.getViewModel();
                // A true result from PatchProxy means the dismiss was handled there, so
                // popupWindow.dismiss is not called.
                if (!PatchProxy.applyVoid(popup2, BubblePopup.class, "5")) {
                    popup2.popupWindow.dismiss();
                }
            }
        }
    }
}
