/*
 * Implements the onSideToggle function of a DetailFeedItemViewModel: it sets the loading value of
 * each DetailFeedAssetInfoViewModel child from TRUE to FALSE and returns whether none had been
 * TRUE. Two hooks, keyed on DetailFeedItemViewModel, may answer first.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleStateHandler implements Function1 {
    public final DetailFeedItemViewModel host;

    public ToggleStateHandler(DetailFeedItemViewModel detailFeedItemViewModel) {
        this.host = detailFeedItemViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexRecycleItemViewModel viewModel = this.host;
        // The Boolean argument is only passed to this outer hook; the body does not read it.
        Object applyObjectBooleanWithListener = PatchProxy.applyObjectBooleanWithListener(DetailFeedItemViewModel.class, "7", null, viewModel, (Boolean) obj);
        boolean booleanValue;
        if (applyObjectBooleanWithListener != PatchProxyResult.class) {
            booleanValue = (Boolean) applyObjectBooleanWithListener;
        } else {
            // Reached only when the outer hook does not answer; onMethodExit below runs even if
            // this inner one does.
            Object apply = PatchProxy.apply(viewModel, DetailFeedItemViewModel.class, "6");
            if (apply != PatchProxyResult.class) {
                booleanValue = (Boolean) apply;
            } else {
                // Collapses every expanded child; returns false if any was collapsed
                booleanValue = true;
                Iterable iterable = viewModel.findViewModels(DetailFeedAssetInfoViewModel.class);
                // When findViewModels returns null, the result stays true.
                if (iterable != null) {
                    for (DetailFeedAssetInfoViewModel child : (Iterable<DetailFeedAssetInfoViewModel>) iterable) {
                        // A null loading value counts as not TRUE; for children holding TRUE,
                        // FALSE and null, only the first is changed and the result is false.
                        if (Intrinsics.areEqual(child.getLoading().getValue(), Boolean.TRUE)) {
                            child.getLoading().setValue(Boolean.FALSE);
                            booleanValue = false;
                        }
                    }
                }
            }
            PatchProxy.onMethodExit(DetailFeedItemViewModel.class, "7");
        }
        return booleanValue;
    }
}
