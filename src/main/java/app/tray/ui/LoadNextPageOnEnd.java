/*
 * Click handler for the load-more error row. It asks the view model for the next page only when
 * the current state is a LoadResult.Success and no load is already running. LoadingItemContent
 * remembers one instance per view model.
 */
package app.tray.ui;

import app.tank.paging.LoadResult;
import app.tray.viewmodel.TrayViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoadNextPageOnEnd extends Lambda implements Function0 {
    public final TrayViewModel $viewModel;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        TrayViewModel trayViewModel = this.$viewModel;
        // Both guards prevent a second request while one is in flight, or while the state is not a
        // success.
        if ((LoadResult) trayViewModel.stateFlow.getValue() instanceof LoadResult.Success && !trayViewModel.loading) {
            trayViewModel.loadMore();
        }
    }

    public LoadNextPageOnEnd(TrayViewModel viewModel) {
        super(0);
        this.$viewModel = viewModel;
    }
}
