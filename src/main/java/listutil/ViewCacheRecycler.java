/*
 * A RecycledViewPool that, when asked for a holder of some type, first looks among that type's
 * pooled holders for an ItemViewHolder whose shadow node equals the node at the position
 * SyncListViewCacheExtension last recorded. If none matches, it falls back to the default pool
 * selection. Both objects share the weakly held list view and the recorded position, so the
 * extension's lookup must run for the same request before this pool is consulted, or matching uses
 * an old position. A matched holder is removed from the pool so it cannot be handed out twice.
 */
package listutil;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kds.synclist.KdsSyncRenderListView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import synclist.ItemViewHolder;
import synclist.KdsSyncListAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shadow.NodeWrapper;
import com.facebook.react.uimanager.ReactShadowNode;

public final class ViewCacheRecycler extends RecyclerView.RecycledViewPool {
    public static final ViewCacheRecycler.Companion COMPANION = new ViewCacheRecycler.Companion((DefaultConstructorMarker) null);
    public final SyncListViewCacheExtension viewCacheExtension;

    /**
     * 根据 position 获取缓存的 ViewHolder（没有 bindView），
     * 没有匹配的则交给默认实现
     */
    @Nullable
    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        // mScrap is the pool's internal per-type storage; with no entry for this type, null is
        // returned without consulting super.
        RecyclerView.RecycledViewPool.ScrapData scrapData = this.mScrap.get(viewType);
        if (scrapData != null) {
            ItemViewHolder matchedHolder = null;
            Iterator<RecyclerView.ViewHolder> holderIter = scrapData.mScrapHeap.iterator();
            RecyclerView.ViewHolder it;

            while (true) {
                if (!holderIter.hasNext()) {
                    it = null;
                    break;
                }
                // Entries that are not ItemViewHolder are skipped here but stay available to the
                // default selection below.
                it = holderIter.next();

                if (it instanceof ItemViewHolder) {
                    ItemViewHolder tempKHolder = (ItemViewHolder) it;
                    if (matchesCachedHolder(tempKHolder)) {
                        // The loop breaks right after this removal, so the iterator is never
                        // advanced past the modified list.
                        scrapData.mScrapHeap.remove(it);
                        matchedHolder = tempKHolder;
                        break;
                    }
                }
            }

            if (matchedHolder == null) {
                // No node matched, so the base pool picks any holder of this type.
                it = super.getRecycledView(viewType);
            } else {
                it = matchedHolder;
            }

            return it;

        } else {
            return null;

        }
    }

    /**
     * Returns false when the holder has no node. Otherwise it compares that node with the node at
     * the recorded position, which is null when the list view, adapter, root or child is missing,
     * so those cases fail too.
     */
    public final boolean matchesCachedHolder(ItemViewHolder cachedViewHolder) {

        ReactShadowNode node1 = null;
        if (cachedViewHolder != null) {
            node1 = cachedViewHolder.getNode();
        }
        if (node1 == null) {
            return false;
        }
        // Position from the extension's most recent lookup; -1 before any lookup.
        int position = viewCacheExtension.getPosition();
        KdsSyncRenderListView listView = this.evtaLioViewRef.get();
        ReactShadowNode node2 = null;
        if (listView != null) {
            KdsSyncListAdapter adapter = listView.getMEvtaLioViewAdapter();
            if (adapter != null) {
                NodeWrapper root = adapter.getRootNodeWrapper();
                if (root != null) {
                    NodeWrapper nodeWrapper = root.getChildAt(position);
                    if (nodeWrapper != null) {
                        node2 = nodeWrapper.getShadowNode();
                    }
                }
            }
        }
        return Intrinsics.areEqual(cachedViewHolder.getNode(), node2);
    }

    /**
     * Held weakly, like the extension's reference to the same list view.
     */
    public WeakReference<KdsSyncRenderListView> evtaLioViewRef;

    public ViewCacheRecycler(@NotNull WeakReference<KdsSyncRenderListView> mKdsSyncRenderListViewRef, @NotNull SyncListViewCacheExtension viewCacheExtension) {
        super();
        this.evtaLioViewRef = mKdsSyncRenderListViewRef;
        this.viewCacheExtension = viewCacheExtension;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
