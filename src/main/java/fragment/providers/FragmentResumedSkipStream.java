/*
 * Supplies the view model's RESUMED state stream with consecutive repeats removed and its first
 * emitted value skipped, so subscribers get only later changes.
 */
package fragment.providers;

import com.velbeno.gifshow.recycler.fragment.FragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentResumedSkipStream implements Function0 {
    public final FragmentViewModel viewModel;

    public FragmentResumedSkipStream(FragmentViewModel fragmentViewModel) {
        this.viewModel = fragmentViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.observeState(FragmentViewModel.RESUMED).distinctUntilChanged().skip(1);
    }
}
