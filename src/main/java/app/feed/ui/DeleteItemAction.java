package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.ValmeDexAssetDetailSingleItemPageViewModel;

import app.valmedex.feed.ValmedexShrinkBundleIdParams;

import valmedex.feed.title.AssetDeletedEvent;

import yi2.l_2;
import zh2.b2_2;

/**
 * On AssetDeletedEvent, frees the item's bundle id when omniEnabled, then closes the page with
 * result "delete".
 */
public final class DeleteItemAction implements l_2 {

    public final ValmeDexAssetDetailSingleItemPageViewModel viewModel;

    public DeleteItemAction(ValmeDexAssetDetailSingleItemPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexAssetDetailSingleItemPageViewModel viewModel = this.viewModel;
        AssetDeletedEvent it = (AssetDeletedEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(viewModel, it, null,
                ValmeDexAssetDetailSingleItemPageViewModel.class, "7");
        b2_2 result;
        if (patched != PatchProxyResult.class) {
            result = (b2_2) patched;
        } else {
            if (viewModel.omniEnabled) {
                // Long.hashCode folds the 64-bit id as (int)(id ^ (id >>> 32)): id 7 gives 7, id
                // 4294967296 gives 1.
                ValmedexShrinkBundleIdParams.INSTANCE.release(Long.hashCode(it.getItem().itemId()));
            }
            viewModel.finishWithResult("delete");
            result = b2_2.a;
            PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "7");
        }
        return result;
    }
}
