/*
 * Supplies the view model's USER_VISIBLE state stream with consecutive duplicate values filtered
 * out, so subscribers receive the first value and every real change.
 */
package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentUserVisibleStream implements Function0 {
    public final FragmentViewModel viewModel;

    public FragmentUserVisibleStream(FragmentViewModel fragmentViewModel) {
        this.viewModel = fragmentViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.observeState(FragmentViewModel.USER_VISIBLE).distinctUntilChanged();
    }
}
