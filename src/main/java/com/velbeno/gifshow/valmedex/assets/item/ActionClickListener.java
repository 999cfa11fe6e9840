/*
 * Click handler for the bottom bar's action button, created by ActionStateObserver with the latest
 * observed state string. A null string means the action goes ahead: the handler dispatches a
 * ShowAssetAction that carries the bar's activity to the view model. A non-null string is shown in
 * a toast and nothing is dispatched.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.toast2.ToastUtil;

public final class ActionClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar bar;
    public final String text;
    public final RalviRiaManagerBottomBar.BottomBarViewModel viewModel;

    public ActionClickListener(String str, RalviRiaManagerBottomBar ralviRiaManagerBottomBar, RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel) {
        this.text = str;
        this.bar = ralviRiaManagerBottomBar;
        this.viewModel = bottomBarViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When PatchProxy reports that it has handled the call, the whole body is skipped.
        if (!PatchProxy.applyVoidOneRefs(view, this, ActionClickListener.class, "1")) {
            String str = this.text;
            if (str == null) {
                androidx.fragment.app.FragmentActivity activity = this.bar.getActivity();
                // ShowAssetAction is built from the activity, so without one the click does
                // nothing.
                if (activity != null) {
                    this.viewModel.dispatchIntent(new RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.ShowAssetAction(activity));
                    return;
                }
                return;
            }
            // The non-null state text is handed to the toast together with a resource id, and the
            // method ends without dispatching.
            ToastUtil.show(2131887156, str);
        }
    }
}
