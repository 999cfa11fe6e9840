package app.feed.ui;

import ci2.e0_2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.media.ValmeDexAsset;

import yi2.l_2;
import zh2.b2_2;

/**
 * On item click, cancels the prefetch for the clicked asset.
 */
public final class ItemClickAction implements l_2 {

    public final DetailFeedPageViewModel feedHost;
    public final DalriNorFeedPage owner;

    public ItemClickAction(DetailFeedPageViewModel feedHost, DalriNorFeedPage owner) {
        this.feedHost = feedHost;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        DetailFeedPageViewModel feedHost = this.feedHost;
        DalriNorFeedPage owner = this.owner;
        ValmeDexRecycleViewModel.ItemClickEvent it = (ValmeDexRecycleViewModel.ItemClickEvent) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyThreeRefsWithListener(feedHost, owner, it, null,
                DalriNorFeedPage.class, "17");
        b2_2 result;
        if (patched != PatchProxyResult.class) {
            result = (b2_2) patched;
        } else {
            // The position comes from the click event. A null asset there skips the cancel.
            ValmeDexAsset asset = e0_2.T2(feedHost.getPagedListModel().getItems(), it.getPosition());
            if (asset != null) {
                // Uses the same baseProperty().getId() key that PrefetchNeighborsAction passes to
                // prefetch, so changing one id source breaks the other.
                owner.prefetchManager.cancel(asset.baseProperty().getId());
            }
            result = b2_2.a;
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "17");
        }
        return result;
    }
}
