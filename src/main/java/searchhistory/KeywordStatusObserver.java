/*
 * Reacts to history actions for the fragment's SearchHistoryViewModel. A HistoryItemClick copies
 * its keyword into the view model's query value. Any other action type ends in
 * NoWhenBranchMatchedException. A result from the patch proxy, if present, is returned in place of
 * all of this.
 */
package searchhistory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.history.ValmeDexSearchHistoryFragment;
import com.velbeno.gifshow.valmedex.search.history.SearchHistoryComponent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordStatusObserver implements Function1 {
    public final ValmeDexSearchHistoryFragment.SearchHistoryViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        ValmeDexSearchHistoryFragment.SearchHistoryViewModel viewModel = this.viewModel;
        SearchHistoryComponent.SearchHistoryViewModel.HistoryAction action = (SearchHistoryComponent.SearchHistoryViewModel.HistoryAction) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(viewModel, action, null, ValmeDexSearchHistoryFragment.SearchHistoryViewModel.class, "2");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // A null action fails here, before any type check.
        Intrinsics.checkNotNullParameter(action, "it");
        if (action instanceof SearchHistoryComponent.SearchHistoryViewModel.HistoryAction.HistoryItemClick) {
            // Setting query is the only effect of a click: a HistoryItemClick for "cats" leaves
            // query holding "cats", and the exit is recorded before returning.
            viewModel.query.setValue(((SearchHistoryComponent.SearchHistoryViewModel.HistoryAction.HistoryItemClick) action).keyword);
            PatchProxy.onMethodExit(ValmeDexSearchHistoryFragment.SearchHistoryViewModel.class, "2");
            return Unit.INSTANCE;
        }
        // The exception is created and the exit recorded before the throw, so this path is logged
        // the same way as the success path.
        NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
        PatchProxy.onMethodExit(ValmeDexSearchHistoryFragment.SearchHistoryViewModel.class, "2");
        throw noWhenBranchMatchedException;
    }

    public KeywordStatusObserver(ValmeDexSearchHistoryFragment.SearchHistoryViewModel searchHistoryViewModel) {
        this.viewModel = searchHistoryViewModel;
    }
}
