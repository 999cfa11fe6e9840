package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.ValmeDexAssetDetailSingleItemPageViewModel;

import app.valmedex.feedshare.DalriNorActionModel;

import yi2.l_2;
import zh2.b2_2;

/**
 * Closes the single-item detail page with result "use" when a UseEvent arrives; the event's fields
 * are never read.
 */
public final class FeedUseAction implements l_2 {

    public final ValmeDexAssetDetailSingleItemPageViewModel viewModel;

    public FeedUseAction(ValmeDexAssetDetailSingleItemPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexAssetDetailSingleItemPageViewModel viewModel = this.viewModel;
        // A non-UseEvent argument throws ClassCastException here, before the hook runs.
        DalriNorActionModel.UseEvent it = (DalriNorActionModel.UseEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyTwoRefsWithListener(viewModel, it, null,
                ValmeDexAssetDetailSingleItemPageViewModel.class, "9");
        b2_2 result;
        if (patched != PatchProxyResult.class) {
            result = (b2_2) patched;
        } else {
            viewModel.finishWithResult("use");
            result = b2_2.a;
            PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "9");
        }
        return result;
    }
}
