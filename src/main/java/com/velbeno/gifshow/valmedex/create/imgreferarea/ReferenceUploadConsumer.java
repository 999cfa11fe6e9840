/*
 * Receives the result of an album image upload and turns it into a new reference item for a
 * multi-segment request. The new item takes the uploaded URL and reuses the name of the item at
 * the list's current position, or a random UUID when there is none. ReferenceResultSubmitAction
 * then updates the original item and the list.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.UUID;

import valmedex.model.UploadFileData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.edit.state.ReferImageItem;
import app.edit.state.ReferenceImageList;

public final class ReferenceUploadConsumer<T> implements Consumer {
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ReferenceUploadConsumer(ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public void accept(Object obj) {
        UploadFileData uploadFileData = (UploadFileData) obj;
        if (PatchProxy.applyVoidOneRefs(uploadFileData, this, ReferenceUploadConsumer.class, "1")) {
            return;
        }
        ReferenceImageList referenceImageList = this.viewModel.params;
        ArrayList<ReferImageItem> referImageList;
        ReferImageItem referImageItem;
        // getOrNull gives null for a negative or too-large position, for example position 2 in a
        // two-item list, instead of throwing an index exception.
        if (referenceImageList != null && (referImageList = referenceImageList.getReferImageList()) != null) {
            referImageItem = CollectionsKt.getOrNull(referImageList, this.viewModel.getListModel().getCurrentPosition().getValue());
        } else {
            referImageItem = null;
        }
        ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel = this.viewModel;
        ReferImageItem referImageItem2 = new ReferImageItem();
        referImageItem2.setUrl(uploadFileData.getUrl());
        String name;
        // The name falls back to a fresh UUID when there is no current item or that item has no
        // name, so the request item always carries a name.
        if (referImageItem == null || (name = referImageItem.getName()) == null) {
            name = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        }
        referImageItem2.setName(name);
        ArrayList list = CollectionsKt.arrayListOf(referImageItem2);
        valmeDexImageReferenceAreaViewModel.requestMultiSegment(list, new ReferenceResultSubmitAction(referImageItem, uploadFileData, this.viewModel));
    }
}
