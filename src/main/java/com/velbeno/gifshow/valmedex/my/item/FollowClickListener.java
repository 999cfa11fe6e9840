/*
 * Handles taps on the follow button: unless PatchProxy handles the click, it passes the
 * component's host context and a new FollowActionRunnable over the same component and view model
 * to LoginHelper.requireLogin.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import app.bramevio.LoginHelper;

import com.kwai.robust.PatchProxy;

public final class FollowClickListener implements View.OnClickListener {
    public final ValmeDexUserInfoDataComponent component;
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel viewModel;

    public FollowClickListener(ValmeDexUserInfoDataComponent component, ValmeDexUserInfoDataComponent.UserInfoViewModel vm) {
        this.component = component;
        this.viewModel = vm;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, FollowClickListener.class, "1")) {
            return;
        }
        // The runnable reads the view model only when it runs, not when it is created.
        LoginHelper.INSTANCE.requireLogin(this.component.hostContext(), new FollowActionRunnable(this.component, this.viewModel));
    }
}
