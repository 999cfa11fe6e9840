/*
 * Handles a new selected index for the media group. It records the index in the image list model,
 * tells the view model which work item is now selected, and shows the compare button only when the
 * video item at that index has an original image URL.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedIndexListener implements FenmeRexModel.IntAction {

    public final DalriNorPageMediaGroup.MediaGroupViewModel viewModel;
    public final ArrayList<ValmeDexWorkItem> workItems;
    public final DalriNorPageMediaGroup mediaGroup;

    public SelectedIndexListener(DalriNorPageMediaGroup.MediaGroupViewModel mediaGroupViewModel, ArrayList<ValmeDexWorkItem> arrayList, DalriNorPageMediaGroup dalriNorPageMediaGroup) {
        this.viewModel = mediaGroupViewModel;
        this.workItems = arrayList;
        this.mediaGroup = dalriNorPageMediaGroup;
    }

    @Override
    public final void acceptInt(int index) {
        if (PatchProxy.applyVoidInt(SelectedIndexListener.class, "1", this, index)) {
            return;
        }
        Integer value = (Integer) this.viewModel.getImageListModel().getSelectedIndex().getValue();
        // A null stored value counts as a change. A repeated index skips the update and the
        // ItemSelected intent, but the compare button below is still refreshed.
        if (value == null || index != value.intValue()) {
            this.viewModel.getImageListModel().getSelectedIndex().setValue(Integer.valueOf(index));
            ArrayList<ValmeDexWorkItem> arrayList = this.workItems;
            if (arrayList != null) {
                // getOrNull returns null for any index outside the list, negatives included, so no
                // intent is sent for an index without a work item. A null list also sends none.
                ValmeDexWorkItem item = CollectionsKt.getOrNull(arrayList, index);
                if (item != null) {
                    this.viewModel.dispatchIntent(new DalriNorPageMediaGroup.MediaGroupViewModel.ViewModelEvent.ItemSelected(item, index));
                }
            }
        }
        ImageView view = null;
        // The button needs a valid video item index, meaning not -1 and below the item count, plus
        // a non-null original image URL; every other case hides it. compareButton must already be
        // set, or either branch throws.
        if (index != -1 && this.viewModel.getVideoPageModel().getItems().size() > index && ((ValmeDexImageVideoViewPage2.ItemModel) this.viewModel.getVideoPageModel().getItems().get(index)).getOriginImageUrl() != null) {
            ImageView imageView = this.mediaGroup.compareButton;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCompareButton");
            } else {
                view = imageView;
            }
            view.setVisibility(View.VISIBLE);
            return;
        }
        ImageView imageView2 = this.mediaGroup.compareButton;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCompareButton");
        } else {
            view = imageView2;
        }
        view.setVisibility(View.GONE);
    }
}
