/*
 * Turns a tap on the manager bar's upload button into an intent for the bar's model; each tap
 * sends the same shared UploadAction object, with nothing from the clicked view.
 */
package telronia;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

/**
 * The upload button sends the shared UploadAction to the bar's model.
 */
public final class BottomBarUploadClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar.ViewModel viewModel;

    public BottomBarUploadClickListener(RalviRiaManagerBottomBar.ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.dispatchIntent(RalviRiaManagerBottomBar.ViewModel.Action.UploadAction.INSTANCE);
    }
}
