/*
 * Handles an AssetDeletedEvent on the single-item detail page. Unless a Robust patch supplies the
 * result, it releases the deleted item's id when the view model's omniEnabled flag is set, then
 * finishes the view model with the result "delete". Any patched value is cast straight to Unit.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.ValmeDexAssetDetailSingleItemPageViewModel;

import app.valmedex.feed.ValmedexShrinkBundleIdParams;

import valmedex.feed.title.AssetDeletedEvent;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeleteItemAction implements Function1 {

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
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            if (viewModel.omniEnabled) {
                // Long.hashCode folds the long id into an int by XORing its upper and lower 32
                // bits: id 5 gives 5, and id 4294967296 (2^32) gives 1.
                ValmedexShrinkBundleIdParams.INSTANCE.release(Long.hashCode(it.getItem().itemId()));
            }
            viewModel.finishWithResult("delete");
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "7");
        }
        return result;
    }
}
