/*
 * Shows share options in a horizontal RecyclerView with two kinds of cell, chosen by each item's
 * order value. SpringShareAdapter reports order as the view type. onCreateViewHolder builds a bare
 * BaseViewHolder on the image layout for type 1, and a SpringItemViewHolder on the title-and-icon
 * layout for any other type. onBindViewHolder checks order again before binding, and ordinary
 * cells get a SpringShareItemClickListener that runs the action and dismisses this fragment's
 * dialog. That dialog field is never set here, so the host must assign it for clicks to close the
 * panel.
 */
package com.velbeno.gifshow.valmedex.common.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import app.recycler.layout.Dismissable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Variant of ValmeDexShareFragment in which items with order 1 get an image-only cell with no title,
 * icon or click handling.
 */
public final class ValmeDexShareSpringFragment extends Fragment {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public Dismissable dialog;

    @NotNull
    public final List<ValmeDexShareFragment.ShareItem> shareItems;
    public final int layoutRes;
    public final int itemLayoutRes;
    /**
     * Layout for order-1 cells. It needs no title or image view, since BaseViewHolder looks up
     * none.
     */
    public final int imageLayoutRes;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Inner adapter; it reads the fragment's layout ids and passes the fragment to each click
     * listener.
     */
    public final class SpringShareAdapter extends RecyclerView.Adapter {

        @NotNull
        public final List<ValmeDexShareFragment.ShareItem> items;

        /**
         * Holder for order-1 cells; its bind does nothing beyond a null check.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
            }

            public void bind(@NotNull ValmeDexShareFragment.ShareItem item) {
                if (PatchProxy.applyVoidOneRefs(item, this, BaseViewHolder.class, "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(item, "item");
            }
        }

        /**
         * Holder for every other order. Its title and icon views must exist in the item layout, or
         * construction throws.
         */
        public final class SpringItemViewHolder extends BaseViewHolder {

            @NotNull
            public final ImageView iconView;

            @NotNull
            public final TextView titleView;

            public SpringItemViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                View findViewById = itemView.findViewById(R.id.title);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                this.titleView = (TextView) findViewById;
                View findViewById2 = itemView.findViewById(R.id.image);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                this.iconView = (ImageView) findViewById2;
            }

            @Override
            public void bind(@NotNull ValmeDexShareFragment.ShareItem item) {
                if (PatchProxy.applyVoidOneRefs(item, this, SpringItemViewHolder.class, "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(item, "item");
                this.titleView.setText(item.getTitle());
                this.iconView.setImageResource(item.getIconRes());
            }
        }

        public SpringShareAdapter(List<ValmeDexShareFragment.ShareItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, SpringShareAdapter.class, "4");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object applyInt = PatchProxy.applyInt(SpringShareAdapter.class, "3", this, position);
            // The view type is the item's order, so any value other than 1 gets the titled cell
            // but still counts as its own type in RecyclerView's recycle pools. Example: orders 0,
            // 1 and 2 give types 0, 1 and 2, and both 0 and 2 inflate itemLayoutRes.
            return applyInt != PatchProxyResult.class ? ((Number) applyInt).intValue() : this.items.get(position).getOrder();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            if (PatchProxy.applyVoidObjectInt(SpringShareAdapter.class, "2", this, baseViewHolder, position)) {
                return;
            }
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            ValmeDexShareFragment.ShareItem shareItem = this.items.get(position);
            // Items of view type 1 use the plain image layout and get no binding or click handling.
            if (shareItem.getOrder() == 1) {
                return;
            }
            // bind dispatches on the holder's class; for SpringItemViewHolder it sets the title
            // and icon.
            baseViewHolder.bind(shareItem);
            // A new listener replaces any listener left from an earlier item on this recycled
            // view.
            baseViewHolder.itemView.setOnClickListener(new SpringShareItemClickListener(shareItem, ValmeDexShareSpringFragment.this));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Object applyObjectInt = PatchProxy.applyObjectInt(SpringShareAdapter.class, "1", this, viewGroup, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (BaseViewHolder) applyObjectInt;
            }
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Any type other than 1, including the default 0, gets the titled layout.
            if (viewType != 1) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(ValmeDexShareSpringFragment.this.itemLayoutRes, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new SpringItemViewHolder(view);
            }
            // Type 1 gets the image layout with a bare BaseViewHolder, which matches the early
            // return in onBindViewHolder.
            View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(ValmeDexShareSpringFragment.this.imageLayoutRes, viewGroup, false);
            Intrinsics.checkNotNull(view2);
            return new BaseViewHolder(view2);
        }
    }

    public ValmeDexShareSpringFragment(@NotNull List<ValmeDexShareFragment.ShareItem> shareItems) {
        Intrinsics.checkNotNullParameter(shareItems, "shareItems");
        this.shareItems = shareItems;
        this.layoutRes = R.layout.k_activity_share_panel_spring;
        this.itemLayoutRes = R.layout.k_activity_share_panel_item;
        // Three layouts: the panel, the titled cell (the same one the plain fragment uses) and the
        // image cell.
        this.imageLayoutRes = R.layout.k_activity_share_panel_item_start_image;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, viewGroup, bundle, this, ValmeDexShareSpringFragment.class, "2");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(this.layoutRes, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        // requireContext requires the fragment to be attached when its views are created.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new SpringShareAdapter(this.shareItems));
        return inflate;
    }
}
