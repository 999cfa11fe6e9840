/*
 * Supplies the view model's RESUMED state stream with consecutive duplicate values filtered out,
 * so subscribers receive the first value and every real change.
 */
package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentResumedStream implements Function0 {
    public final FragmentViewModel viewModel;

    public FragmentResumedStream(FragmentViewModel fragmentViewModel) {
        this.viewModel = fragmentViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.observeState(FragmentViewModel.RESUMED).distinctUntilChanged();
    }
}
