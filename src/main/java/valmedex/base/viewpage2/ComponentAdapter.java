package valmedex.base.viewpage2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.viewpage.ViewPageItemComponent;

import kotlin.jvm.internal.Intrinsics;

import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter that notifies the select listener when the selected position's component gets bound.
 */
public final class ComponentAdapter<T extends ItemModel> extends ValmeDexRecycleViewAdapter<T> {
    public ComponentAdapter(@NotNull ValmeDexRecycleViewAdapter.ItemBuilder<T> onItemBuild) {
        super(onItemBuild);
        Intrinsics.checkNotNullParameter(onItemBuild, "onItemBuild");
    }

    @Override
    public void onItemBound(@NotNull ValmeDexRecycleViewAdapter.ItemViewHolder<T> holder, int position) {
        // When the patch proxy reports the call as handled, the body is skipped.
        if (PatchProxy.applyVoidObjectInt(ComponentAdapter.class, "1", this, holder, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the holder at the selected position notifies the listener, once its page is not selected yet
        if (!(holder instanceof ValmeDexRecycleViewAdapter.ComponentViewHolder) || this.selectedPosition != position) {
            return;
        }
        ValmeDexRecycleItemComponent component = ((ValmeDexRecycleViewAdapter.ComponentViewHolder) holder).getComponent();
        // A page already marked selected is not notified again when it is rebound.
        if (component instanceof ViewPageItemComponent) {
            ViewPageItemComponent cp = (ViewPageItemComponent) component;
            if (!cp.isPageSelected()) {
                ValmeDexRecycleViewAdapter.SelectListener item = this.selectListener;
                // With no select listener set, binding triggers nothing.
                if (item == null) {
                    return;
                }
                item.onSelected(component);
            }
        }
    }
}
