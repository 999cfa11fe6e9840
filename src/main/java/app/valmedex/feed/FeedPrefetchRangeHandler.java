/*
 * Runs when a feed page is selected. It prefetches the items that follow through the fragment's
 * prefetch manager, choosing video or image by the item's type and passing its URL and size
 * extras. It then records the selected position, and on the first arrival at position 1 it asks
 * the fragment to send its pending page report. The ids it queues are the ones FeedPrefetchHandler
 * cancels on unselect.
 */
package app.valmedex.feed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

import java.util.ArrayList;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPrefetchRangeHandler implements Function1<ValmeDexRecycleViewModel.OnSelectedAction, Unit> {

    public final ValmeDexHomeFeedViewModel viewModel;

    public final ValmeDexHomeFeedFragment fragment;

    public FeedPrefetchRangeHandler(ValmeDexHomeFeedViewModel valmeDexHomeFeedViewModel, ValmeDexHomeFeedFragment valmeDexHomeFeedFragment) {
        this.viewModel = valmeDexHomeFeedViewModel;
        this.fragment = valmeDexHomeFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ValmeDexRecycleViewModel.OnSelectedAction obj) {
        ValmeDexHomeFeedViewModel viewModel = this.viewModel;
        ValmeDexHomeFeedFragment fragment = this.fragment;
        ValmeDexRecycleViewModel.OnSelectedAction recycleViewEvent = obj;
        // A PatchProxy result other than the sentinel is returned, and nothing is prefetched or
        // recorded.
        Object result = PatchProxy.applyThreeRefsWithListener(viewModel, fragment, recycleViewEvent, null,
                ValmeDexHomeFeedFragment.FeedPage.class, "9");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(recycleViewEvent, "it");
        int position = recycleViewEvent.getPosition();
        // If preloadMaxCount is 1 or less, end is at most position + 1 and the loop does not run.
        // The position is still recorded below.
        ArrayList<ValmeDexSkitWorkMixData> list = viewModel.getWorkListModel().getDataList();
        // The loop starts after position and end is exclusive, so preloadMaxCount - 1 items are
        // queued. For example, position 4 with preloadMaxCount 3 prefetches 5 and 6.
        int end = position + fragment.preloadMaxCount;
        // Prefetch the items following the current position
        for (int i = position + 1; i < end; i++) {
            // Indices past the end of the list give null and are skipped. With six items, position
            // 4 and preloadMaxCount 3, index 5 is prefetched and index 6 is ignored.
            ValmeDexSkitWorkMixData data = CollectionsKt.getOrNull(list, i);
            if (data != null) {
                ValmeDexPrefetchManager.Type type = data.isVideo() ? ValmeDexPrefetchManager.Type.Video
                        : ValmeDexPrefetchManager.Type.Image;
                // The manager is read on each pass, so a null manager skips every item without
                // stopping the loop.
                ValmeDexPrefetchManager manager = fragment.prefetchManager;
                if (manager != null) {
                    String id = data.id();
                    VideoResource resource = data.getResource();
                    String url;
                    // A missing resource or missing URL both become an empty string, so prefetch
                    // always receives a non-null URL.
                    if (resource == null || (url = resource.getUrl()) == null) {
                        url = "";
                    }
                    // Three extras are sent: the manifest, which is empty if absent, a fixed crop
                    // width of 1440, and the resource width, which is 0 when the resource is null.
                    Pair[] params = new Pair[3];
                    String manifest = data.manifestContent();
                    params[0] = TuplesKt.to("key_video_manifest", manifest != null ? manifest : "");
                    params[1] = TuplesKt.to("key_crop_width", 1440);
                    VideoResource widthResource = data.getResource();
                    params[2] = TuplesKt.to("key_origin_width", widthResource != null ? widthResource.getWidth() : 0);
                    manager.prefetch(id, url, type, MapsKt.mapOf(params));
                }
            }
        }
        // Position is recorded after prefetching. The first time position 1 is reached before a
        // scroll is handled, pendingReport is set and the pending page report is re-checked.
        fragment.currentPosition = recycleViewEvent.getPosition();
        // The reported flag keeps this from firing again once the fragment has reported. Other
        // positions never set pendingReport here.
        if (!fragment.reported && recycleViewEvent.getPosition() == 1) {
            fragment.pendingReport = true;
            fragment.reportPendingPage();
        }
        PatchProxy.onMethodExit(ValmeDexHomeFeedFragment.FeedPage.class, "9");
        return Unit.INSTANCE;
    }
}
