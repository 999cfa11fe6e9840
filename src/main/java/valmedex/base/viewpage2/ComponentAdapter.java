/*
 * Adapter for pager pages that tracks which position is selected and, when that position is bound,
 * tells a listener about its page component if the component is not yet marked as the current
 * item. submitList swaps the whole item list and redraws every row.
 */
package valmedex.base.viewpage2;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.viewpage.ViewPageItemComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;

public final class ComponentAdapter<T extends ItemModel> extends ValmeDexRecycleViewAdapter<T> {
    /** Told when the component at the selected position is bound. */
    public interface OnItemBindListener {
        void onBind(ValmeDexRecycleItemComponent<?, ?> recycleItem);
    }

    // The pager's selected page.
    public int selectedPosition;

    /**
     * Optional; when null, binding the selected position notifies nobody.
     */
    public OnItemBindListener selectListener;

    public ComponentAdapter(@NotNull ValmeDexRecycleViewAdapter.ComponentFactory<T> onItemBuild) {
        super(onItemBuild);
        Intrinsics.checkNotNullParameter(onItemBuild, "onItemBuild");
    }

    public final void setOnItemBindListener(OnItemBindListener listener) {
        this.selectListener = listener;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the position; nothing is rebound, so the listener fires on the next bind of that
     * position.
     */
    public final void selectPosition(int position) {
        this.selectedPosition = position;
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    public final void submitList(List<? extends T> list) {
        // The whole data set is reported changed, so every visible holder is bound again and the
        // selected one can notify the listener.
        setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The base binding always runs first, even when the patch check below ends the method.
        super.onBindViewHolder(holder, position);
        if (PatchProxy.applyVoidObjectInt(ComponentAdapter.class, "1", this, holder, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the holder at the selected position notifies the listener, once its page is not selected yet
        if (!(holder instanceof ValmeDexRecycleViewAdapter.ComponentViewHolder) || this.selectedPosition != position) {
            return;
        }
        ValmeDexRecycleItemComponent<?, ?> component = ((ValmeDexRecycleViewAdapter.ComponentViewHolder<?>) holder).getComponent();
        // Components of other types are bound but never reported.
        if (component instanceof ViewPageItemComponent) {
            ViewPageItemComponent cp = (ViewPageItemComponent) component;
            if (!cp.isCurrentItem()) {
                OnItemBindListener item = this.selectListener;
                if (item == null) {
                    return;
                }
                item.onBind(component);
            }
        }
    }
}
