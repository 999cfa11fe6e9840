package telronia;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * The sort button sends the bar's activity in an ActivityAction, so the model can open its sort
 * choices there. Without a host activity the click does nothing.
 */
public final class BottomBarSortClickListener implements View.OnClickListener {
    public final RalviRiaManagerBottomBar bar;
    public final RalviRiaManagerBottomBar.ViewModel viewModel;

    public BottomBarSortClickListener(RalviRiaManagerBottomBar bar, RalviRiaManagerBottomBar.ViewModel viewModel) {
        this.bar = bar;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.bar.getActivity();
        if (activity instanceof GifshowActivity) {
            this.viewModel.dispatchIntent(new RalviRiaManagerBottomBar.ViewModel.Action.ActivityAction((GifshowActivity) activity));
        }
    }
}
