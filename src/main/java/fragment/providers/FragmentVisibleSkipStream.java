/*
 * Supplies the view model's VISIBLE state stream with consecutive repeats removed and its first
 * emitted value skipped, so subscribers get only later changes.
 */
package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentVisibleSkipStream implements Function0 {
    public final FragmentViewModel viewModel;

    public FragmentVisibleSkipStream(FragmentViewModel fragmentViewModel) {
        this.viewModel = fragmentViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.observeState(FragmentViewModel.VISIBLE).distinctUntilChanged().skip(1);
    }
}
