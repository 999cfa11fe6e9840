/*
 * Supplies the view model's VISIBLE state stream with consecutive duplicate values filtered out,
 * so subscribers receive the first value and every real change.
 */
package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentVisibleStream implements Function0 {
    public final FragmentViewModel viewModel;

    public FragmentVisibleStream(FragmentViewModel fragmentViewModel) {
        this.viewModel = fragmentViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.observeState(FragmentViewModel.VISIBLE).distinctUntilChanged();
    }
}
