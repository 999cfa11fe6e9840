/*
 * Runs the same delete handling as DeleteItemAction, but under Robust hook id "8" instead of "7".
 * When no patch answers, the item's id is released only if omniEnabled is true, and
 * finishWithResult("delete") is called either way.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.ValmeDexAssetDetailSingleItemPageViewModel;

import app.valmedex.feed.ValmedexShrinkBundleIdParams;

import valmedex.feed.title.AssetDeletedEvent;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeleteItemWithTrackAction implements Function1 {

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
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            if (viewModel.omniEnabled) {
                // The key passed to release is an int, made by XORing the upper and lower 32 bits
                // of the item's long id.
                ValmedexShrinkBundleIdParams.INSTANCE.release(Long.hashCode(it.getItem().itemId()));
            }
            viewModel.finishWithResult("delete");
            result = Unit.INSTANCE;
            // onMethodExit is reached only on the unpatched path, after finishWithResult has
            // returned; a patched run returns its value without it.
            PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "8");
        }
        return result;
    }
}
