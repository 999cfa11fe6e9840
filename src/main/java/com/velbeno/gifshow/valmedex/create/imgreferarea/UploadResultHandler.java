/*
 * Routes a media picker result into the reference area. An album pick shows the upload sheet and
 * uploads the file at its path as an image on the io scheduler. The result comes back on the main
 * thread to ReferImageUploadConsumer, or to ReferAreaErrorConsumer on error. A work pick reuses
 * the work's existing resource URL, builds a one-item segment request and passes it to
 * uploadSegmentRequest with UploadSuccessCallback. Other event types do nothing.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import refer.ReferAreaErrorConsumer;

import valmedex.model.VideoInfo;

import scheduler.SchedulerProvider;

import app.valmedex.sheet.MediaPickerViewModel;

import valmedex.work.ReferImageState;
import valmedex.work.WorkImageItem;

public final class UploadResultHandler implements Function1 {
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public UploadResultHandler(ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexImageReferenceAreaViewModel viewModel = this.viewModel;
        MediaPickerViewModel.PickerEvent it = (MediaPickerViewModel.PickerEvent) o;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof MediaPickerViewModel.PickerEvent.AlbumItem) {
            viewModel.uploadModel.setVisible(true);
            ValmeDexUploadFileUtil.INSTANCE.upload(((MediaPickerViewModel.PickerEvent.AlbumItem) it).path, "", ValmeDexUploadFileUtil.UploadMediaType.Image)
                    .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReferImageUploadConsumer(viewModel), new ReferAreaErrorConsumer(viewModel));
        } else if (it instanceof MediaPickerViewModel.PickerEvent.WorkItem) {
            // The sheet is shown even when the work has no resource; in that case nothing else
            // happens.
            viewModel.uploadModel.setVisible(true);
            MediaPickerViewModel.PickerEvent.WorkItem workItem = (MediaPickerViewModel.PickerEvent.WorkItem) it;
            VideoInfo res = workItem.getItem().getResource();
            if (res != null) {
                String fromWorkId2 = String.valueOf(workItem.getItem().getWorkId());
                ReferImageState it2 = viewModel.pageParams;
                ArrayList<WorkImageItem> referImageList;
                WorkImageItem item;
                // Reads the reference image at the list's current index. Missing page params, a
                // null list or an out-of-range index all give null through getOrNull.
                if (it2 != null && (referImageList = it2.getReferImageList()) != null) {
                    item = CollectionsKt.getOrNull(referImageList, viewModel.listModel.getCurrentIndex());
                } else {
                    item = null;
                }
                WorkImageItem[] newItems = new WorkImageItem[1];
                WorkImageItem newItem = new WorkImageItem();
                newItem.setFromWorkId(fromWorkId2);
                newItem.setUrl(res.getUrl());
                String name;
                // Reuses the current image's name when there is one; with no image or a null name,
                // a random UUID string is used.
                if (item == null || (name = item.getName()) == null) {
                    name = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
                }
                newItem.setName(name);
                newItems[0] = newItem;
                // The callback receives the existing item, not newItem, so on success the existing
                // entry is the one given the new URL and work id.
                viewModel.uploadSegmentRequest(CollectionsKt.arrayListOf(newItems), new UploadSuccessCallback(item, res, fromWorkId2, viewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
