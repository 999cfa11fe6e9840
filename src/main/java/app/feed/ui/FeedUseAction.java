/*
 * Turns a DalriNorActionModel.UseEvent into closing the detail page with the result "use". The
 * event's contents are never read, and unlike the delete handlers nothing is released first.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.ValmeDexAssetDetailSingleItemPageViewModel;

import app.valmedex.feedshare.DalriNorActionModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FeedUseAction implements Function1 {

    public final ValmeDexAssetDetailSingleItemPageViewModel viewModel;

    public FeedUseAction(ValmeDexAssetDetailSingleItemPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexAssetDetailSingleItemPageViewModel viewModel = this.viewModel;
        DalriNorActionModel.UseEvent it = (DalriNorActionModel.UseEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(viewModel, it, null,
                ValmeDexAssetDetailSingleItemPageViewModel.class, "9");
        Unit result;
        // PatchProxyResult.class is the sentinel meaning no patch ran. Any other value is taken as
        // this handler's Unit result, and the unpatched body, including finishWithResult and
        // onMethodExit, is skipped.
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            viewModel.finishWithResult("use");
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "9");
        }
        return result;
    }
}
