/*
 * Reacts to a home-feed state change on the landing page. When the state is DataReady and the list
 * view model holds no items, it disables the recycler view model and shows the fragment's
 * contributions empty view. If PatchProxy returns anything other than PatchProxyResult.class, that
 * value is returned as the result and the body is skipped. Otherwise the body runs, onMethodExit
 * is called, and Unit.INSTANCE is returned.
 */
package app.operations;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.operationsactivity.ValmeDexOperationsLandingPageFragment;
import com.velbeno.utility.KLogger;

import app.startup2.LogOptFlag;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateHandler implements Function1 {
    public final ValmeDexHomeListViewModel viewModel;
    public final ValmeDexOperationsLandingPageFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ValmeDexHomeListViewModel viewModel = this.viewModel;
        ValmeDexOperationsLandingPageFragment fragment = this.fragment;
        // A raw Function1: a value that is not a FeedState throws ClassCastException here.
        ValmeDexHomeFeedViewModel.FeedState dataState = (ValmeDexHomeFeedViewModel.FeedState) value;
        Object result = PatchProxy.applyThreeRefsWithListener(viewModel, fragment, dataState, null, ValmeDexOperationsLandingPageFragment.Page.class, "5");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(dataState, "it");
            // Other feed states do nothing here and still return Unit.
            if (dataState instanceof ValmeDexHomeFeedViewModel.FeedState.DataReady) {
                // The item count is logged only when LogOptFlag.logOptFlag is nonzero.
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.log("ValmeDexOperationsLandingPageFragment", "DataReady: itemCount=" + viewModel.getRecycleViewModel().getDataList().size());
                }
                // A non-empty list leaves the view model enabled and the empty view untouched.
                // This handler never hides the empty view or enables the list again.
                if (viewModel.getRecycleViewModel().getDataList().isEmpty()) {
                    viewModel.getRecycleViewModel().setEnabled(false);
                    ViewGroup viewGroup = null;
                    // contributionsEmptyView must already be assigned. Otherwise an
                    // uninitialized-property exception naming mEmptyView is thrown.
                    if (fragment.contributionsEmptyView != null) {
                        viewGroup = fragment.contributionsEmptyView;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                    }
                    viewGroup.setVisibility(View.VISIBLE);
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOperationsLandingPageFragment.Page.class, "5");
        }
        return unit;
    }

    public EmptyStateHandler(ValmeDexHomeListViewModel viewModel, ValmeDexOperationsLandingPageFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }
}
