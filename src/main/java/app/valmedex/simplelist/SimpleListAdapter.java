/*
 * Builds a recycler list component in which every item is the same bindable item component. Each
 * item is created fresh with its own item view model, and all items share one data binder. The
 * binder receives an item's data, a ViewFinder for looking up views inside the item, and an
 * ItemInfo carrying a position; SimpleListViewModel supplies the wrapped data. Several methods
 * first offer the call to PatchProxy and return its result, unless it hands back the
 * PatchProxyResult.class marker.
 */
package app.valmedex.simplelist;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import valmedex.item.BindableItemComponent;
import valmedex.item.ValmeDexItemViewModel;
import valmedex.item.ValueWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 简单列表组件：每个 item 通过 DataBinder 绑定数据
 */
public class SimpleListAdapter<DATA> extends ValmeDexRecycleViewComponent<ValueWrapper<DATA>> {

    /**
     * @param viewModel   列表数据
     * @param position    item 布局
     * @param dataBinding 数据绑定
     */
    public SimpleListAdapter(@NotNull SimpleListViewModel<DATA> viewModel, int position, @NotNull DataBinder<DATA> dataBinding) {
        // The builder is called for each item component. Its argument n is not used, so every item
        // gets the same layout value and binder.
        super(viewModel, new ValmeDexRecycleViewComponent.ItemBuilder() {
            @Override
            public final ValmeDexRecycleItemComponent<?, ?> createComponent(int n) {
                Object result = PatchProxy.applyInt(getClass(), "1", this, n);
                if (result != PatchProxyResult.class) {
                    return (ValmeDexRecycleItemComponent) result;
                }
                return new BindableItemComponent<>(
                        new ValmeDexItemViewModel(),
                        position,
                        dataBinding
                );
            }
        });
        // These checks run only after super has already received the arguments, because the super
        // call must come first in a Java constructor.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    }

    /**
     * data class
     */
    public static final class ItemInfo {
        /**
         * The constructor sets this once, unless the patch hook takes over the constructor, in
         * which case it stays 0.
         */
        public int position;

        public ItemInfo(int i) {
            if (PatchProxy.applyVoidInt(ItemInfo.class, "1", this, i)) {
                return;
            }
            this.position = i;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object obj) {
            // Equality depends on position alone, so two ItemInfo objects with position 2 are
            // equal, and hashCode below agrees with that.
            boolean z = true;
            if (this != obj) {
                if (!(obj instanceof ItemInfo)) {
                    return false;
                }
                if (this.position != ((ItemInfo) obj).position) {
                    return false;
                }
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            Object apply = PatchProxy.apply(this, ItemInfo.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return Integer.hashCode(this.position);
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ItemInfo.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "ComponentInfo(position=" + this.position + ")";
        }
    }

    /**
     * 把数据绑定到 item 视图
     *
     * @param <DATA>
     */
    public interface DataBinder<DATA> {
        /**
         * Implementations fill the item's views from data, using viewFinder for lookups; info
         * carries the item's position.
         */
        void bind(DATA data, @NotNull ViewFinder viewFinder, @NotNull ItemInfo info);
    }

    /**
     * 按 id 查找 item 内的视图
     */
    public interface ViewFinder {
        @NotNull
        <T extends View> T findView(int id);
    }
}
