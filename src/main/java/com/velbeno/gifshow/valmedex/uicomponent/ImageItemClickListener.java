/*
 * Click handler for one item of a horizontal image list. It moves the single selected flag from
 * the previously selected item to the clicked one and posts an ItemClickAction to the list's view
 * model. It then calls s on the detail adapter for the old position and then the new one, and last
 * records the new position as selected.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ValmeDexHorizontalImageList.ImageListAdapter adapter;
    public final ValmeDexHorizontalImageList.HorizontalImageViewHolder holder;
    public final ValmeDexHorizontalImageList.ImageModel model;
    public final ValmeDexHorizontalImageList imageList;

    public ImageItemClickListener(ValmeDexHorizontalImageList.HorizontalImageViewHolder imageViewHolder, ValmeDexHorizontalImageList.ImageListAdapter imageListAdapter, ValmeDexHorizontalImageList.ImageModel imageModel, ValmeDexHorizontalImageList valmeDexHorizontalImageList) {
        this.holder = imageViewHolder;
        this.adapter = imageListAdapter;
        this.model = imageModel;
        this.imageList = valmeDexHorizontalImageList;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ImageItemClickListener.class, "1")) {
            // The position is read at click time, so it reflects any moves since the holder was
            // bound.
            int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
            ((ValmeDexHorizontalImageList.ImageModel) this.adapter.items.get(this.adapter.selectedPosition)).setSelected(false);
            this.model.setSelected(true);
            FenmeRexModel componentModel = this.imageList.getViewModel();
            ValmeDexHorizontalImageList.ItemClickAction event = new ValmeDexHorizontalImageList.ItemClickAction(bindingAdapterPosition, view);
            // Besides the position and view, the event carries the clicked model's hashCode.
            event.setModelHash(this.model.hashCode());
            componentModel.postEvent(event);
            RecyclerView.Adapter detailAdapter = this.imageList.mDetailRecyclerViewAdapter;
            if (detailAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
                detailAdapter = null;
            }
            // adapter.selectedPosition must still be a valid index into items when the click
            // arrives, since the deselection above and this call both use it.
            detailAdapter.s(this.adapter.selectedPosition);
            RecyclerView.Adapter detailAdapter2 = this.imageList.mDetailRecyclerViewAdapter;
            if (detailAdapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
                detailAdapter2 = null;
            }
            detailAdapter2.s(bindingAdapterPosition);
            // Updated last because the deselection and the first s call need the old value.
            // Example: item 2 is selected and item 5 is clicked. Item 2 is unselected, item 5 is
            // selected, the event carries 5, s(2) then s(5) runs, and selectedPosition becomes 5.
            // Clicking the already selected item unselects and reselects it and calls s twice with
            // the same index.
            this.adapter.selectedPosition = bindingAdapterPosition;
        }
    }
}
