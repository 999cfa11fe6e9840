/*
 * Removes an image from the horizontal image list when a removal index is observed, then moves the
 * selection to a neighbour. The index is checked against the model's image list, and the item is
 * dropped from that list before the adapter is told. The adapter then selects the image now at the
 * same index, or the one before it if the last image was removed. If that item's view holder is
 * laid out, an ItemClickAction with the position, the item view and the image's hash code is
 * dispatched to the list's model.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRemoveObserver<T> implements Observer<Integer> {
    public final ValmeDexHorizontalImageList.ImageListModel imageSource;
    public final ValmeDexHorizontalImageList imageList;

    public ImageRemoveObserver(ValmeDexHorizontalImageList.ImageListModel imageSource, ValmeDexHorizontalImageList imageList) {
        this.imageSource = imageSource;
        this.imageList = imageList;
    }

    @Override
    public void onChanged(Integer index) {
        if (PatchProxy.applyVoidOneRefs(index, this, ImageRemoveObserver.class, "1")) {
            return;
        }

        // Indexes outside 0 to size-1 are ignored, so a negative or stale index removes nothing.
        if (index.intValue() >= 0 && index.intValue() < this.imageSource.getImages().size()) {
            ArrayList<ValmeDexHorizontalImageList.ImageModel> images = this.imageSource.getImages();
            // The index is unboxed, so remove(int) drops the element at that position rather than
            // an element equal to the Integer.
            images.remove(index.intValue());

            RecyclerView.Adapter adapter = this.imageList.adapter;
            if (adapter == null) {
                // The throw fires if the adapter was never set, so the null assignment after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
                adapter = null;
            }

            adapter.notifyItemRemoved(index.intValue());
            ValmeDexHorizontalImageList.ImageListAdapter detailAdapter;
            RecyclerView recyclerView;
            RecyclerView.ViewHolder holder;
            // After removal, the same index names the next image. For example, removing index 1 of
            // 3 images leaves 2, and index 1 is now the former third image, which becomes
            // selected.
            if (index.intValue() < this.imageSource.getImages().size()) {
                detailAdapter = this.imageList.adapter;
                if (detailAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
                    detailAdapter = null;
                }

                detailAdapter.selectItem(index.intValue());

                recyclerView = this.imageList.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDetailRecycleView");
                    recyclerView = null;
                }

                // This returns null when the item is not laid out. The selection still changes,
                // but no action is dispatched.
                holder = recyclerView.findViewHolderForAdapterPosition(index.intValue());
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        ValmeDexHorizontalImageList list = this.imageList;
                        ValmeDexHorizontalImageList.ImageListModel source = this.imageSource;
                        FenmeRexModel model = list.getModel();
                        ValmeDexHorizontalImageList.ItemClickAction intent =
                                new ValmeDexHorizontalImageList.ItemClickAction(index, itemView);
                        // The extra is the hash code of the newly selected image model, read from
                        // the list after the removal.
                        intent.setExtra(((ValmeDexHorizontalImageList.ImageModel) source.getImages().get(index)).hashCode());
                        model.dispatchIntent(intent);
                    }
                }
            } else if (index.intValue() - 1 >= 0 && this.imageSource.getImages().size() > 0) {
                detailAdapter = this.imageList.adapter;
                if (detailAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
                    detailAdapter = null;
                }

                detailAdapter.selectItem(index.intValue() - 1);
                recyclerView = this.imageList.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDetailRecycleView");
                    recyclerView = null;
                }

                holder = recyclerView.findViewHolderForAdapterPosition(index.intValue() - 1);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        ValmeDexHorizontalImageList list = this.imageList;
                        ValmeDexHorizontalImageList.ImageListModel source = this.imageSource;
                        FenmeRexModel model = list.getModel();
                        ValmeDexHorizontalImageList.ItemClickAction intent =
                                new ValmeDexHorizontalImageList.ItemClickAction(index.intValue() - 1, itemView);
                        intent.setExtra(((ValmeDexHorizontalImageList.ImageModel) source.getImages().get(index.intValue() - 1)).hashCode());
                        model.dispatchIntent(intent);
                    }
                }
            }
        }

    }
}
