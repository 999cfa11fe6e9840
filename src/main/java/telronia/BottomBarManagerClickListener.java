package telronia;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

/**
 * The manager button turns managing on: it sends a ToggleAction with enabled set.
 */
public final class BottomBarManagerClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar.ViewModel viewModel;

    public BottomBarManagerClickListener(RalviRiaManagerBottomBar.ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.dispatchIntent(new RalviRiaManagerBottomBar.ViewModel.Action.ToggleAction(true));
    }
}
