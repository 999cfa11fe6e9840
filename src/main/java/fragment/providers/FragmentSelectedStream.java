package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import yi2.a_2;

/**
 * Emits the view model's SELECTED state and drops consecutive repeats, so subscribers see only
 * changes.
 */
public final class FragmentSelectedStream implements a_2 {
    public final FragmentViewModel viewModel;

    public FragmentSelectedStream(FragmentViewModel fragmentViewModel) {
        this.viewModel = fragmentViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.observeState(FragmentViewModel.SELECTED).distinctUntilChanged();
    }
}
