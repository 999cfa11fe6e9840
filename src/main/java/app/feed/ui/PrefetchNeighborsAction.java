/*
 * Starts prefetching the assets that follow a newly selected feed position. The OnSelectedAction's
 * position and the span fixed at construction pick a window of the paged data list. Each work item
 * or asset item in it that is a video or image goes to the owner's prefetchManager with parameters
 * read from the asset. ItemClickAction later cancels by asset id.
 */
package app.feed.ui;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

import app.valmedex.asset.AssetConfig;
import app.valmedex.assets.AssetFile;
import app.valmedex.assets.AssetItem;
import app.valmedex.media.ValmeDexAsset;

import java.util.ArrayList;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.Pair;

public final class PrefetchNeighborsAction implements Function1 {

    public final DetailFeedPageViewModel feedHost;
    public final int span;
    public final DalriNorFeedPage owner;

    public PrefetchNeighborsAction(DetailFeedPageViewModel feedHost, int span, DalriNorFeedPage owner) {
        this.feedHost = feedHost;
        this.span = span;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        DetailFeedPageViewModel feedHost = this.feedHost;
        int span = this.span;
        DalriNorFeedPage owner = this.owner;
        ValmeDexRecycleViewModel.OnSelectedAction it = (ValmeDexRecycleViewModel.OnSelectedAction) o;
        // Robust hotfix hook: a loaded patch replaces this body.
        if (PatchProxy.isSupport2(DalriNorFeedPage.class, "16")) {
            Object patched = PatchProxy.applyFourRefsWithListener(feedHost, span, owner, it, null,
                    DalriNorFeedPage.class, "16");
            if (patched != PatchProxyResult.class) {
                return (Unit) patched;
            }
        }
        int currentPosition = it.getPosition();
        ArrayList<ValmeDexAsset> list = feedHost.getPagedListModel().getDataList();
        // The window runs from currentPosition+1 up to end, exclusive, so span-1 neighbours are
        // tried: at position 10 with span 3, positions 11 and 12. A span of 1 or less tries none,
        // and indexes past the list's end yield null and are skipped.
        int end = currentPosition + span;
        for (int i = currentPosition + 1; i < end; i++) {
            ValmeDexAsset asset = CollectionsKt.getOrNull(list, i);
            if (asset != null && (asset.isVideo() || asset.isImage())) {
                ValmeDexPrefetchManager.Type prefetchType;
                // An asset that reports both video and image is prefetched as Video.
                if (asset.isVideo()) {
                    prefetchType = ValmeDexPrefetchManager.Type.Video;
                } else {
                    prefetchType = ValmeDexPrefetchManager.Type.Image;
                }
                // Only ValmeDexWorkItem and AssetItem are prefetched; any other video or image
                // asset passes the type check but matches neither branch.
                if (asset instanceof ValmeDexWorkItem workItem) {
                    ValmeDexPrefetchManager prefetchManager = owner.prefetchManager;
                    String id = workItem.baseProperty().getAssetId();
                    VideoResource resource = workItem.getResource();
                    String url;
                    // A missing resource and a null URL both fall back to the empty string;
                    // otherwise the assignment inside the condition keeps the URL.
                    if (resource == null || (url = resource.getUrl()) == null) {
                        url = "";
                    }
                    Pair[] params = new Pair[4];
                    String manifest = workItem.manifestContent();
                    // Work items send four parameters: the manifest or an empty string, the fixed
                    // crop width 1440, the source width (0 when there is no resource), and the
                    // max-quality flag as AssetConfig reports it right now.
                    params[0] = TuplesKt.to("key_video_manifest", manifest != null ? manifest : "");
                    params[1] = TuplesKt.to("key_crop_width", 1440);
                    VideoResource widthResource = workItem.getResource();
                    params[2] = TuplesKt.to("key_origin_width", widthResource != null ? widthResource.getWidth() : 0);
                    params[3] = TuplesKt.to("KEY_USE_MAX_QUALITY", AssetConfig.instance.isUseMostRepEnabled());
                    prefetchManager.prefetch(id, url, prefetchType, MapsKt.mapOf(params));
                } else if (asset instanceof AssetItem assetItem) {
                    ValmeDexPrefetchManager prefetchManager = owner.prefetchManager;
                    String id = assetItem.baseProperty().getAssetId();
                    AssetFile resource = assetItem.getResource();
                    String url = "";
                    if (resource != null) {
                        String path = resource.getResource();
                        if (path != null) {
                            url = path;
                        }
                    }
                    // Asset items send only the crop and source widths, with no manifest and no
                    // quality flag. The source width is again 0 when getResource returns null.
                    Pair[] params = new Pair[2];
                    params[0] = TuplesKt.to("key_crop_width", 1440);
                    AssetFile widthResource = assetItem.getResource();
                    params[1] = TuplesKt.to("key_origin_width", widthResource != null ? widthResource.getWidth() : 0);
                    prefetchManager.prefetch(id, url, prefetchType, MapsKt.mapOf(params));
                }
            }
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(DalriNorFeedPage.class, "16");
        return result;
    }
}
