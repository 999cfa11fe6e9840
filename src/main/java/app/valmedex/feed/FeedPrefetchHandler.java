/*
 * Runs when a feed page is unselected. It finds the work-list item at the unselected position and
 * cancels its prefetch by the item's id. This undoes work that FeedPrefetchRangeHandler queued
 * with the same data.id().
 */
package app.valmedex.feed;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPrefetchHandler implements Function1<ValmeDexRecycleViewModel.OnUnselectedAction, Unit> {

    public final ValmeDexHomeFeedViewModel viewModel;

    public final ValmeDexHomeFeedFragment fragment;

    public FeedPrefetchHandler(ValmeDexHomeFeedViewModel valmeDexHomeFeedViewModel, ValmeDexHomeFeedFragment valmeDexHomeFeedFragment) {
        this.viewModel = valmeDexHomeFeedViewModel;
        this.fragment = valmeDexHomeFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ValmeDexRecycleViewModel.OnUnselectedAction obj) {
        ValmeDexHomeFeedViewModel viewModel = this.viewModel;
        ValmeDexHomeFeedFragment fragment = this.fragment;
        ValmeDexRecycleViewModel.OnUnselectedAction recycleViewIndex = obj;
        // When PatchProxy supplies a result other than PatchProxyResult.class, it is returned and
        // no cancellation happens.
        Object result = PatchProxy.applyThreeRefsWithListener(viewModel, fragment, recycleViewIndex, null,
                ValmeDexHomeFeedFragment.FeedPage.class, "10");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(recycleViewIndex, "it");
        // getOrNull returns null for a negative position or one at or past the list size. For
        // example, position 25 in a 20-item list cancels nothing instead of throwing.
        ValmeDexSkitWorkMixData data = CollectionsKt.getOrNull(viewModel.getWorkListModel().getDataList(), recycleViewIndex.position);
        if (data != null) {
            // prefetchManager may still be null, for example before the fragment sets it. In that
            // case the item is found but nothing is cancelled.
            ValmeDexPrefetchManager manager = fragment.prefetchManager;
            if (manager != null) {
                manager.cancel(data.id());
            }
        }
        // The exit hook runs on every path that reaches the body, whether or not a cancel was
        // made.
        PatchProxy.onMethodExit(ValmeDexHomeFeedFragment.FeedPage.class, "10");
        return Unit.INSTANCE;
    }
}
