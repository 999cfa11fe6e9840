/*
 * Adapts a DetailFeedAssetInfoViewModel to the Kotlin Function0 interface, so code that takes a
 * no-argument callback can resize and refresh that view model; the view model is fixed at
 * construction.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Updates the item height, then dispatches a RefreshEvent. Always returns Unit unless PatchProxy
 * supplies another result.
 */
public final class ResumeAction implements Function0 {
    public final DetailFeedAssetInfoViewModel viewModel;

    public ResumeAction(DetailFeedAssetInfoViewModel detailFeedAssetInfoViewModel) {
        this.viewModel = detailFeedAssetInfoViewModel;
    }

    @Override
    public final Object invoke() {
        DetailFeedAssetInfoViewModel detailFeedAssetInfoViewModel = this.viewModel;
        // The PatchProxy check is keyed on the view model's class and "5", not on this class. Any
        // result other than the PatchProxyResult.class sentinel is returned unchanged, and the
        // view model is not touched.
        Object apply = PatchProxy.applyOneRefsWithListener(detailFeedAssetInfoViewModel, null, DetailFeedAssetInfoViewModel.class, "5");
        Unit unit;
        if (apply != PatchProxyResult.class) {
            unit = (Unit) apply;
        } else {
            detailFeedAssetInfoViewModel.updateHeight();
            detailFeedAssetInfoViewModel.dispatchIntent(new DetailFeedAssetInfoViewModel.RefreshEvent());
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DetailFeedAssetInfoViewModel.class, "5");
        }
        return unit;
    }
}
