/*
 * Lets RecyclerView reuse a view that is already bound for a position. It searches the Recycler's
 * attached scrap first, then its cached views, for a holder at that adapter position and view
 * type. A holder matches only if it is a valid, non-removed ItemViewHolder whose shadow node
 * equals the node at that position under the adapter's root node wrapper, reached through a weakly
 * held list view. getViewForPositionAndType also records the requested position, which
 * ViewCacheRecycler reads through getPosition.
 */
package listutil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kds.synclist.KdsSyncRenderListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import synclist.ItemViewHolder;
import synclist.KdsSyncListAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import shadow.NodeWrapper;
import com.facebook.react.uimanager.ReactShadowNode;

/**
 * 从 RecyclerView 的缓存中返回特定位置、类型的 ViewHolder View
 */
public final class SyncListViewCacheExtension extends RecyclerView.ViewCacheExtension {
    /**
     * Held weakly; once the list view is collected, node lookup yields null and no holder matches.
     */
    public WeakReference<KdsSyncRenderListView> evtaLioViewRef;

    // 当前访问缓存的位置，这个数据是在 getViewForPositionAndType 时设置的
    public int position;

    public final int getPosition() {
        return position;
    }

    public SyncListViewCacheExtension(@NotNull WeakReference<KdsSyncRenderListView> mKdsSyncRenderListViewRef) {
        super();

        this.evtaLioViewRef = mKdsSyncRenderListViewRef;

        // -1 until the first lookup, meaning no position has been requested yet.
        this.position = -1;
    }

    /**
     * 比较两个节点是否相同
     */
    public final boolean isSameType(ReactShadowNode<ReactShadowNode<?>> item1, ReactShadowNode<?> item2) {
        // A null on either side counts as different, so a holder without a node, or a position
        // without a node, never matches; Intrinsics.areEqual is a null-tolerant equals.
        if (item1 != null && item2 != null) {
            return Intrinsics.areEqual(item1, item2);
        } else {
            return false;
        }
    }

    public final RecyclerView.ViewHolder findScrapHolder(RecyclerView.Recycler recycler, int position, int type) {
        // Reads the Recycler's attached-scrap list directly; it is searched before the cache, so
        // views still attached in this layout pass are preferred.
        return this.findHolderInList(recycler.mAttachedScrap, position, type);
    }

    public final RecyclerView.ViewHolder findCachedHolder(RecyclerView.Recycler recycler, int position, int type) {
        return this.findHolderInList(recycler.mCachedViews, position, type);
    }

    /**
     * 检查缓存的位置、类型是否符合，优先从 scrap 列表获取
     */
    @Override
    @Nullable
    public View getViewForPositionAndType(@NotNull RecyclerView.Recycler recycler, int position, int type) {
        // Recorded before the search and kept even when nothing matches, so ViewCacheRecycler
        // compares pooled holders against this same position.
        this.position = position;
        // read scrap or cache
        RecyclerView.ViewHolder holder = this.findScrapHolder(recycler, position, type);
        if (holder == null) {
            holder = this.findCachedHolder(recycler, position, type);
        }

        // Returning null makes RecyclerView fall back to its own pool and the adapter.
        return holder != null ? holder.itemView : null;
    }

    /**
     * check scrap or cache
     */
    public final RecyclerView.ViewHolder findHolderInList(ArrayList<RecyclerView.ViewHolder> holders, int position, int type) {
        if (holders != null) {
            if (!holders.isEmpty()) {
                // Returns the first matching holder in list order.
                for (RecyclerView.ViewHolder viewHolder : holders) {
                    if (this.matchesHolder(position, type, viewHolder)) {
                        return viewHolder;
                    }
                }

            }
        }
        return null;
    }

    public final boolean matchesHolder(int position, int type, RecyclerView.ViewHolder viewHolder) {
        ReactShadowNode node = null;
        // All five cheap checks must pass before the node lookup is attempted.
        boolean matchPosition = viewHolder.getAdapterPosition() == position;
        boolean matchInvalid = !viewHolder.isInvalid();
        boolean matchRemoved = !viewHolder.isRemoved();
        boolean matchType = viewHolder.mItemViewType == type;
        // 只匹配 ItemViewHolder 类型
        boolean matchVHType = viewHolder instanceof ItemViewHolder;
        if (matchPosition && matchInvalid && matchRemoved && matchType && matchVHType) {
            KdsSyncRenderListView renderList = this.evtaLioViewRef.get();
            if (renderList != null) {
                KdsSyncListAdapter adapter = renderList.getMEvtaLioViewAdapter();
                if (adapter != null) {
                    NodeWrapper root = adapter.getRootNodeWrapper();
                    if (root != null) {
                        // The adapter position is used directly as the child index under the root
                        // wrapper.
                        NodeWrapper child = root.getChildAt(position);
                        if (child != null) {
                            node = child.getShadowNode();
                        }
                    }
                }
            }

            // The cast holds because matchVHType was required to reach this branch.
            return this.isSameType(node, ((ItemViewHolder) viewHolder).getNode());
        } else {
            return false;
        }
    }

}
