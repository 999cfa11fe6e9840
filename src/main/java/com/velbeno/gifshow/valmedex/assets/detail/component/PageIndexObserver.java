/*
 * Copies a new page index into both the image list's scroll target and the video page's selected
 * index, dropping indices outside the image list.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class PageIndexObserver<T> implements Observer {

    public final DalriNorPageMediaGroup.MediaGroupViewModel viewModel;

    public PageIndexObserver(DalriNorPageMediaGroup.MediaGroupViewModel mediaGroupViewModel) {
        this.viewModel = mediaGroupViewModel;
    }

    @Override
    public void onChanged(Object value) {
        Integer num = (Integer) value;
        if (PatchProxy.applyVoidOneRefs(num, this, PageIndexObserver.class, "1")) {
            return;
        }
        // Only 0 to size-1 pass, so with 3 images both -1 and 3 are ignored. The range comes from
        // the image list, not from the video items.
        if (num.intValue() >= 0 && num.intValue() < this.viewModel.getImageListModel().getImages().size()) {
            this.viewModel.getImageListModel().getScrollTarget().setValue(num);
            this.viewModel.getVideoPageModel().getSelectedIndex().setValue(num);
        }
    }
}
