/*
 * Handles a tap on one thumbnail of a horizontal image strip. It moves the selection flag from the
 * previously selected image to the tapped one and sends a click intent with the position and the
 * image's hash code to the list's view model. It then passes the old and new indices to the detail
 * adapter. The adapter's selectedIndex must still hold the old index until the last step.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class HorizontalImageClickListener implements View.OnClickListener {
  public final ValmeDexHorizontalImageList.HorizontalImageViewHolder holder;
  public final ValmeDexHorizontalImageList.ImageListAdapter adapter;
  public final ValmeDexHorizontalImageList.ImageModel imageModel;
  public final ValmeDexHorizontalImageList list;

  @Override
  public final void onClick(View view) {
    // When this call returns true, the rest of the click handling is skipped.
    if (PatchProxy.applyVoidOneRefs(view, this, HorizontalImageClickListener.class, "1")) {
      return;
    }
    int pos = this.holder.getBindingAdapterPosition();
    ValmeDexHorizontalImageList.ImageListAdapter imageAdapter = this.adapter;
    // This reads selectedIndex before it is updated, so the old image loses its flag. For example,
    // if 2 is selected and 5 is tapped, image 2 is cleared, 5 is set, the detail adapter gets 2
    // then 5, and selectedIndex becomes 5.
    imageAdapter.imageList.get(imageAdapter.selectedIndex).setSelected(false);
    this.imageModel.setSelected(true);
    FenmeRexModel model = this.list.getViewModel();
    ValmeDexHorizontalImageList.ItemClickAction itemSelectedEvent = new ValmeDexHorizontalImageList.ItemClickAction(pos, view);
    itemSelectedEvent.setItemHash(this.imageModel.hashCode());
    model.dispatchIntent(itemSelectedEvent);
    RecyclerView.Adapter detailAdapter = this.list.mDetailRecyclerViewAdapter;
    detailAdapter.s(this.adapter.selectedIndex);
    detailAdapter = this.list.mDetailRecyclerViewAdapter;
    detailAdapter.s(pos);
    // Done last because the steps above still need the old index.
    this.adapter.selectedIndex = pos;
  }

  public HorizontalImageClickListener(ValmeDexHorizontalImageList.HorizontalImageViewHolder holder,
      ValmeDexHorizontalImageList.ImageListAdapter adapter, ValmeDexHorizontalImageList.ImageModel imageModel,
      ValmeDexHorizontalImageList list) {
    this.holder = holder;
    this.adapter = adapter;
    this.imageModel = imageModel;
    this.list = list;
  }
}
