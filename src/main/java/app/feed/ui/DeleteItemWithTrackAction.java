package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.ValmeDexAssetDetailSingleItemPageViewModel;

import app.valmedex.feed.ValmedexShrinkBundleIdParams;

import valmedex.feed.title.AssetDeletedEvent;

import yi2.l_2;
import zh2.b2_2;

/**
 * Same steps as DeleteItemAction behind hook id "8": release only when omniEnabled, then
 * finishWithResult("delete"), which runs whether or not omni is on.
 */
public final class DeleteItemWithTrackAction implements l_2 {

    public final ValmeDexAssetDetailSingleItemPageViewModel viewModel;

    public DeleteItemWithTrackAction(ValmeDexAssetDetailSingleItemPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexAssetDetailSingleItemPageViewModel viewModel = this.viewModel;
        AssetDeletedEvent it = (AssetDeletedEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(viewModel, it, null,
                ValmeDexAssetDetailSingleItemPageViewModel.class, "8");
        b2_2 result;
        if (patched != PatchProxyResult.class) {
            result = (b2_2) patched;
        } else {
            if (viewModel.omniEnabled) {
                // The 64-bit itemId is folded to an int by Long.hashCode: 42 gives 42, 4294967297
                // (2^32 + 1) gives 0.
                ValmedexShrinkBundleIdParams.INSTANCE.release(Long.hashCode(it.getItem().itemId()));
            }
            viewModel.finishWithResult("delete");
            result = b2_2.a;
            PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "8");
        }
        return result;
    }
}
