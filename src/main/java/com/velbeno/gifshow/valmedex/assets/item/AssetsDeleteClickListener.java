/*
 * Handles a click on the bottom bar's delete control by showing a confirmation dialog whose texts
 * depend on the view model's UI type. Folder gets the folder title, message and a got-it positive
 * button, and every other type gets the asset title, message and a reset positive button. Both
 * variants share a cancel button and can be cancelled. Confirming runs ConfirmDeleteListener,
 * which dispatches ShowFolderAction to the same view model.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;
import app.popup2.PopupDialogHelper;

public final class AssetsDeleteClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar bar;
    public final RalviRiaManagerBottomBar.BottomBarViewModel item;

    public AssetsDeleteClickListener(RalviRiaManagerBottomBar ralviRiaManagerBottomBar, RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel) {
        this.bar = ralviRiaManagerBottomBar;
        this.item = bottomBarViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, AssetsDeleteClickListener.class, "1")) {
            androidx.fragment.app.FragmentActivity activity = this.bar.getActivity();
            // The dialog builder needs the activity, so when there is none the click does nothing.
            if (activity != null) {
                RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel = this.item;
                RalviRiaManagerBottomBar ralviRiaManagerBottomBar = this.bar;
                KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
                // Only the Folder type takes the folder texts; every other UI type falls through
                // to the asset texts.
                if (bottomBarViewModel.getUiType() == RalviRiaManagerBottomBar.UIType.Folder) {
                    dialogBuilder.setTitle(ralviRiaManagerBottomBar.getString(R.string.valmedex_assets_delete_folders_alert_title));
                    dialogBuilder.setMessage(ralviRiaManagerBottomBar.getString(R.string.valmedex_assets_delete_folders_alert_message));
                    dialogBuilder.setPositiveText(R.string.valmedex_assets_have_gotten_it);
                } else {
                    dialogBuilder.setTitle(ralviRiaManagerBottomBar.getString(R.string.valmedex_assets_delete_asset_alert_title));
                    dialogBuilder.setMessage(ralviRiaManagerBottomBar.getString(R.string.valmedex_assets_delete_asset_alert_message));
                    dialogBuilder.setPositiveText(R.string.valmedex_assets_aleart_reset);
                }
                dialogBuilder.setNegativeText(R.string.cancel);
                // Only the positive button has a callback here; the negative button and cancelling
                // are left to the dialog's defaults.
                dialogBuilder.setPositiveCallback(new ConfirmDeleteListener(bottomBarViewModel));
                dialogBuilder.setCancelable(true);
                // The common style is applied to the builder, and the builder it returns is the
                // one shown, using the default popup listener.
                PopupDialogHelper.applyCommonStyle(dialogBuilder).show(PopupInterface.DEFAULT_LISTENER);
            }
        }
    }

    /**
     * Positive-button callback that dispatches the singleton ShowFolderAction, whichever UI type
     * produced the dialog.
     */
    public static final class ConfirmDeleteListener implements DialogViewCallback {
        public final RalviRiaManagerBottomBar.BottomBarViewModel item;

        public ConfirmDeleteListener(RalviRiaManagerBottomBar.BottomBarViewModel bottomBarViewModel) {
            this.item = bottomBarViewModel;
        }

        @Override // popup.dialog.DialogViewCallback
        public final void onAction(KSDialog kSDialog, View view) {
            if (!PatchProxy.applyVoidTwoRefs(kSDialog, view, this, ConfirmDeleteListener.class, "1")) {
                this.item.dispatchIntent(RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.ShowFolderAction.INSTANCE);
            }
        }
    }
}
