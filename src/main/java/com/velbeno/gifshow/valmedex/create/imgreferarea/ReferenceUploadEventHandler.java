/*
 * Handles the source picker's choice for the current reference slot. An album pick shows the
 * uploading overlay and uploads the file as an image; the result goes to ReferenceUploadConsumer
 * and any error to ReferenceErrorHandler. A pick of an existing work skips the upload. It builds a
 * reference item from the work's resource URL and id and sends it through requestMultiSegment,
 * with ReferenceUploadFinishAction as the follow-up. Any other action changes nothing.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.UUID;

import valmedex.model.VideoResource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.error2.ReferenceErrorHandler;

import app.edit.state.ReferImageItem;
import app.edit.state.ReferenceImageList;

import app.upload2.SourceSelectViewModel;

public final class ReferenceUploadEventHandler implements Function1 {
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ReferenceUploadEventHandler(ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel = this.viewModel;
        SourceSelectViewModel.ViewAction action = (SourceSelectViewModel.ViewAction) obj;
        ReferImageItem referImageItem = null;
        // A non-sentinel PatchProxy result ends the call before any upload starts.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexImageReferenceAreaViewModel, action, null, ValmeDexImageReferenceAreaViewModel.class, "23");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(action, "it");
        if (action instanceof SourceSelectViewModel.ViewAction.AlbumItem) {
            valmeDexImageReferenceAreaViewModel.stateModel.setVisible(true);
            // The upload runs on Schedulers.io, and both callbacks run on the Android main thread,
            // where they touch the view model.
            ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(((SourceSelectViewModel.ViewAction.AlbumItem) action).path, "", ValmeDexUploadFileUtil.UploadMediaType.Image)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReferenceUploadConsumer(valmeDexImageReferenceAreaViewModel), new ReferenceErrorHandler(valmeDexImageReferenceAreaViewModel));
        } else if (action instanceof SourceSelectViewModel.ViewAction.WorkItem) {
            valmeDexImageReferenceAreaViewModel.stateModel.setVisible(true);
            SourceSelectViewModel.ViewAction.WorkItem workItem = (SourceSelectViewModel.ViewAction.WorkItem) action;
            VideoResource resource = workItem.getItem().getResource();
            // A work without a resource is ignored after the overlay is shown; no item or request
            // is built.
            if (resource != null) {
                // String.valueOf gives the text form of whatever getWorkId returns. That text is
                // used both on the new item and in the finish action.
                String valueOf = String.valueOf(workItem.getItem().getWorkId());
                ReferenceImageList referenceImageList = valmeDexImageReferenceAreaViewModel.params;
                if (referenceImageList != null) {
                    ArrayList<ReferImageItem> referImageList = referenceImageList.getReferImageList();
                    if (referImageList != null) {
                        // This is the same lookup as in ReferenceUploadConsumer: an out-of-range
                        // current position leaves referImageItem null.
                        referImageItem = CollectionsKt.getOrNull(referImageList, valmeDexImageReferenceAreaViewModel.listModel.getCurrentPosition().getValue());
                    }
                }
                ReferImageItem referImageItem2 = new ReferImageItem();
                referImageItem2.setFromWorkId(valueOf);
                referImageItem2.setUrl(resource.getUrl());
                String str;
                // The name follows the same rule as the album path: the current item's name, or
                // else a new random UUID.
                if (referImageItem == null || (str = referImageItem.getName()) == null) {
                    str = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                }
                referImageItem2.setName(str);
                // Only the new single-item list goes to the request. The original item is updated
                // by ReferenceUploadFinishAction, not here.
                valmeDexImageReferenceAreaViewModel.requestMultiSegment(CollectionsKt.arrayListOf(referImageItem2), new ReferenceUploadFinishAction(referImageItem, resource, valueOf, valmeDexImageReferenceAreaViewModel));
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "23");
        return unit;
    }
}
