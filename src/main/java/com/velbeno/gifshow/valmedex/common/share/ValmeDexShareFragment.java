/*
 * Shows share options in a horizontal RecyclerView. In onCreateView, the list given to the
 * constructor is handed to ShareAdapter, which inflates one item layout per entry, fills in its
 * title and icon, and attaches a ShareItemClickListener. That listener runs the item's action and
 * dismisses this fragment's dialog field. The fragment never assigns that field itself, so the
 * host must set it for clicks to close the panel. ShareItem pairs a title, an icon resource and a
 * click function.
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

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValmeDexShareFragment extends Fragment {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public Dismissable dialog;

    @NotNull
    public final List<ShareItem> shareItems;
    /**
     * Panel layout and per-cell layout, both fixed in the constructor.
     */
    public final int layoutRes;
    public final int itemLayoutRes;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Adapter whose cells all share one view type and the fragment's item layout. As an inner
     * class it reads itemLayoutRes and passes the outer fragment to each click listener.
     */
    public final class ShareAdapter extends RecyclerView.Adapter {

        @NotNull
        public final List<ShareItem> items;

        /**
         * Caches the title and icon views. Both ids must exist in the item layout, or the not-null
         * checks throw while the holder is built.
         */
        public final class ItemViewHolder extends RecyclerView.ViewHolder {

            @NotNull
            public final ImageView iconView;

            @NotNull
            public final TextView titleView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                View findViewById = itemView.findViewById(R.id.title);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                this.titleView = (TextView) findViewById;
                View findViewById2 = itemView.findViewById(R.id.image);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                this.iconView = (ImageView) findViewById2;
            }
        }

        public ShareAdapter(List<ShareItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, ShareAdapter.class, "3");
            // The count comes straight from the list; an empty list gives an empty panel.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (PatchProxy.applyVoidObjectInt(ShareAdapter.class, "2", this, itemViewHolder, position)) {
                return;
            }
            Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
            // Position indexes the list directly, so it must be below getItemCount().
            ShareItem shareItem = this.items.get(position);
            // Title and icon are set unless the patch hook handles the holder's bind step; the
            // click listener below is attached in either case.
            if (!PatchProxy.applyVoidOneRefs(shareItem, itemViewHolder, ItemViewHolder.class, "1")) {
                Intrinsics.checkNotNullParameter(shareItem, "item");
                itemViewHolder.titleView.setText(shareItem.getTitle());
                itemViewHolder.iconView.setImageResource(shareItem.getIconRes());
            }
            // A new listener is set on every bind, replacing the one left by whatever item this
            // recycled view showed before.
            itemViewHolder.itemView.setOnClickListener(new ShareItemClickListener(shareItem, ValmeDexShareFragment.this));
        }

        @Override
        @NotNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            Object applyObjectInt = PatchProxy.applyObjectInt(ShareAdapter.class, "1", this, parent, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (ItemViewHolder) applyObjectInt;
            }
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the cell itself; parent is used
            // only for layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(ValmeDexShareFragment.this.itemLayoutRes, parent, false);
            Intrinsics.checkNotNull(view);
            return new ItemViewHolder(view);
        }
    }

    /**
     * One panel option. equals and hashCode use title, icon and onClick but not order, so two
     * items that differ only in order compare equal.
     */
    public static final class ShareItem {
        public final int iconRes;
        /**
         * Mutable and not set by the constructor, so it starts at 0; the spring fragment uses it
         * as the view type.
         */
        public int order;

        @NotNull
        public final kotlin.jvm.functions.Function0<?> onClick;

        @NotNull
        public final CharSequence title;

        public ShareItem(@NotNull CharSequence title, int iconRes, @NotNull kotlin.jvm.functions.Function0<?> onClick) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.title = title;
            this.iconRes = iconRes;
            this.onClick = onClick;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ShareItem.class, "6");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShareItem)) {
                return false;
            }
            ShareItem shareItem = (ShareItem) obj;
            if (!Intrinsics.areEqual(this.title, shareItem.title)) {
                return false;
            }
            if (this.iconRes != shareItem.iconRes) {
                return false;
            }
            // The click function is compared with its own equals, so items with the same title and
            // icon but different function instances are equal only if those instances say so.
            return Intrinsics.areEqual(this.onClick, shareItem.onClick);
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getOrder() {
            return this.order;
        }

        @NotNull
        public final CharSequence getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, ShareItem.class, "5");
            // Standard 31-multiplier combination: with a title hash of 1, iconRes 2 and an onClick
            // hash of 3, it gives ((1*31)+2)*31+3 = 1026.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((this.title.hashCode() * 31) + Integer.hashCode(this.iconRes)) * 31) + this.onClick.hashCode();
        }

        public final void invokeClick() {
            if (PatchProxy.applyVoid(this, ShareItem.class, "1")) {
                return;
            }
            // Runs the action and discards its return value.
            this.onClick.invoke();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ShareItem.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Labels the icon as iconId and leaves order out.
            return "ShareItem(title=" + this.title + ", iconId=" + this.iconRes + ", onClick=" + this.onClick + ')';
        }
    }

    public ValmeDexShareFragment(@NotNull List<ShareItem> shareItems) {
        Intrinsics.checkNotNullParameter(shareItems, "shareItems");
        this.shareItems = shareItems;
        this.layoutRes = R.layout.k_activity_share_panel_k;
        this.itemLayoutRes = R.layout.k_activity_share_panel_item;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, viewGroup, bundle, this, ValmeDexShareFragment.class, "2");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(this.layoutRes, viewGroup, false);
        // The panel layout must contain a RecyclerView with id recyclerView, or the check or the
        // cast fails.
        View findViewById = inflate.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        // requireContext throws unless the fragment is attached when its views are created.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Horizontal orientation puts the options in a single row that scrolls sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new ShareAdapter(this.shareItems));
        return inflate;
    }
}
