/*
 * Cancels prefetching for an asset when its feed position is unselected. The OnUnselectedAction's
 * position indexes the view model's paged data list, and the id of the asset found there goes to
 * the page's prefetchManager, the same manager PrefetchNeighborsAction fills.
 */
package app.feed.ui;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.media.ValmeDexAsset;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ItemClickAction implements Function1 {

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
        ValmeDexRecycleViewModel.OnUnselectedAction it = (ValmeDexRecycleViewModel.OnUnselectedAction) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyThreeRefsWithListener(feedHost, owner, it, null,
                DalriNorFeedPage.class, "17");
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            // getOrNull returns null for a negative position or one at or past the list size, for
            // example position 5 in a 5-item list. So a stale position cancels nothing instead of
            // throwing.
            ValmeDexAsset asset = CollectionsKt.getOrNull(feedHost.getPagedListModel().getDataList(), it.position);
            if (asset != null) {
                owner.prefetchManager.cancel(asset.baseProperty().getAssetId());
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(DalriNorFeedPage.class, "17");
        }
        return result;
    }
}
